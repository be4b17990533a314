/*
 * Declares the splash screen's MVP contract: five Model requests, each taking a parameter map and
 * returning an RxJava Observable of BaseDataBean, five View callbacks that take BaseDataBean, and
 * an abstract Presenter with the five request methods.
 */
package com.xj.wifi_boost.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.wifi_boost.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {

    interface Model extends BaseModel {

        Observable<BaseDataBean> getPayStatusInfo(Map<String, Object> map);

        Observable<BaseDataBean> getSettingCommonInfo(Map<String, Object> map);

        Observable<BaseDataBean> getUserInformationInfo(Map<String, Object> map);

        Observable<BaseDataBean> getSplashAdvertInfo(Map<String, Object> map);

        Observable<BaseDataBean> getSysCustomerService(Map<String, Object> map);

    }

    interface View extends BaseView {

        void returnPayStatusInfo(BaseDataBean info);

        /**
         * Callback names don't mirror the request names one for one: no callback is named for
         * getSettingCommonInfo or getSplashAdvertInfo, while returnCommonData and
         * returnSplashAdvertData have no request of the same name.
         */
        void returnCommonData(BaseDataBean info);

        void returnUserInformationInfo(BaseDataBean info);

        void returnGetSysCustomerService(BaseDataBean info);

        void returnSplashAdvertData(BaseDataBean info);
    }

    abstract class Presenter extends BasePresenter<SplashContract.View, SplashContract.Model> {

        public abstract void getPayStatusInfo(Map<String, Object> map);

        public abstract void getSettingCommonInfo(Map<String, Object> map);

        public abstract void getSysCustomerService(Map<String, Object> map);

        public abstract void getUserInformationInfo(Map<String, Object> map);

        public abstract void getSplashAdvertInfo(Map<String, Object> map);
    }

}
