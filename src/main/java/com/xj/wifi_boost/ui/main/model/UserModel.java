/*
 * Each method gets the service from Api, asks it for the call of the same name and passes that
 * call through onMain, so no request leaves until the returned Observable is subscribed to. The
 * forms and reply types are those of ApiService, unchanged.
 */
package com.xj.wifi_boost.ui.main.model;

import com.xj.wifi_boost.api.Api;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.ListBaseBean;
import com.xj.wifi_boost.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends each request of the UserContract to the backend on an io thread; the reply comes back on the
 * main thread.
 */
public class UserModel implements UserContract.Model {

    /**
     * subscribeOn puts the HTTP call on the io pool, and observeOn brings the reply and any error
     * to the main thread, so subscriber callbacks run there.
     */
    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {
        return onMain(Api.getService().userLoginCheck(map));
    }

    @Override
    public Observable<BaseDataBean> sendSMS(Map<String, Object> map) {
        return onMain(Api.getService().sendSMS(map));
    }

    @Override
    public Observable<BaseDataBean> userLogin(Map<String, Object> map) {
        return onMain(Api.getService().userLogin(map));
    }

    @Override
    public Observable<BaseDataBean> userLogout(Map<String, Object> map) {
        return onMain(Api.getService().userLogout(map));
    }

    /**
     * The name matches the backend path it posts to.
     */
    @Override
    public Observable<BaseDataBean> userDestory(Map<String, Object> map) {
        return onMain(Api.getService().userDestory(map));
    }

    @Override
    public Observable<BaseDataBean> forgetPassword(Map<String, Object> map) {
        return onMain(Api.getService().forgetPassword(map));
    }

    @Override
    public Observable<BaseDataBean> userRegistered(Map<String, Object> map) {
        return onMain(Api.getService().userRegistered(map));
    }

    /**
     * aliPay and wxPay only send the form and return the backend's reply; nothing here talks to a
     * payment app.
     */
    @Override
    public Observable<BaseDataBean> aliPay(Map<String, Object> map) {
        return onMain(Api.getService().aliPay(map));
    }

    @Override
    public Observable<BaseDataBean> wxPay(Map<String, Object> map) {
        return onMain(Api.getService().wxPay(map));
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        return onMain(Api.getService().getMemberInfo(map));
    }

    /**
     * The reply carries only code and msg, with no data object.
     */
    @Override
    public Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map) {
        return onMain(Api.getService().getMemberJurisdiction(map));
    }

    /**
     * The only call here whose reply holds a list of data objects.
     */
    @Override
    public Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map) {
        return onMain(Api.getService().getAppMemberPlan(map));
    }
}
