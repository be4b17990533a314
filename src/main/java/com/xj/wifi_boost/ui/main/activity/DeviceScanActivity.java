/*
 * Lists the devices on the local network. initView binds an adapter to an empty list and runs
 * DeviceScanner.scan on a new thread, then adds the results and shows their count on the main
 * thread.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.devicescan.DeviceScanner;
import com.xj.wifi_boost.devicescan.IP_MAC;
import com.xj.wifi_boost.ui.main.adapter.DeviceListRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanActivity extends BaseActivity {

    @BindView(R.id.scan_state)
    TextView scan_state;
    @BindView(R.id.device_list)
    RecyclerView device_list;

    /**
     * The adapter holds this same list, so the list is only ever filled in place, never replaced,
     * before notifyDataSetChanged.
     */
    private final List<IP_MAC> devices = new ArrayList<>();
    private DeviceListRecyclerAdapter adapter;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        adapter = new DeviceListRecyclerAdapter(this, devices);
        device_list.setLayoutManager(new LinearLayoutManager(this));
        device_list.setAdapter(adapter);
        scan_state.setText("正在扫描局域网设备…");
        // The scan can block for its whole 20-second budget and more, so it runs on its own
        // thread; only the UI update goes back through runOnUiThread.
        new Thread(() -> {
            List<IP_MAC> found = DeviceScanner.scan(getApplicationContext());
            runOnUiThread(() -> {
                // The user may have left during the scan: the views are unbound then.
                if (isDestroyed()) {
                    return;
                }
                devices.addAll(found);
                adapter.notifyDataSetChanged();
                // The status text then shows the number of devices found.
                scan_state.setText("共发现" + found.size() + "台设备");
            });
        }).start();
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_scan;
    }
}
