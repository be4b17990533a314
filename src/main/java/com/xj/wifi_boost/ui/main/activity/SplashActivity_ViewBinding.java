/*
 * Binds SplashActivity's views: the constructor finds the version text and wires the download and
 * close buttons to download() and close(), keeping both views so that unbind can detach their
 * listeners.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View downloadView;

  private View closeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.splash_download, "method 'download'");
    downloadView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run once more after a
    // click, so a fast double tap starts only one download view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws; the first clears the text field and both click listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
