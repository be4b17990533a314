/*
 * Binds SpeedTestWebViewActivity's views: the constructor finds the title text and the WebView by
 * id, sets them on the activity and wires the back icon to back(); unbind clears all of it.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class SpeedTestWebViewActivity_ViewBinding implements Unbinder {
  private SpeedTestWebViewActivity target;

  private View backView;

  @UiThread
  public SpeedTestWebViewActivity_ViewBinding(SpeedTestWebViewActivity target) {
    // The window's decor view is the root searched for the ids when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedTestWebViewActivity_ViewBinding(final SpeedTestWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_speed_test_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_speed_test, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_speed_test_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run once more after a
    // click, so a fast double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestWebViewActivity target = this.target;
    // Calling unbind twice throws; after the first call, the views and the click listener are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
