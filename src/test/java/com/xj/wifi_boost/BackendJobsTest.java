/*
 * Checks the backend-facing screens against BackendStub, a local server that each test starts
 * fresh in @Before and stops in @After, so sessions, accounts, releases and recorded reports never
 * carry over between tests. Each test seeds both sides: the server through release() and
 * session(), and the client through the "config" shared preferences. It then builds the activity
 * and polls with await(), because the screens react only after their posted work has run on the
 * main looper.
 */
package com.xj.wifi_boost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.xj.wifi_boost.backend.BackendStub;
import com.xj.wifi_boost.ui.main.activity.MainActivity;
import com.xj.wifi_boost.ui.main.activity.SettingActivity;
import com.xj.wifi_boost.ui.main.activity.SplashActivity;
import com.xj.wifi_boost.ui.main.fragment.BoostFragment;
import com.xj.wifi_boost.ui.main.fragment.HomeFragment;
import com.xj.wifi_boost.utils.DeviceIdUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Jobs 2, 3, 16, 17, 18: the screens that talk to the backend, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    /**
     * TOKEN is the session token the server accepts once session() registers it; PHONE is both
     * that session's account and the phone number the client reports.
     */
    private static final String TOKEN = "token-1", PHONE = "13800000000";
    /**
     * The download check compares this exact string with the intent's data, so the two must match
     * character for character.
     */
    private static final String APK = "http://127.0.0.1:18080/app.apk";
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void installReportReachesBackend() throws Exception {
        // Seeded in both stores, the default preferences and "config", so the report's phonenumber
        // matches PHONE whichever store the app reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("username", PHONE).commit();
        prefs().putString("phonenumber", PHONE).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The report is sent without any user action, so waiting until the server has recorded one
        // is enough; only the first recorded report is checked.
        await(() -> !backend.reports().isEmpty());
        Map<String, String> report = backend.reports().get(0);
        assertEquals("wifi_boost", report.get("appCode"));
        assertEquals("official", report.get("channelAbbreviation"));
        assertEquals("1", report.get("appVersionCode"));
        // 1.0.0 is also what the release tests treat as the installed version: 1.0.1 counts as
        // newer and 1.0.0 as equal.
        assertEquals("1.0.0", report.get("versionName"));
        assertEquals(DeviceIdUtil.getDeviceId(main), report.get("deviceUniqueCode"));
        assertEquals(PHONE, report.get("phonenumber"));
    }

    @Test
    public void newerReleaseOpensUpdateScreen() throws Exception {
        // Registering 1.0.1 for this app code makes the server offer a version newer than the
        // installed 1.0.0.
        backend.release("wifi_boost", "1.0.1", APK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowToast.showedToast("已有新版本，请更新"));
        // Only the toast is awaited, so the test relies on the update screen having been started
        // no later than the toast.
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), update.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, update).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.splash_version)).getText().toString().contains("1.0.1"));
        // The download button must start an ACTION_VIEW intent whose data is exactly APK.
        splash.findViewById(R.id.splash_download).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(APK, download.getDataString());
    }

    @Test
    public void sameReleaseShowsHomeTab() throws Exception {
        backend.release("wifi_boost", "1.0.0", APK);
        // The lifecycle is split so the tab click lands after the views exist but before resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // The user is on another tab when the reply comes; it brings back the home tab.
        main.findViewById(R.id.rl_main_menu_two).performClick();
        controller.start().postCreate(null).resume().visible();
        // The home fragment must become visible again, with the boost tab hidden rather than shown
        // alongside it, and no update toast may appear for an equal version.
        await(() -> main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(BoostFragment.TAG).isHidden());
        assertFalse(ShadowToast.showedToast("已有新版本，请更新"));
    }

    @Test
    public void settingsShowAccountRowsByBackendSession() throws Exception {
        // With a live session for TOKEN, the settings screen must show the log out and delete
        // account rows.
        backend.session(TOKEN, PHONE);
        prefs().putString("app_sso_token", TOKEN).commit();
        SettingActivity held = settings();
        await(() -> held.findViewById(R.id.logout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, held.findViewById(R.id.user_destory).getVisibility());

        // A token the server does not know must hide log out, delete account and the personal row,
        // even with SettingFlag set to true.
        prefs().putString("app_sso_token", "unknown").putBoolean("SettingFlag", true).commit();
        SettingActivity unknown = settings();
        await(() -> unknown.findViewById(R.id.logout).getVisibility() == View.GONE);
        assertEquals(View.GONE, unknown.findViewById(R.id.user_destory).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.personal).getVisibility());
    }

    @Test
    public void logoutEndsSessionAndClosesSettings() throws Exception {
        backend.session(TOKEN, PHONE);
        prefs().putString("app_sso_token", TOKEN).putBoolean("SettingFlag", true).commit();
        SettingActivity settings = settings();
        confirm(settings, R.id.logout);
        await(() -> ShadowToast.showedToast("您已退出登录"));
        // Reading with a default of true means only an explicit false written by the logout
        // passes.
        assertFalse(settings.getSharedPreferences("config", 0).getBoolean("SettingFlag", true));
        assertTrue(settings.isFinishing());
        assertFalse(backend.hasSession(TOKEN));

        // The session is over now: a second log out is refused with the server's message.
        SettingActivity again = settings();
        confirm(again, R.id.logout);
        await(() -> ShadowToast.showedToast("登录已失效"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void deleteAccountThenLogsOut() throws Exception {
        backend.session(TOKEN, PHONE);
        prefs().putString("app_sso_token", TOKEN).putString("phonenumber", PHONE)
                .putBoolean("SettingFlag", true).commit();
        SettingActivity settings = settings();
        confirm(settings, R.id.user_destory);
        await(() -> ShadowToast.showedToast("您已退出登录"));
        // Deletion is followed by a logout, so the logout toast is awaited and the deletion toast
        // must have been shown by then; the account must also be gone from the server.
        assertTrue(ShadowToast.showedToast("账户已注销！"));
        assertFalse(backend.hasAccount(PHONE));
        assertTrue(settings.isFinishing());
    }

    private static SharedPreferences.Editor prefs() {
        // Callers chain their puts and call commit(), which writes synchronously, so the next
        // activity built sees the values at once.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
    }

    private static SettingActivity settings() {
        // Each call builds a new SettingActivity through its whole lifecycle up to visible;
        // earlier instances are left as they are.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps the row, then the ok button of the dialog it shows. */
    private static void confirm(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        // button1 is the positive button of the latest dialog; if the row opened no dialog,
        // getLatestDialog returns null and this line throws.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    /** Runs the main looper until the backend's reply has done its work. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // A ten-second limit; each round advances the looper by 100 ms and sleeps 20 ms of real
        // time so network replies can arrive.
        long deadline = System.currentTimeMillis() + 10000;
        // The condition is checked before each round, so one that is already true returns without
        // touching the looper.
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
