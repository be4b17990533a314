/*
 * Stand-in for BaseDialog of the com.kongzue.dialog library, which no registry here serves:
 * the base of MessageDialog and TipDialog, holding the android Dialog that is shown.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

public abstract class BaseDialog {
    protected Dialog dialog;

    /**
     * Paints the dialog window with DialogSettings.backgroundColor when one is set.
     */
    protected void applyBackground() {
        if (DialogSettings.backgroundColor != 0 && dialog.getWindow() != null) {
            int color = ContextCompat.getColor(dialog.getContext(), DialogSettings.backgroundColor);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
