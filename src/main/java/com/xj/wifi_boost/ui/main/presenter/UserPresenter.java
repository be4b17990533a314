/*
 * Each public method asks the model for its request and subscribes to it through request, which
 * passes the reply to the View callback named for it and passes an error's message to
 * showErrorTip. mModel and mView are inherited from UserContract.Presenter, and both must be set
 * before any request, because both are dereferenced at the time of the call.
 */
package com.xj.wifi_boost.ui.main.presenter;

import com.xj.wifi_boost.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Sends the account requests and hands each reply to the View callback "return" plus the request
 * name; a failure goes to showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {

    /**
     * Runs on the main thread through the model's observeOn; the error message may be null, for an
     * exception built without one, and is passed on as it is.
     */
    private <T> void request(Observable<T> call, Action1<T> reply) {
        call.subscribe(reply, e -> mView.showErrorTip(e.getMessage()));
    }

    @Override
    public void userLoginCheck(Map<String, Object> map) {
        // mView::returnUserLoginCheck binds the current mView now, so a later change of mView does
        // not redirect this reply.
        request(mModel.userLoginCheck(map), mView::returnUserLoginCheck);
    }

    @Override
    public void sendSMS(Map<String, Object> map) {
        request(mModel.sendSMS(map), mView::returnSendSMS);
    }

    @Override
    public void userLogin(Map<String, Object> map) {
        request(mModel.userLogin(map), mView::returnUserLogin);
    }

    @Override
    public void userLogout(Map<String, Object> map) {
        request(mModel.userLogout(map), mView::returnUserLogout);
    }

    @Override
    public void userDestory(Map<String, Object> map) {
        request(mModel.userDestory(map), mView::returnUserDestory);
    }

    @Override
    public void forgetPassword(Map<String, Object> map) {
        request(mModel.forgetPassword(map), mView::returnForgetPassword);
    }

    @Override
    public void userRegistered(Map<String, Object> map) {
        request(mModel.userRegistered(map), mView::returnUserRegistered);
    }

    @Override
    public void aliPay(Map<String, Object> map) {
        request(mModel.aliPay(map), mView::returnAliPay);
    }

    @Override
    public void wxPay(Map<String, Object> map) {
        request(mModel.wxPay(map), mView::returnWxPay);
    }

    @Override
    public void getMemberInfo(Map<String, Object> map) {
        request(mModel.getMemberInfo(map), mView::returnGetMemberInfo);
    }

    @Override
    public void getMemberJurisdiction(Map<String, Object> map) {
        request(mModel.getMemberJurisdiction(map), mView::returnGetMemberJurisdiction);
    }

    @Override
    public void getAppMemberPlan(Map<String, Object> map) {
        request(mModel.getAppMemberPlan(map), mView::returnGetAppMemberPlan);
    }
}
