/*
 * Attaches a BoostFragment to the views of its inflated layout and clears those links again. The
 * constructor looks up each required view by id, stores it in the fragment's matching field, and
 * wires a debounced click on the start view to the fragment's startBoost method. unbind nulls
 * every field and detaches that listener, and it may run only once per binding. The constructor
 * must run on the UI thread before the fragment touches any bound field.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

import pl.droidsonroids.gif.GifImageView;

public class BoostFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null here means the bindings were already cleared.
   */
  private BoostFragment target;


  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View startBoostView;


  @UiThread
  public BoostFragment_ViewBinding(final BoostFragment target, View source) {
    this.target = target;

    View view;
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.level, "field 'tv_level'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_level'", ImageView.class);
    // Looked up as a plain View because it is both a field and a click source; castView then
    // checks that it is a TextView, and the lookup fails with the quoted description if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.startBoost, "field 'startBoost' and method 'startBoost'");
    target.startBoost = Utils.castView(view, R.id.startBoost, "field 'startBoost'", TextView.class);
    this.startBoostView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap starts one boost.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBoost();
      }
    });
    target.boostText = Utils.findRequiredViewAsType(source, R.id.permission_btn, "field 'boostText'", TextView.class);
    target.battery_level = Utils.findRequiredViewAsType(source, R.id.battery_level, "field 'battery_level'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
    target.voltage = Utils.findRequiredViewAsType(source, R.id.voltage, "field 'voltage'", TextView.class);
    target.health = Utils.findRequiredViewAsType(source, R.id.health, "field 'health'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostFragment target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.tv_level = null;
    target.iv_level = null;
    target.startBoost = null;
    target.boostText = null;
    target.battery_level = null;
    target.temp = null;
    target.voltage = null;
    target.health = null;

    // Detaching the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment alive.
    startBoostView.setOnClickListener(null);
    startBoostView = null;
  }
}
