/*
 * Each method gets the service from Api, asks it for the matching call and passes that call
 * through onMain; nothing is sent until something subscribes to the returned Observable.
 */
package com.xj.wifi_boost.ui.main.model;

import com.xj.wifi_boost.api.Api;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends each request of the HomeContract to the backend on an io thread; the reply comes back on the
 * main thread.
 */
public class HomeModel implements HomeContract.Model {

    /**
     * subscribeOn moves the HTTP call to the io pool, and observeOn delivers both reply and error
     * on the main thread, so subscribers may update views directly.
     */
    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean> putApplicationInfo(Map<String, Object> map) {
        return onMain(Api.getService().putApplicationInfo(map));
    }

    @Override
    public Observable<BaseDataBean> getAppUpdateInfo(Map<String, Object> map) {
        return onMain(Api.getService().getAppUpdateInfo(map));
    }

    @Override
    public Observable<BaseDataBean> getQuestionInfo(Map<String, Object> map) {
        return onMain(Api.getService().getQuestionInfo(map));
    }
}
