package com.xj.wifi_boost.ui.main.presenter;

import android.content.pm.PackageManager;

import com.xj.wifi_boost.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;

/**
 * Sends the home screen's requests and hands each reply to its View callback; a failure, and a
 * failed package lookup in returnAppUpdateInfo, go to showErrorTip.
 */
public class HomePresenter extends HomeContract.Presenter {

    private interface Reply<T> {
        void on(T info) throws PackageManager.NameNotFoundException;
    }

    private <T> void request(Observable<T> call, Reply<T> reply) {
        call.subscribe(info -> {
            try {
                reply.on(info);
            } catch (PackageManager.NameNotFoundException e) {
                mView.showErrorTip(e.getMessage());
            }
        }, e -> mView.showErrorTip(e.getMessage()));
    }

    @Override
    public void putApplicationInfo(Map<String, Object> map) {
        request(mModel.putApplicationInfo(map), mView::returnApplicationInfo);
    }

    @Override
    public void getAppUpdateInfo(Map<String, Object> map) {
        request(mModel.getAppUpdateInfo(map), mView::returnAppUpdateInfo);
    }

    @Override
    public void getQuestionInfo(Map<String, Object> map) {
        request(mModel.getQuestionInfo(map), mView::returnQuestionInfo);
    }
}
