/*
 * Checks that the Mine tab's rows start the settings and privacy screens, that the privacy screen
 * loads its bundled page and closes on back, and that the speed-test screen shows the SSID it is
 * given and loads the test page. Each test builds its own activities with Robolectric.
 */
package com.xj.wifi_boost.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.ui.main.activity.MainActivity;
import com.xj.wifi_boost.ui.main.activity.PrivateFileWebActivity;
import com.xj.wifi_boost.ui.main.activity.SettingActivity;
import com.xj.wifi_boost.ui.main.activity.SpeedTestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void mineTabRowsOpenSettingsAndPrivacy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab must be shown first so that the mine fragment's rows are in the layout.
        main.findViewById(R.id.rl_main_menu_three).performClick();
        shadowOf(getMainLooper()).idle();

        main.findViewById(R.id.ll_mine_setting).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the privacy check below sees
        // only the second start.
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_mine_private).performClick();
        // ButterKnife re-enables clicks (a static flag) through the main looper: idle after each.
        shadowOf(getMainLooper()).idle();
        assertEquals(PrivateFileWebActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPageLoadsShippedDocument() throws Exception {
        PrivateFileWebActivity page = Robolectric.buildActivity(PrivateFileWebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webview_activity_mine_private);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        // open() throws if privacy.html is missing, and read() gives -1 if it is empty, so this
        // checks that the asset ships with content.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("privacy.html").read() > 0);

        page.findViewById(R.id.iv_activity_login_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void speedTestShowsSsidAndLoadsPage() {
        // The cast picks putExtra(String, CharSequence), so the SSID travels as a CharSequence
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedTestWebViewActivity.class)
                .putExtra("ssid", (CharSequence) "HomeNet");
        SpeedTestWebViewActivity page = Robolectric.buildActivity(SpeedTestWebViewActivity.class, intent).setup().get();
        assertEquals("HomeNet", ((TextView) page.findViewById(R.id.tv_speed_test_title)).getText().toString());
        WebView web = page.findViewById(R.id.wv_speed_test);
        assertEquals(AppConstant.SPEED_TEST_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
