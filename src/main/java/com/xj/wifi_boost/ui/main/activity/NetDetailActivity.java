/*
 * Shows details of the current Wi-Fi connection: name, security type, frequency, IP and MAC
 * address, plus a signal strength text passed in by the caller. initView reads the configured
 * networks, the latest scan results and the connection info from WifiManager, then fills the bound
 * text views. The back button only calls onBackPressed.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.utils.NetworkUtil;
import com.xj.wifi_boost.utils.StatusBarUtil;

import java.util.List;

public class NetDetailActivity extends BaseActivity {

    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.wifi_strength)
    TextView wifi_strength;
    @BindView(R.id.authAlgorithms)
    TextView authAlgorithms;
    @BindView(R.id.maxSpeed)
    TextView maxSpeed;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.mac)
    TextView mac;
    @BindView(R.id.boost_ssid)
    TextView boost_ssid;

    /**
     * Configured network whose status is CURRENT, or null when none matches or the list is null.
     */
    WifiConfiguration activeConfig;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);//透明状态栏
        WifiManager wifiManager =(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> conn = wifiManager.getConfiguredNetworks();
        //  遍历，找到连接配置中 status 值为 0 的就是了
        if (conn != null) {
            // If several entries are CURRENT, the last one wins.
            for(WifiConfiguration configuration: conn){
                if(configuration.status == WifiConfiguration.Status.CURRENT){
                    activeConfig = configuration;
                }
            }
        }

        List<ScanResult> scanResults = wifiManager.getScanResults();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID returns the name in double quotes while ScanResult.SSID has none, so quotes are
        // stripped before comparing.
        String thisSsid = wifiInfo.getSSID().replace("\"", "");

        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                if (thisSsid.equals(result.SSID)) {
                    String capabilities = result.capabilities;
                    System.out.println(capabilities);
                    // WPA2 is tested before WPA because "WPA2" also contains "WPA"; e.g.
                    // capabilities [WPA2-PSK-CCMP][ESS] show WPA2, and a string with none of the
                    // three shows 无密码.
                    if (capabilities.contains("WPA2")) {
                        authAlgorithms.setText("WPA2");
                    } else if (capabilities.contains("WPA")) {
                        authAlgorithms.setText("WPA");
                    } else if (capabilities.contains("WEP")) {
                        authAlgorithms.setText("WEP");
                    } else {
                        authAlgorithms.setText("无密码");
                    }
                    // Shows the channel frequency, e.g. 2437Mhz; when several access points share
                    // the name, the last one scanned overwrites the others.
                    maxSpeed.setText(result.frequency+"Mhz");
                }
            }
        }

        ssid.setText(thisSsid);
        boost_ssid.setText(thisSsid);
        // Any non-zero boostNumber adds the (已加速) suffix to the strength text received from the
        // intent.
        if (AppConstant.boostNumber != 0) {
            wifi_strength.setText(getIntent().getStringExtra("wifi_strength") + "(已加速)");
        } else {
            wifi_strength.setText(getIntent().getStringExtra("wifi_strength"));
        }
        ip.setText(NetworkUtil.getLocalIp());
        mac.setText(NetworkUtil.getLocalMac(this));

    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_detail;
    }


}
