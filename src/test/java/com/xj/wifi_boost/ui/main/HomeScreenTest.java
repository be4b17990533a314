/*
 * Drives MainActivity under Robolectric through tab switching, Wi-Fi status, the
 * location-permission flow, nearby networks, the Wi-Fi-gated entries, the update check and token
 * hashing. Each test first sets device state through the Net helpers (connection, permissions,
 * scans, static boost values), then launches a fresh activity, which reads that state as it
 * starts. Time moves only when a test idles the paused main looper, and work on other threads is
 * waited for with launch() or await().
 */
package com.xj.wifi_boost.ui.main;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static com.xj.wifi_boost.ui.main.Net.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.wifi_boost.R;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.DataBean;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.activity.*;
import com.xj.wifi_boost.ui.main.fragment.BoostFragment;
import com.xj.wifi_boost.ui.main.fragment.HomeFragment;
import com.xj.wifi_boost.ui.main.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static final String HOME = HomeFragment.TAG;

    @Before
    public void setUp() throws Exception {
        // AppConstant and ButterKnife keep static state across tests, so each test starts from no
        // boost, no boosted SSID, taps enabled and an empty scan list.
        reset();
    }

    /** The tab shown: its label blue, the others grey, only its fragment visible. */
    static void assertTab(MainActivity m, int shown) {
        int[] labels = {R.id.tv_main_menu_one, R.id.tv_main_menu_two, R.id.tv_main_menu_three};
        String[] tags = {HOME, BoostFragment.TAG, MineFragment.TAG};
        for (int i = 0; i < 3; i++) {
            assertEquals(Color.parseColor(i == shown ? "#377FFC" : "#999999"),
                    ((TextView) m.findViewById(labels[i])).getCurrentTextColor());
            androidx.fragment.app.Fragment f = m.getSupportFragmentManager().findFragmentByTag(tags[i]);
            // A fragment not yet added is null and counts as hidden, so tabs that were never
            // opened pass at every position except the shown one.
            assertEquals(i == shown, f != null && f.isVisible());
        }
    }

    @Test
    public void startsOnHomeTabAndSwitchesTabs() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        assertTab(m, 0);
        int[] rows = {R.id.rl_main_menu_one, R.id.rl_main_menu_two, R.id.rl_main_menu_three};
        for (int tab : new int[]{1, 2, 0}) {
            click(m.findViewById(rows[tab]));
            assertTab(m, tab);
        }
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(m.isFinishing());
        // recreated (a rotation) on another tab: its restored fragment hides again
        click(m.findViewById(rows[1]));
        // recreate() replaces the instance, so the check below reads the controller's new activity
        // rather than the old reference.
        c.recreate();
        idle(0);
        assertTab(c.get(), 0);
    }

    @Test
    public void wifiStatusNotConnectedThenConnectedCappedAt100() throws Exception {
        MainActivity m = launch();
        assertEquals("未连接", text(m, R.id.wifi_title));
        assertEquals("请连接wifi", text(m, R.id.ssid));
        assertEquals("未连接", text(m, R.id.wifi_strength));

        connect("HomeNet", -60);
        grant(ACCESS_FINE_LOCATION);
        // A new launch picks up the connection and the permission. The strength is RSSI + 100 +
        // boostNumber, here -60 + 100 + 0 = 40.
        m = launch();
        assertEquals("已连接", text(m, R.id.wifi_title));
        assertEquals("HomeNet", text(m, R.id.ssid));
        assertEquals("40%", text(m, R.id.wifi_strength));
        // the 1.5 s refresh: -10 + 100 + 20 is shown as 100
        connect("HomeNet", -10);
        AppConstant.boostNumber = 20;
        // 2000 ms covers one 1.5 s refresh period.
        idle(2000);
        assertEquals("100%", text(m, R.id.wifi_strength));
        // dropped: the refresh shows it and the boost bonus is gone
        connect(null, 0);
        idle(1500);
        assertEquals("未连接", text(m, R.id.wifi_title));
        // The refresh that sees the drop also zeroes the static boost.
        assertEquals(0, AppConstant.boostNumber);
    }

    @Test
    public void permissionDialogOrButtonThenWifiOnAndScanning() throws Exception {
        // Round 0 grants through the dialog's positive button, and round 1 through the in-page
        // permission button.
        for (int way = 0; way < 2; way++) {
            // Permission and Wi-Fi are reset each round, so the second launch again shows the
            // dialog and must turn Wi-Fi on itself.
            shadowOf(app()).denyPermissions(ACCESS_FINE_LOCATION);
            wifi().setWifiEnabled(false);
            MainActivity m = launch();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog().contains("为了本app的正常使用，我们需要您的定位权限"));
            View button = home(m, HOME, R.id.permission_btn);
            assertEquals(View.VISIBLE, button.getVisibility());
            // Robolectric shows no system prompt, so the grant is set before the tap and the app
            // finds it held.
            grant(ACCESS_FINE_LOCATION);
            click(way == 0 ? d.getButton(DialogInterface.BUTTON_POSITIVE) : button);
            // Scanning can appear only after work off the main thread, so the test polls instead
            // of idling once.
            await(() -> home(m, HOME, R.id.scanning).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, button.getVisibility());
            assertTrue(wifi().isWifiEnabled());
        }
    }

    @Test
    public void nearbyNetworksThreeThenAllAndTapOpensSettings() throws Exception {
        connect("HomeNet", -60);
        grant(ACCESS_FINE_LOCATION);
        // These are triples of SSID, frequency in MHz and capabilities. The empty SSID at 5180 MHz
        // is listed as a hidden 5G network, and 2412 and 2484 are listed as 2.4G.
        scans("A", 2412, "", "", 5180, "", "C", 2484, "", "D", 5745, "");
        MainActivity m = launch();
        idle(2000);
        RecyclerView list = (RecyclerView) home(m, HOME, R.id.recyclerView);
        assertEquals("A2.4G隐藏网络5GC2.4G", texts(list));
        click(home(m, HOME, R.id.tv_more));
        idle(100);
        assertEquals("A2.4G隐藏网络5GC2.4GD5G", texts(list));
        assertEquals(View.GONE, home(m, HOME, R.id.tv_more).getVisibility());
        click(list.getChildAt(3));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(m).getAction());
    }

    @Test
    public void entriesRefusedUntilConnectedThenOpen() throws Exception {
        int[] entries = {R.id.boost_btn, R.id.security_check, R.id.speedCheck, R.id.device_scan, R.id.netDetail};
        Class<?>[] screens = {WifiBoostActivity.class, SecurityCheckActivity.class,
                SpeedTestWebViewActivity.class, DeviceScanActivity.class, NetDetailActivity.class};
        MainActivity m = launch();
        for (int id : entries) {
            click(home(m, HOME, id));
            assertEquals("请先连接WIFI", dialog());
            assertNull(next(m));
        }
        // connected without fine location: no refresh runs, the start alone marks the connection
        connect("HomeNet", -60);
        grant(ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE);
        MainActivity c = launch();
        for (int i = 0; i < 5; i++) {
            click(home(c, HOME, entries[i]));
            Intent[] started = new Intent[1];
            // next() removes the intent it returns, so the one found is kept in the one-slot
            // array, which the lambda can assign, instead of being asked for again.
            await(() -> (started[0] = next(c)) != null);
            assertEquals(screens[i].getName(), started[0].getComponent().getClassName());
        }
    }

    @Test
    public void updateOfferedOnlyForNewerVersionElseHomeTab() throws Exception {
        MainActivity m = launch();
        shadowOf(m.getPackageManager()).getInternalMutablePackageInfo(m.getPackageName()).versionName = "1.9";
        String url = "http://127.0.0.1:18080/app.apk";
        // newer, newer without a download, equal, older
        for (String[] release : new String[][]{{"1.10", url}, {"1.10", ""}, {"1.9", url}, {"1.8.5", url}}) {
            // Each round first leaves the home tab, so a reply that offers no update can be seen
            // returning to it.
            click(m.findViewById(R.id.rl_main_menu_two));
            DataBean data = new DataBean();
            data.setAppVersionName(release[0]);
            data.setAppDownloadUrl(release[1]);
            BaseDataBean reply = new BaseDataBean();
            reply.setCode("200");
            reply.setData(data);
            m.returnAppUpdateInfo(reply);
            idle(0);
            Intent splash = next(m);
            // Only the first row holds both the url object and 1.10. The empty url in the second
            // row means no offer.
            if (release[1] == url && release[0].equals("1.10")) {
                assertEquals("已有新版本，请更新", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                assertEquals("1.10", ((DataBean) splash.getSerializableExtra("update")).getAppVersionName());
            } else {
                assertNull(splash);
                assertTab(m, 0);
            }
        }
    }

    @Test
    public void tokenIsLowerCaseMd5OrTwoSpaces() throws Exception {
        // The digest of the UTF-8 bytes is read as a positive number and printed as 32 lower-case
        // hex digits, keeping leading zeros.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("13800000000".getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), MainActivity.getToken("13800000000"));
        assertEquals("  ", MainActivity.getToken(""));
    }
}
