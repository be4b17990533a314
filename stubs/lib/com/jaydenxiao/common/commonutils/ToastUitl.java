/*
 * Stand-in for ToastUitl of the com.jaydenxiao.common library, which no registry serves.
 */
package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUitl {
    public static void showShort(CharSequence message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
