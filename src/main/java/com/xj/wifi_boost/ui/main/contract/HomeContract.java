/*
 * Declares the home screen's MVP contract: three Model requests that take a parameter map and
 * return RxJava Observables, matching View callbacks, and an abstract Presenter with the same
 * three request methods, typed to this View and Model.
 */
package com.xj.wifi_boost.ui.main.contract;

import android.content.pm.PackageManager;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {

    interface Model extends BaseModel {

        Observable<BaseBean> putApplicationInfo(Map<String, Object> map);

        Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map);

        Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map);
    }

    interface View extends BaseView {

        void returnApplicationInfo(BaseBean info);

        /**
         * Declares the checked PackageManager.NameNotFoundException, so implementers may throw it
         * and any caller must catch or declare it.
         */
        void returnAppUpdateInfo(BaseDataBean info) throws PackageManager.NameNotFoundException;

        void returnQuestionInfo(BaseDataBean info);
    }

    abstract class Presenter extends BasePresenter<HomeContract.View, HomeContract.Model> {

        public abstract void putApplicationInfo(Map<String, Object> map);

        public abstract void getAppUpdateInfo(Map<String, Object> map);

        public abstract void getQuestionInfo(Map<String, Object> map);
    }

}
