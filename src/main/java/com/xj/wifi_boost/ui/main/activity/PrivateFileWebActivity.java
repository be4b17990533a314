/*
 * Shows the privacy document bundled as an asset in a WebView; the back icon finishes the screen.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.wifi_boost.R;

/**
 * Shows the privacy document shipped in the app's assets.
 */
public class PrivateFileWebActivity extends BaseActivity {

    @BindView(R.id.webview_activity_mine_private)
    WebView wbPrivate;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        wbPrivate.loadUrl("file:///android_asset/privacy.html");
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back_pri() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_file_web;
    }
}
