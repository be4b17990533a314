/*
 * Keeps the DataBean from the launching intent in update, read once in initView, so the version
 * text and a later download click both use the same release. Download hands the release's URL to
 * whatever app handles ACTION_VIEW.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.bean.DataBean;

/**
 * Offers the newer release that MainActivity found (the "update" extra): download it or close.
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_version)
    TextView version;

    private DataBean update;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Requires a DataBean under "update" in the launching intent; download relies on this
        // field as well.
        update = (DataBean) getIntent().getSerializableExtra("update");
        version.setText("新版本：" + update.getAppVersionName());
    }

    @OnClick(R.id.splash_download)
    public void download() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getAppDownloadUrl())));
    }

    @OnClick(R.id.splash_close)
    public void close() {
        finish();
    }
}
