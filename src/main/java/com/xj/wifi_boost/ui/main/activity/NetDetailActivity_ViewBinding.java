/*
 * Binds NetDetailActivity's seven text fields to their layout views and sends debounced clicks on
 * the back view to back(). Binding fails at construction, naming the field, if a view is absent or
 * has the wrong type. unbind clears the fields and the listener, and throws if called twice.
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

public class NetDetailActivity_ViewBinding implements Unbinder {
  private NetDetailActivity target;

  /**
   * Kept only so unbind can remove the back listener, since the activity has no field for this
   * view.
   */
  private View backView;

  @UiThread
  public NetDetailActivity_ViewBinding(NetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetDetailActivity_ViewBinding(final NetDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    target.wifi_strength = Utils.findRequiredViewAsType(source, R.id.wifi_strength, "field 'wifi_strength'", TextView.class);
    target.authAlgorithms = Utils.findRequiredViewAsType(source, R.id.authAlgorithms, "field 'authAlgorithms'", TextView.class);
    target.maxSpeed = Utils.findRequiredViewAsType(source, R.id.maxSpeed, "field 'maxSpeed'", TextView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    target.boost_ssid = Utils.findRequiredViewAsType(source, R.id.boost_ssid, "field 'boost_ssid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    // Clearing target first makes any second call fail with IllegalStateException.
    NetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssid = null;
    target.wifi_strength = null;
    target.authAlgorithms = null;
    target.maxSpeed = null;
    target.ip = null;
    target.mac = null;
    target.boost_ssid = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
