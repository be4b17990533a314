/*
 * Binds DeviceScanActivity's views: the constructor finds the status text and the device list by
 * id, sets them on the activity and wires the back button to back(); unbind reverses all of it.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class DeviceScanActivity_ViewBinding implements Unbinder {
  private DeviceScanActivity target;

  private View backView;

  @UiThread
  public DeviceScanActivity_ViewBinding(DeviceScanActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceScanActivity_ViewBinding(final DeviceScanActivity target, View source) {
    this.target = target;

    View view;
    target.scan_state = Utils.findRequiredViewAsType(source, R.id.scan_state, "field 'scan_state'", TextView.class);
    target.device_list = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'device_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    DeviceScanActivity target = this.target;
    // A second unbind throws; the first clears target, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_state = null;
    target.device_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
