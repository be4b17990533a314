/*
 * Stand-in for OnDialogButtonClickListener of the com.kongzue.dialog library, which no registry
 * here serves. Returning true keeps the dialog open; false closes it.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
