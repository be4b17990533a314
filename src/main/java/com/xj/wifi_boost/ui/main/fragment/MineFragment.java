/*
 * Inflates fragment_mine and starts SettingActivity or PrivateFileWebActivity from its two rows;
 * it binds no views and uses no presenter or model.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.ui.main.activity.PrivateFileWebActivity;
import com.xj.wifi_boost.ui.main.activity.SettingActivity;

/**
 * Mine tab: entries to the settings screen and to the privacy policy.
 */
public class MineFragment extends BaseFragment {
    public static final String TAG = "MineFragment";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.ll_mine_setting)
    public void setting() {
        // The click comes from this fragment's own view, so the fragment is attached and
        // getContext returns its host.
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.ll_mine_private)
    public void privatePolicy() {
        startActivity(new Intent(getContext(), PrivateFileWebActivity.class));
    }
}
