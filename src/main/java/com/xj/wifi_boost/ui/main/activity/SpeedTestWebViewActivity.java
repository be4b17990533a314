package com.xj.wifi_boost.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.AppConstant;

/**
 * Speed test: the speed-test web page in a WebView, titled with the current SSID.
 */
public class SpeedTestWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_speed_test_title)
    TextView title;
    @BindView(R.id.wv_speed_test)
    WebView webView;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // HomeFragment passes the TextView's text, a CharSequence.
        title.setText(getIntent().getCharSequenceExtra("ssid"));
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConstant.SPEED_TEST_URL);
    }

    @OnClick(R.id.iv_speed_test_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test;
    }
}
