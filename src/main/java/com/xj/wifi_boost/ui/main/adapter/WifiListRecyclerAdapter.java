/*
 * Binds Wi-Fi scan results into list rows, showing each network's name and frequency band.
 */
package com.xj.wifi_boost.ui.main.adapter;

import android.net.wifi.ScanResult;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.wifi_boost.R;

import java.util.List;

public class WifiListRecyclerAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WifiListRecyclerAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<ScanResult> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScanResult result) {
        // The label for an empty SSID is written into the ScanResult itself, so other code holding
        // that object sees it too.
        if ((result.SSID).equals("")) {
            result.SSID = "隐藏网络";
        }
        helper.setText(R.id.wifi_name, result.SSID);
        // Worked example: 2412 MHz becomes "2412" and shows 2.4G, while 5180 or any other value
        // not starting with 24 shows 5G.
        if (String.valueOf(result.frequency).startsWith("24")) {
            helper.setText(R.id.frq, "2.4G");
        } else {
            helper.setText(R.id.frq, "5G");
        }
    }
}
