/*
 * Static helpers that HomeScreenTest imports. They set what Robolectric's shadows report for
 * connectivity, the Wi-Fi connection, scan results and permissions, and they launch MainActivity,
 * tap views, move the paused main looper and gather the text under a view. reset() must run before
 * each test because it restores static values that the app and ButterKnife keep between tests.
 * Taps and launches idle the looper themselves, so posted work has already run when those helpers
 * return.
 */
package com.xj.wifi_boost.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** Set-up shared by the screen tests: app state, the Wi-Fi the device sees, taps and texts. */
class Net {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    static void reset() throws Exception {
        AppConstant.boostNumber = 0;
        AppConstant.currectBoostSsid = "";
        // ButterKnife drops taps until a posted re-enable runs; an earlier test may end before it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null stands in for the instance.
        enabled.setBoolean(null, true);
        scans(); // a device answers an empty list, not null, before any scan
    }

    /** Connects to the network, or with a null SSID drops the connection. */
    static void connect(String ssid, int rssi) {
        boolean on = ssid != null;
        // The Wi-Fi NetworkInfo is replaced in both cases. Only a connect also sets the
        // WifiManager's connection info, so after a drop the last SSID and RSSI remain there.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                        on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true,
                        on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        if (!on) {
            return;
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setMacAddress("02:00:00:aa:bb:cc");
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /**
     * Takes flat triples of SSID, frequency and capabilities. length / 3 drops a trailing
     * incomplete triple, and a wrongly typed value throws ClassCastException. For example,
     * scans("A", 2412, "") gives one result.
     */
    static void scans(Object... ssidFrequencyCaps) {
        ScanResult[] list = new ScanResult[ssidFrequencyCaps.length / 3];
        for (int i = 0; i < list.length; i++) {
            list[i] = new ScanResult();
            list[i].SSID = (String) ssidFrequencyCaps[3 * i];
            list[i].frequency = (Integer) ssidFrequencyCaps[3 * i + 1];
            list[i].capabilities = (String) ssidFrequencyCaps[3 * i + 2];
        }
        shadowOf(wifi()).setScanResults(Arrays.asList(list));
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Launches the app; a quick backend reply to the update check, if any, lands here. */
    static MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives other threads 200 ms of real time, then runs the replies they posted. A slower
        // reply arrives only on a later idle.
        Thread.sleep(200);
        idle(0);
        return main;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity activity) {
        // Each call removes and returns the oldest started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static View home(MainActivity main, String tag, int id) {
        // Throws if no fragment has that tag or the fragment has no view yet, so the tab must have
        // been shown.
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
    }

    static void click(View view) {
        view.performClick();
        // Runs what the tap posted, such as ButterKnife's re-enable, so the next tap is not
        // dropped.
        idle(0);
    }

    static void idle(int millis) {
        // Advances the paused looper's clock by millis and runs every task due by then. With 0, it
        // runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper, pausing for work on other threads, until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        // Runs at most 150 rounds of 20 ms, about 3 s of real time, before the assertion fails. A
        // condition that is already true costs no sleep.
        for (int i = 0; i < 150 && !ok; i++) {
            Thread.sleep(20);
            idle(0);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** All texts under the view, joined. */
    static String texts(View view) {
        String s = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Walks depth first in child order. For example, a row holding TextViews A and 2.4G gives
        // A2.4G.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    static String text(View root, int id) {
        return texts(root.findViewById(id));
    }

    static String text(Activity screen, int id) {
        return texts(screen.findViewById(id));
    }

    static String dialog() {
        // Reads the most recent dialog. If none has been shown, this gives null and a
        // NullPointerException.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static String toast() {
        return texts(ShadowToast.getLatestToast().getView());
    }
}
