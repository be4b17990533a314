/*
 * Stand-in for MessageDialog of the com.kongzue.dialog library, which no registry here serves:
 * shows an AlertDialog with a title, a message, an ok button and an optional cancel button.
 */
package com.kongzue.dialog.v3;

import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    public static MessageDialog show(AppCompatActivity context, String title, String message) {
        return show(context, title, message, null, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message,
                                     String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton == null ? "确定" : okButton, null)
                .setCancelable(DialogSettings.cancelable);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        messageDialog.dialog = builder.create();
        messageDialog.applyBackground();
        messageDialog.dialog.show();
        return messageDialog;
    }

    /**
     * The listener runs on an ok tap; the dialog closes unless it returns true.
     */
    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        Button ok = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) {
                doDismiss();
            }
        });
        return this;
    }
}
