/*
 * Stand-in for TipDialog of the com.kongzue.dialog library, which no registry here serves:
 * shows a small dialog with a short message; dismiss(millis) closes the tip shown last.
 */
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class TipDialog extends BaseDialog {
    public enum TYPE {
        SUCCESS, WARNING
    }

    private static TipDialog lastTip;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setContentView(text);
        dialog.setCancelable(DialogSettings.cancelableTipDialog);
        tipDialog.dialog = dialog;
        tipDialog.applyBackground();
        dialog.show();
        lastTip = tipDialog;
        return tipDialog;
    }

    /**
     * Closes the tip shown last, after the given delay.
     */
    public static void dismiss(int millis) {
        TipDialog tip = lastTip;
        if (tip != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                tip.doDismiss();
                if (lastTip == tip) {
                    lastTip = null;
                }
            }, millis);
        }
    }
}
