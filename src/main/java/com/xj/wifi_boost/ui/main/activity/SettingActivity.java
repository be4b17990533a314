/*
 * Shows the settings screen: the app version, a personalization switch kept in shared preferences,
 * and logout and account-deletion items meant only for a logged-in user. The account items'
 * visibility comes from two places: onStart reads the stored SettingFlag, and initView asks the
 * presenter for a login check whose answer arrives in returnUserLoginCheck. Logout and deletion
 * each confirm through a dialog, then send the stored token through UserPresenter. A successful
 * deletion chains into a logout, and a successful logout clears SettingFlag and closes the screen.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.ListBaseBean;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.contract.UserContract;
import com.xj.wifi_boost.ui.main.model.UserModel;
import com.xj.wifi_boost.ui.main.presenter.UserPresenter;
import com.xj.wifi_boost.utils.MyUtils;
import com.xj.wifi_boost.utils.StatusBarUtil;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so its answers come back through the return
        // callbacks below.
        mPresenter.setVM(this, this.mModel);
    }

    @BindView(R.id.personal)
    LinearLayout personal;
    @BindView(R.id.user_destory)
    LinearLayout destory;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;
    @BindView(R.id.version)
    TextView version;


    @OnClick(R.id.logout)
    public void setLogout(){
        MessageDialog.show(SettingActivity.this,"退出登录","是否要退出登录？","确认","取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                HashMap<String, Object> map = new HashMap<>();
                // The token is read through getParent() here, while initView reads it through this
                // activity itself.
                map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this.getParent(), "app_sso_token"));
                mPresenter.userLogout(map);
                return false;
            }
        });
    }

    @Override
    public void returnUserLogout(BaseDataBean baseDataBean) {
        // Success is a code equal to "200". Any other code shows the server's message and leaves
        // the screen open.
        if (baseDataBean.getCode().equals("200")){
            ToastUitl.showShort("您已退出登录");
            // Clearing SettingFlag makes onStart hide the account items the next time this screen
            // starts.
            SPUtils.setSharedBooleanData(SettingActivity.this, "SettingFlag", false);
            finish();
        }else{
            ToastUitl.showShort(baseDataBean.getMsg());
        }
    }

    @OnClick(R.id.user_destory)
    public void setDestory(){
        MessageDialog.show(SettingActivity.this,"注意","注销账号并非退出登录，将会删除全部用户数据，确认注销吗？","确认","取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this.getParent(), "app_sso_token"));
                // Deletion sends the stored phone number and the app code along with the token.
                map.put("phonenumber",SPUtils.getSharedStringData(SettingActivity.this.getParent(),"phonenumber"));
                map.put("appCode", AppConstant.APP_CODE);
                mPresenter.userDestory(map);
                return false;
            }
        });
    }

    @Override
    public void returnUserDestory(BaseDataBean baseDataBean) {
        // On success a logout request follows. Its answer in returnUserLogout clears SettingFlag
        // and finishes the screen, so deletion ends the same way as logout.
        if (baseDataBean.getCode().equals("200")) {
            ToastUitl.showShort("账户已注销！");
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this.getParent(), "app_sso_token"));
            mPresenter.userLogout(map);
        }else{
            ToastUitl.showShort(baseDataBean.getMsg());
        }
    }

    /*根据SettingFlag显示或隐藏账号相关设置项*/
    @Override
    protected void onStart() {
        super.onStart();
        // The stored switch state is restored only when the account items are shown.
        if (SPUtils.getSharedBooleanData(this, "SettingFlag")){
            personal.setVisibility(View.VISIBLE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(this, "personal_switch"));
            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }else{
            personal.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(this, "app_sso_token"));
        // The answer arrives in returnUserLoginCheck and can override the visibility onStart set
        // from SettingFlag.
        mPresenter.userLoginCheck(map);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        version.setText(MyUtils.getPackageCodeName(this));
        // Each toggle is saved at once under personal_switch, the key that onStart and
        // returnUserLoginCheck read back.
        personal_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", isChecked);
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler, and delegates to onBackPressed.
     */
    public void settingback(View view){
        onBackPressed();
    }

    @Override
    public void returnUserLoginCheck(BaseDataBean baseDataBean) {
        // A non-200 code hides all three account items. A 200 code shows logout and deletion but
        // leaves the personal row as onStart set it.
        if (!baseDataBean.getCode().equals("200")){
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            personal.setVisibility(View.GONE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(this, "personal_switch"));
        }else{
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Empty: this screen sends none of the login, registration, SMS, payment, password or member
     * requests that these callbacks answer.
     */
    @Override
    public void returnUserLogin(BaseDataBean baseDataBean) {

    }


    @Override
    public void returnUserRegistered(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnWxPay(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnAliPay(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean baseDataBean) {

    }

    @Override
    public void returnGetAppMemberPlan(ListBaseBean listBaseBean) {

    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean baseBean) {

    }

    @Override
    public void returnGetMemberInfo(BaseDataBean baseDataBean) {

    }

    /**
     * Left empty, so any error or loading notice passed here shows nothing.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
