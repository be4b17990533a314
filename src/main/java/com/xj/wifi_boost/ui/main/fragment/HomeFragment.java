/*
 * Drives a home screen that shows whether Wi-Fi is connected, how strong the signal is and which
 * networks are nearby, and gates feature screens on that state. initView reads the connection
 * once, builds a polling runnable, and then either asks for fine location permission or goes
 * straight to openWifi. openWifi turns Wi-Fi on and calls scanWifi, which posts the runnable so
 * that it repeats every 1.5 s while scanFlag is set. The runnable, moreWifi and the click handlers
 * share scanResults, moreFlag and wifiConnectedFlag. onDestroy ends the loop.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.activity.DeviceScanActivity;
import com.xj.wifi_boost.ui.main.activity.NetDetailActivity;
import com.xj.wifi_boost.ui.main.activity.SecurityCheckActivity;
import com.xj.wifi_boost.ui.main.activity.SpeedTestWebViewActivity;
import com.xj.wifi_boost.ui.main.activity.WifiBoostActivity;
import com.xj.wifi_boost.ui.main.adapter.WifiListRecyclerAdapter;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment {
    public static final String TAG = "HomeFragment";
    @BindView(R.id.wifi_title)
    TextView wifi_title;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.boost_btn)
    TextView boost_btn;
    @BindView(R.id.iv_permission)
    ImageView iv_permission;
    @BindView(R.id.tv_permission)
    TextView tv_permission;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.permission_btn)
    TextView permission_btn;
    @BindView(R.id.wifi_strength)
    TextView wifi_strength;
    @BindView(R.id.security_check)
    LinearLayout security_check;
    @BindView(R.id.speedCheck)
    LinearLayout speedCheck;
    @BindView(R.id.tv_wifis)
    TextView tv_wifis;
    @BindView(R.id.scroller)
    ScrollView scroller;
    @BindView(R.id.scanning)
    TextView scanning;
    /**
     * System Wi-Fi service from the application context, read by initView and by each pass of the
     * runnable.
     */
    WifiManager wifi;
    /**
     * Set by initView and by each refresh pass; the feature buttons open only while it is true.
     */
    private boolean wifiConnectedFlag;
    /**
     * Once moreWifi sets this, refresh passes show every scan result instead of the first three.
     */
    private boolean moreFlag = false;
    /**
     * Raised by scanWifi and lowered by onDestroy; the runnable reposts itself only while it is
     * true.
     */
    private boolean scanFlag = false;
    /**
     * Created with the fragment on the main thread, so posted passes run there after the current
     * UI work returns.
     */
    private final Handler handler = new Handler();
    private Runnable runnable;
    private int cycleCount;

    private WifiInfo connectionInfo;
    private ConnectivityManager connectivityManager;

    /**
     * Stays null until the first scan that returns at least one network, and until then the list
     * is not shown.
     */
    private List<ScanResult> scanResults = null;
    private WifiListRecyclerAdapter wifiListRecyclerAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The application context is used so that the services are not tied to the activity's
        // lifetime.
        wifi = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectionInfo = wifi.getConnectionInfo();
        // requireNonNull throws if no Wi-Fi network info is reported, rather than treating that
        // case as disconnected.
        if (Objects.requireNonNull(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).isConnected()) {
            requireActivity().runOnUiThread(() -> {
                // The quotes around the SSID are stripped, so "\"Home\"" is shown as Home; the raw
                // value "<unknown ssid>" is swapped for a prompt to enable location.
                ssid.setText(connectionInfo.getSSID().replace("\"", ""));
                if (connectionInfo.getSSID().equals("<unknown ssid>")) {
                    ssid.setText("请先打开设备位置权限");
                }
                wifi_title.setText("已连接");
                boost_btn.setBackground(getResources().getDrawable(R.drawable.conor_selected));
                // Signal percentage: RSSI shifted by 100 plus the boost bonus, capped at 100
                wifi_strength.setText(Math.min(connectionInfo.getRssi() + AppConstant.boostNumber + 100, 100) + "%");
                wifiConnectedFlag = true;
            });
        } else {
            requireActivity().runOnUiThread(() -> {
                wifi_title.setText("未连接");
                ssid.setText("请连接wifi");
                boost_btn.setBackground(getResources().getDrawable(R.drawable.conor_5dp));
                wifi_strength.setText("未连接");
                wifiConnectedFlag = false;
                // The boost bonus is reset whenever the connection is lost, so the next
                // connection's percentage starts from the raw signal.
                AppConstant.boostNumber = 0;
            });
        }
        // Refreshes the scan list and connection state, repeating every 1.5 s while scanning
        runnable = new Runnable() {
            @Override
            public void run() {
                // An empty scan leaves the previous list in place, so a transient empty result
                // does not blank the display.
                List<ScanResult> scanResultRefresh = wifi.getScanResults();
                if (scanResultRefresh.size() != 0) {
                    scanResults = scanResultRefresh;
                }
                if (scanResults != null) {
                    requireActivity().runOnUiThread(() -> {
                        scanning.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    });
                    // Example: with seven results and moreFlag false, subList(0, 3) shows three
                    // entries and the "more" controls appear; with two results, min gives
                    // subList(0, 2).
                    if (moreFlag) {
                        wifiListRecyclerAdapter.setNewData(scanResults);
                    } else {
                        requireActivity().runOnUiThread(() -> {
                            tv_more.setVisibility(View.VISIBLE);
                            iv_more.setVisibility(View.VISIBLE);
                        });
                        wifiListRecyclerAdapter.setNewData(scanResults.subList(0, Math.min(scanResults.size(), 3)));
                    }
                }
                // Connection info is fetched again on each pass so that the state and the strength
                // track network changes.
                connectionInfo = wifi.getConnectionInfo();
                connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (Objects.requireNonNull(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).isConnected()) {
                    requireActivity().runOnUiThread(() -> {
                        ssid.setText(connectionInfo.getSSID().replace("\"", ""));
                        if (connectionInfo.getSSID().equals("<unknown ssid>")) {
                            ssid.setText("请先打开设备位置权限");
                        }
                        wifi_title.setText("已连接");
                        boost_btn.setBackground(getResources().getDrawable(R.drawable.conor_selected));
                        // Example: an RSSI of -60 with a bonus of 0 gives 40%; an RSSI of -30 with
                        // a bonus of 80 gives 150, which is capped to 100%.
                        wifi_strength.setText(Math.min(connectionInfo.getRssi() + AppConstant.boostNumber + 100, 100) + "%");
                        wifiConnectedFlag = true;
                    });
                } else {
                    requireActivity().runOnUiThread(() -> {
                        wifi_title.setText("未连接");
                        ssid.setText("请连接wifi");
                        boost_btn.setBackground(getResources().getDrawable(R.drawable.conor_5dp));
                        wifi_strength.setText("未连接");
                        wifiConnectedFlag = false;
                        AppConstant.boostNumber = 0;
                    });
                }
                // Reposting only while scanFlag holds lets onDestroy end the chain after the
                // current pass.
                if (scanFlag) {
                    handler.postDelayed(this, 1500);
                }
            }
        };
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The dialog explaining why location is needed appears only while the stored
            // notFirstUse value is false.
            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("notFirstUse", Context.MODE_PRIVATE);
            boolean notFirstUse = sharedPreferences.getBoolean("notFirstUse", false);
            if (!notFirstUse) {
                MessageDialog.show((AppCompatActivity) requireActivity(), "提示", "为了本app的正常使用，我们需要您的定位权限，用于获取WiFi信息", "确定")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            AndPermission
                                    .with(requireActivity())
                                    .runtime()
                                    .permission(
                                            Manifest.permission.ACCESS_FINE_LOCATION)
                                    .onGranted(permissions -> {
                                        openWifi();
                                    })
                                    .start();
                            return false;
                        });
            }
            // The permission prompt stays visible whether or not the dialog appeared; it is hidden
            // only once scanWifi runs after a grant.
            showPermission();
            // The permission button re-requests the permission, which covers a user who declined
            // the first dialog.
            permission_btn.setOnClickListener(v -> {
                AndPermission
                        .with(getContext())
                        .runtime()
                        .permission(
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .onGranted(permissions -> {
                            ToastUtils.showShort("权限获取成功，正在打开wifi");
                            openWifi();
                        })
                        .onDenied(permissions -> MessageDialog.show((AppCompatActivity) requireActivity(), "提示", "该功能需要您的定位权限"))
                        .start();
            });
        } else {
            openWifi();
        }

        // The adapter is created after openWifi is called, but the runnable reaches it only after
        // scanWifi's 1.5 s delay, by which time this method has returned.
        wifiListRecyclerAdapter = new WifiListRecyclerAdapter(R.layout.item_wifi, new ArrayList<>());
        // Every row opens the system Wi-Fi settings; the tapped position is ignored.
        wifiListRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent().setAction(Settings.ACTION_WIFI_SETTINGS)));
        // Vertical scrolling is switched off, so the list never scrolls by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(wifiListRecyclerAdapter);

    }

    /**
     * Scanning starts whether or not Wi-Fi could be enabled; a failure only adds a toast that asks
     * the user to turn it on.
     */
    private void openWifi() {
        WifiUtils.withContext(requireActivity().getApplicationContext())
                .enableWifi(it -> {
                    if (it) {
                        scanWifi();
                    } else {
                        ToastUtils.showShort("wifi开启失败，请手动打开设置");
                        scanWifi();
                    }
                });
    }

    /**
     * Shows the scanning label, then begins polling. Each call posts one more chain of the
     * runnable.
     */
    private void scanWifi() {
        hidePermission();
        scanFlag = true;
        handler.postDelayed(runnable, 1500);
    }

    /**
     * Shows the permission prompt and hides the list, the "more" controls and the scanning label.
     */
    private void showPermission() {
        requireActivity().runOnUiThread(() -> {
            tv_permission.setVisibility(View.VISIBLE);
            iv_permission.setVisibility(View.VISIBLE);
            permission_btn.setVisibility(View.VISIBLE);
            scanning.setVisibility(View.GONE);
            tv_wifis.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
        });
    }

    /**
     * Hides the prompt and shows the scanning label; the runnable reveals the list once it has
     * results.
     */
    private void hidePermission() {
        requireActivity().runOnUiThread(() -> {
            tv_permission.setVisibility(View.GONE);
            iv_permission.setVisibility(View.GONE);
            permission_btn.setVisibility(View.GONE);
            tv_wifis.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            scanning.setVisibility(View.VISIBLE);
        });
    }

    @OnClick({R.id.tv_more, R.id.iv_more})
    public void moreWifi() {
        requireActivity().runOnUiThread(() -> {
            moreFlag = true;
            wifiListRecyclerAdapter.setNewData(scanResults);
            tv_more.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
        });
    }

    @OnClick(R.id.device_scan)
    public void deviceScan() {
        // The device scan also needs storage and coarse location permission; a denial shows a
        // message instead of opening the screen.
        if (wifiConnectedFlag) {
            AndPermission.with(getContext())
                    .runtime()
                    .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onGranted(permissions -> {
                        startActivity(new Intent(getContext(), DeviceScanActivity.class));
                    })
                    .onDenied(permissions -> {
                        MessageDialog.show((AppCompatActivity) requireActivity(), "提示", "该功能需要您的存储及定位权限");
                    })
                    .start();
        } else {
            // The warning tip closes itself after 500 ms.
            TipDialog.show((AppCompatActivity) requireActivity(), "请先连接WIFI", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(500);
        }
    }

    @OnClick(R.id.boost_btn)
    public void wifiBoost() {
        if (wifiConnectedFlag) {
            // The extra carries the displayed text, so it holds the location prompt rather than a
            // network name when the SSID is unknown.
            startActivity(new Intent(getContext(), WifiBoostActivity.class)
                    .putExtra("ssid", ssid.getText()));
        } else {
            TipDialog.show((AppCompatActivity) requireActivity(), "请先连接WIFI", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(500);
        }
    }

    @OnClick(R.id.security_check)
    public void securityCheck() {
        if (wifiConnectedFlag) {
            startActivity(new Intent(getContext(), SecurityCheckActivity.class)
                    .putExtra("ssid", ssid.getText()));
        } else {
            TipDialog.show((AppCompatActivity) requireActivity(), "请先连接WIFI", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(500);
        }
    }

    @OnClick(R.id.speedCheck)
    public void speedCheck() {
        if (wifiConnectedFlag) {
            startActivity(new Intent(getContext(), SpeedTestWebViewActivity.class)
                    .putExtra("ssid", ssid.getText()));
        } else {
            TipDialog.show((AppCompatActivity) requireActivity(), "请先连接WIFI", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(500);
        }
    }

    @OnClick(R.id.netDetail)
    @SuppressLint("HardwareIds")
    public void netDetail() {
        if (wifiConnectedFlag) {
            // Passes the displayed percentage text, such as "40%", rather than the raw RSSI.
            startActivity(new Intent(getContext(), NetDetailActivity.class)
                    .putExtra("wifi_strength", wifi_strength.getText()));
        } else {
            TipDialog.show((AppCompatActivity) requireActivity(), "请先连接WIFI", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag stops a pass that is already running from reposting, and removeCallbacks drops
        // any pass that is still pending.
        scanFlag = false;
        handler.removeCallbacks(runnable);
    }
}
