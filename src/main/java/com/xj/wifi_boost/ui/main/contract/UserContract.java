/*
 * Declares the MVP contract for user accounts and membership: twelve Model requests, each taking a
 * parameter map and returning an RxJava Observable, twelve View callbacks named return plus the
 * request name, and an abstract Presenter with the twelve request methods of the same names. Each
 * callback takes the payload type of its request's Observable, so changing one return type means
 * changing the matching View callback too.
 */
package com.xj.wifi_boost.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {

    interface Model extends BaseModel {

        Observable<BaseDataBean> userLoginCheck(Map<String, Object> map);

        Observable<BaseDataBean> sendSMS(Map<String, Object> map);

        Observable<BaseDataBean> userLogin(Map<String, Object> map);

        Observable<BaseDataBean> userLogout(Map<String, Object> map);

        Observable<BaseDataBean> userDestory(Map<String, Object> map);

        Observable<BaseDataBean> forgetPassword(Map<String, Object> map);

        Observable<BaseDataBean> userRegistered(Map<String, Object> map);

        /**
         * aliPay and wxPay have the same shape as the login requests: a map in, a BaseDataBean
         * out.
         */
        Observable<BaseDataBean> aliPay(Map<String, Object> map);

        Observable<BaseDataBean> wxPay(Map<String, Object> map);

        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

        /**
         * Membership jurisdiction comes back as a plain BaseBean rather than a BaseDataBean.
         */
        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map);

        /**
         * The member plan request is the only one that yields a ListBaseBean; the ten requests
         * other than this one and getMemberJurisdiction yield BaseDataBean.
         */
        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map);
    }

    interface View extends BaseView {

        void returnUserLoginCheck(BaseDataBean info);

        void returnSendSMS(BaseDataBean info);

        void returnUserLogin(BaseDataBean info);

        void returnUserLogout(BaseDataBean info);

        void returnUserDestory(BaseDataBean info);

        void returnForgetPassword(BaseDataBean info);

        void returnUserRegistered(BaseDataBean info);

        void returnAliPay(BaseDataBean info);

        void returnWxPay(BaseDataBean info);

        void returnGetMemberInfo(BaseDataBean info);

        void returnGetMemberJurisdiction(BaseBean info);

        void returnGetAppMemberPlan(ListBaseBean info);
    }

    /**
     * View and Model here are the nested interfaces of UserContract, which shadow any other types
     * with those simple names.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void userLoginCheck(Map<String, Object> map);

        public abstract void sendSMS(Map<String, Object> map);

        public abstract void userLogin(Map<String, Object> map);

        public abstract void userLogout(Map<String, Object> map);

        public abstract void userDestory(Map<String, Object> map);

        public abstract void forgetPassword(Map<String, Object> map);

        public abstract void userRegistered(Map<String, Object> map);

        public abstract void aliPay(Map<String, Object> map);

        public abstract void wxPay(Map<String, Object> map);

        public abstract void getMemberInfo(Map<String, Object> map);

        public abstract void getMemberJurisdiction(Map<String, Object> map);

        public abstract void getAppMemberPlan(Map<String, Object> map);
    }


}
