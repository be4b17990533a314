/*
 * Declares the backend calls for Retrofit, which Api turns into a working service. Each method
 * posts its map as URL-encoded form fields to the relative path of the same name under the base
 * URL, and returns an Observable of the parsed reply. Reply types differ by call: BaseBean carries
 * only code and msg, BaseDataBean adds one data object, and ListBaseBean adds a list.
 */
package com.xj.wifi_boost.api;

import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.ListBaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's requests: each one posts its map as form fields to the path of its own name.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("putApplicationInfo")
    Observable<BaseBean> putApplicationInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getAppUpdateInfo")
    Observable<BaseDataBean> getAppUpdateInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getQuestionInfo")
    Observable<BaseDataBean> getQuestionInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userLoginCheck")
    Observable<BaseDataBean> userLoginCheck(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("sendSMS")
    Observable<BaseDataBean> sendSMS(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userLogin")
    Observable<BaseDataBean> userLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userLogout")
    Observable<BaseDataBean> userLogout(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userDestory")
    Observable<BaseDataBean> userDestory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<BaseDataBean> forgetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("userRegistered")
    Observable<BaseDataBean> userRegistered(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("aliPay")
    Observable<BaseDataBean> aliPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("wxPay")
    Observable<BaseDataBean> wxPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getMemberInfo")
    Observable<BaseDataBean> getMemberInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("getMemberJurisdiction")
    Observable<BaseBean> getMemberJurisdiction(@FieldMap Map<String, Object> map);

    /**
     * The only call whose reply holds a list of data objects.
     */
    @FormUrlEncoded
    @POST("getAppMemberPlan")
    Observable<ListBaseBean> getAppMemberPlan(@FieldMap Map<String, Object> map);
}
