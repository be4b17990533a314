/*
 * Walks the Wi-Fi boost, security check, network detail and battery boost screens, using the
 * statically imported Net helpers for setup, clicks, looper time and reading texts. setUp() calls
 * reset(), connects to HomeNet at -60 and grants fine location before every test, so all tests
 * start on the same network. Most tests reach a screen through openFromHome, while the battery
 * tests drive the boost tab with sticky ACTION_BATTERY_CHANGED broadcasts. Timed screens are
 * advanced by idle() in fixed amounts, so each asserted state depends on those durations.
 */
package com.xj.wifi_boost.ui.main;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.BatteryManager.*;
import static com.xj.wifi_boost.ui.main.Net.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ProgressBar;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.activity.MainActivity;
import com.xj.wifi_boost.ui.main.activity.NetDetailActivity;
import com.xj.wifi_boost.ui.main.activity.SecurityCheckActivity;
import com.xj.wifi_boost.ui.main.activity.WifiBoostActivity;
import com.xj.wifi_boost.ui.main.fragment.BoostFragment;
import com.xj.wifi_boost.ui.main.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BoostScreensTest {
    @Before
    public void setUp() throws Exception {
        reset();
        connect("HomeNet", -60);
        grant(ACCESS_FINE_LOCATION);
    }

    static <T extends android.app.Activity> T openFromHome(MainActivity m, int entry, Class<T> screen) {
        // Taps the entry inside the home fragment's view, then builds the screen from the next
        // intent that MainActivity started.
        click(home(m, HomeFragment.TAG, entry));
        return open(screen, next(m));
    }

    @Test
    public void wifiBoostOnceThenDoneAndStrengthPlus20() throws Exception {
        MainActivity m = launch();
        WifiBoostActivity b = openFromHome(m, R.id.boost_btn, WifiBoostActivity.class);
        assertEquals("HomeNet", text(b, R.id.boost_ssid));
        // Back is refused while the boost runs: a toast is shown and the activity stays open.
        click(b.findViewById(R.id.back));
        assertEquals("Wifi提速中，请稍后", toast());
        assertFalse(b.isFinishing());
        // After 5 s of looper time the boost is done, and the strength gain of 20 is recorded in
        // AppConstant.boostNumber.
        idle(5000);
        assertEquals("已加速当前WiFi", text(b, R.id.boost_text));
        assertEquals(View.VISIBLE, b.findViewById(R.id.finish).getVisibility());
        assertEquals(20, AppConstant.boostNumber);
        click(b.findViewById(R.id.finish));
        assertTrue(b.isFinishing());

        // Reopened with the same intent, the screen is already in its done state, so a network is
        // boosted only once.
        WifiBoostActivity again = open(WifiBoostActivity.class, b.getIntent());
        assertEquals("已加速当前WiFi", text(again, R.id.boost_text));
        assertEquals(View.VISIBLE, again.findViewById(R.id.finish).getVisibility());
        idle(2000);
        // A signal of -60 reads 40% without a boost (see the detail test); after it, home shows 40
        // + 20 = 60% once its refresh has run within 2 s, and the detail screen adds the boosted
        // mark.
        assertEquals("60%", text(m, R.id.wifi_strength));
        NetDetailActivity d = openFromHome(m, R.id.netDetail, NetDetailActivity.class);
        assertEquals("60%(已加速)", text(d, R.id.wifi_strength));
    }

    @Test
    public void securityCheckSevenStepsThenDone() throws Exception {
        MainActivity m = launch();
        SecurityCheckActivity s = openFromHome(m, R.id.security_check, SecurityCheckActivity.class);
        assertEquals("HomeNet", text(s, R.id.boost_ssid));
        click(s.findViewById(R.id.back));
        assertEquals("安全检查中，请稍后", toast());
        assertFalse(s.isFinishing());
        idle(7000);
        // 140 is the bar's final value after the seven steps.
        assertEquals(140, ((ProgressBar) s.findViewById(R.id.progress)).getProgress());
        assertEquals("检测已完成", text(s, R.id.boost_text));
        assertEquals(View.VISIBLE, s.findViewById(R.id.result).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.checking).getVisibility());
        // Once the check is done, back closes the screen instead of showing the toast.
        click(s.findViewById(R.id.back));
        assertTrue(s.isFinishing());
    }

    @Test
    public void netDetailShowsWpa2FrequencyAndStrength() throws Exception {
        // Two scan results, with HomeNet's WPA2 capabilities and 2437 MHz expected in the detail;
        // Cafe's WEP and 5180 MHz must not leak in.
        scans("Cafe", 5180, "[WEP]", "HomeNet", 2437, "[WPA2-PSK-CCMP][WPA-PSK]");
        MainActivity m = launch();
        NetDetailActivity d = openFromHome(m, R.id.netDetail, NetDetailActivity.class);
        assertEquals("HomeNet", text(d, R.id.ssid));
        assertEquals("WPA2", text(d, R.id.authAlgorithms));
        assertEquals("2437Mhz", text(d, R.id.maxSpeed));
        // The -60 from setUp shows as 40% when there has been no boost.
        assertEquals("40%", text(d, R.id.wifi_strength));
    }

    static void battery(int level, int plugged, int status, int health) {
        // Scale 100 makes the level a direct percentage; temperature 305 (tenths of a degree) and
        // voltage 4200 (mV) must show as 30.5°C and 4.2V.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_PLUGGED, plugged).putExtra(EXTRA_STATUS, status)
                .putExtra(EXTRA_TEMPERATURE, 305).putExtra(EXTRA_VOLTAGE, 4200).putExtra(EXTRA_HEALTH, health));
        // A sticky broadcast also reaches receivers registered later; idle(0) delivers it now.
        idle(0);
    }

    static View boostTab(MainActivity m, int id) {
        // Looks a view up in the battery tab's fragment the same way home() does for the home tab.
        return home(m, BoostFragment.TAG, id);
    }

    @Test
    public void batteryBoostChargingThenNot() throws Exception {
        MainActivity m = launch();
        click(m.findViewById(R.id.rl_main_menu_two));
        battery(60, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD);
        assertEquals("60%", texts(boostTab(m, R.id.level)));
        assertEquals("30.5°C", texts(boostTab(m, R.id.temp)));
        assertEquals("4.2V", texts(boostTab(m, R.id.voltage)));
        assertEquals("良好", texts(boostTab(m, R.id.health)));
        // AC charging without a boost reads as slow charging; tapping startBoost switches the
        // label and shows a dialog.
        assertEquals("低速充电中...", texts(boostTab(m, R.id.permission_btn)));
        click(boostTab(m, R.id.startBoost));
        assertEquals("加速充电中...", texts(boostTab(m, R.id.permission_btn)));
        assertEquals("加速充电启动中", dialog());
        // Unplugging (plugged 0, discharging) must replace the label, and startBoost then asks for
        // a charger instead.
        battery(59, 0, BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD);
        assertEquals("正在耗电中...", texts(boostTab(m, R.id.permission_btn)));
        click(boostTab(m, R.id.startBoost));
        assertEquals("请先插入充电器", dialog());
    }

    @Test
    public void batteryFullAndHealthLabels() throws Exception {
        MainActivity m = launch();
        click(m.findViewById(R.id.rl_main_menu_two));
        // Six health codes sent in turn; the joined labels must come out in this order, one
        // distinct label per code.
        int[] codes = {BATTERY_HEALTH_COLD, BATTERY_HEALTH_DEAD, BATTERY_HEALTH_GOOD,
                BATTERY_HEALTH_OVER_VOLTAGE, BATTERY_HEALTH_OVERHEAT, BATTERY_HEALTH_UNSPECIFIED_FAILURE};
        String labels = "";
        for (int code : codes) {
            battery(100, BATTERY_PLUGGED_USB, BATTERY_STATUS_FULL, code);
            labels += texts(boostTab(m, R.id.health));
        }
        assertEquals("过冷损坏良好较差过热出错", labels);
        // Every broadcast in the loop was FULL, so both the label and the startBoost dialog report
        // a full battery.
        assertEquals("电量已充满", texts(boostTab(m, R.id.permission_btn)));
        click(boostTab(m, R.id.startBoost));
        assertEquals("电量已充满", dialog());
    }

    @Test
    public void adsBeforeLaunchBoostAndSecurityCheck() throws Exception {
        // With advertisingSwitch on, launch, boost, security check and charging boost each show an
        // ad dialog first.
        SPUtils.setSharedBooleanData(app(), "advertisingSwitch", true);
        MainActivity m = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("广告", dialog());
        idle(1000);
        // the launch ad is asked to show once, not again from its cached callback
        assertFalse(ShadowLog.getLogsForTag("TTAdSdk").stream().anyMatch(l -> l.msg.contains("already shown")));
        WifiBoostActivity b = openFromHome(m, R.id.boost_btn, WifiBoostActivity.class);
        String before = text(b, R.id.boost_text);
        assertEquals("广告", dialog());
        // The ad lasts about 1 s: at 900 ms the boost has not begun (no SSID recorded, text
        // unchanged), and at 1100 ms the dialog is gone and the boost's SSID is set.
        idle(900);
        assertEquals("", AppConstant.currectBoostSsid);
        assertEquals(before, text(b, R.id.boost_text));
        idle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HomeNet", AppConstant.currectBoostSsid);
        idle(5000);
        assertEquals("已加速当前WiFi", text(b, R.id.boost_text));

        SecurityCheckActivity s = openFromHome(m, R.id.security_check, SecurityCheckActivity.class);
        idle(900);
        // The check's progress also stays at 0 while the ad shows; the next 7.2 s then cover the
        // seven steps.
        assertEquals(0, ((ProgressBar) s.findViewById(R.id.progress)).getProgress());
        idle(7200);
        assertEquals("检测已完成", text(s, R.id.boost_text));

        click(m.findViewById(R.id.rl_main_menu_two));
        battery(50, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD);
        click(boostTab(m, R.id.startBoost));
        assertEquals("广告", dialog());
        battery(50, 0, BATTERY_STATUS_DISCHARGING, BATTERY_HEALTH_GOOD);
    }

    @Test
    public void adFailingOfflineStillBoostsAndChecks() throws Exception {
        SPUtils.setSharedBooleanData(app(), "advertisingSwitch", true);
        // With no active network the ad fails, yet both screens must still run to completion.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Opened directly with an ssid extra, without MainActivity; the intent is copied for the
        // first screen and changed in place for the second.
        Intent home = new Intent().putExtra("ssid", "HomeNet");
        WifiBoostActivity b = open(WifiBoostActivity.class, new Intent(home).setClass(app(), WifiBoostActivity.class));
        idle(5000);
        assertEquals("已加速当前WiFi", text(b, R.id.boost_text));
        SecurityCheckActivity s = open(SecurityCheckActivity.class, home.setClass(app(), SecurityCheckActivity.class));
        idle(7000);
        assertEquals("检测已完成", text(s, R.id.boost_text));
    }

    @Test
    public void batteryTabClosedWhileChargingStopsQuietly() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // after the start, which hands uncaught exceptions to crash reporting
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A one-slot array so the lambda can record the throwable.
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            click(c.get().findViewById(R.id.rl_main_menu_two));
            battery(60, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD);
            c.pause().stop().destroy();
            // the charging animation ends without its activity, and the receiver is gone with the view
            Thread.sleep(1500);
            // A later battery change must raise nothing; any uncaught throwable lands in crash[0].
            battery(61, BATTERY_PLUGGED_AC, BATTERY_STATUS_CHARGING, BATTERY_HEALTH_GOOD);
            assertNull(crash[0]);
        } finally {
            // Restored even when an assertion fails, so later tests keep the handler the app
            // installed.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
