/*
 * Connects SettingActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The logout and deletion rows are each found once, stored in their fields
 * and given debounced listeners that call setLogout and setDestory. Those two views are also kept
 * here so unbind can detach the listeners. The switch, the personal row and the version text are
 * only looked up and cast. unbind clears the target's fields and then the listeners.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws instead of running again.
   */
  private SettingActivity target;

  private View logoutView;

  private View destoryView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws with this description, which names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'setLogout'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_destory, "field 'destory' and method 'setDestory'");
    target.destory = Utils.castView(view, R.id.user_destory, "field 'destory'", LinearLayout.class);
    destoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDestory();
      }
    });
    // These views need no listeners, so they are only found and cast; settingback is not wired
    // here.
    target.personal_switch = Utils.findRequiredViewAsType(source, R.id.personal_switch, "field 'personal_switch'", SwitchCompat.class);
    target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.destory = null;
    target.personal_switch = null;
    target.personal = null;
    target.version = null;

    // Listeners are removed through the views kept in this object, since the target's fields are
    // already null.
    logoutView.setOnClickListener(null);
    logoutView = null;
    destoryView.setOnClickListener(null);
    destoryView = null;
  }
}
