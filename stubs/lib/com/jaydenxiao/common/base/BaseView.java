/*
 * Stand-in for the BaseView of the com.jaydenxiao.common MVP library, which no registry serves.
 */
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
