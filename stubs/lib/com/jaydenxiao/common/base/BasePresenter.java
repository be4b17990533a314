/*
 * Stand-in for the BasePresenter of the com.jaydenxiao.common MVP library, which no registry
 * serves: holds the context, the view and the model.
 */
package com.jaydenxiao.common.base;

import android.content.Context;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }
}
