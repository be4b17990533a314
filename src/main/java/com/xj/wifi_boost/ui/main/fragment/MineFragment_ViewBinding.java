/*
 * Wires MineFragment's two rows to setting() and privatePolicy(); it binds no fields, so unbind
 * only detaches the two listeners and drops the fragment.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View settingView;

  private View privateView;

  /**
   * Unlike the activity bindings, there is no single-argument constructor: the caller passes the
   * fragment's root view to search.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "method 'setting'");
    this.settingView = view;
    // The debouncing listener ignores clicks until the main thread runs again, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_private, "method 'privatePolicy'");
    this.privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privatePolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingView.setOnClickListener(null);
    settingView = null;
    privateView.setOnClickListener(null);
    privateView = null;
  }
}
