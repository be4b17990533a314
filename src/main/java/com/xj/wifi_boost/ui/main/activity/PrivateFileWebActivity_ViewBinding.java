/*
 * Binds PrivateFileWebActivity's web view and routes debounced clicks on the back icon to
 * back_pri(). The web view is looked up as optional, so wbPrivate stays null when the layout lacks
 * that id. The back icon is required, and its absence fails the binding.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public final class PrivateFileWebActivity_ViewBinding implements Unbinder {
  private PrivateFileWebActivity target;

  private View backView;

  @UiThread
  public PrivateFileWebActivity_ViewBinding(PrivateFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateFileWebActivity_ViewBinding(final PrivateFileWebActivity target, View source) {
    this.target = target;

    View view;
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_pri'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_pri();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind clears the field and the listener; a second call throws because target is already
    // null.
    target.wbPrivate = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
