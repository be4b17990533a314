/*
 * Drives a full app launch under Robolectric and dumps what it shows. start() brings BackendStub
 * up from a properties file, opens MainActivity from the package's launch intent, advances the
 * main looper, then hands the decor view and any showing dialog to print(), which walks the view
 * tree depth-first. The backend is stopped in the finally block, so a failed launch does not leave
 * it running.
 */
package com.xj.wifi_boost;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xj.wifi_boost.backend.BackendStub;
import com.xj.wifi_boost.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (not a test: the plain test run leaves it out). Starts the backend stand-in,
 * launches MainActivity as the launcher would, runs its main looper a few seconds, prints the
 * texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.startFromFile("stubs/backend/backend-data.properties");
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.xj.wifi_boost");
            // setup() runs the lifecycle through resume and visible, so the view tree is attached
            // before the looper is advanced.
            Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            // Thirty rounds of a 100 ms real sleep plus 100 ms of looper time, about three seconds
            // of each, give background replies time to arrive and their posted and delayed work
            // time to run.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen of " + activity.getClass().getSimpleName());
            print(root);
            // A dialog has its own window outside the activity's decor view, so it is printed
            // separately.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, so the file goes into the target folder under the working
            // directory, which must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote target/screen.png");
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so only what can
        // be seen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews too, so their labels print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
