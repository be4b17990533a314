/*
 * Binds WifiBoostActivity's annotated fields and click method to views in its layout. The
 * constructor looks each view up by id, throwing on one that is missing or of the wrong type,
 * assigns the fields, and wires finish and back to target.back(). Unbind undoes all of this once.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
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

import pl.droidsonroids.gif.GifImageView;

public class WifiBoostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private WifiBoostActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View finishView;

  private View backView;

  @UiThread
  public WifiBoostActivity_ViewBinding(WifiBoostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiBoostActivity_ViewBinding(final WifiBoostActivity target, View source) {
    this.target = target;

    View view;
    target.boost_ssid = Utils.findRequiredViewAsType(source, R.id.boost_ssid, "field 'boost_ssid'", TextView.class);
    target.boost_text = Utils.findRequiredViewAsType(source, R.id.boost_text, "field 'boost_text'", TextView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
    // Finish is both a field and a click target, so it is found once untyped and then cast.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'back'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    // The debouncing listener ignores repeat clicks that come before it re-enables itself, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Listed in gif1 to gif5 order; each lookup throws if its view is missing.
    target.gifs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.gif1, "field 'gifs'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gif2, "field 'gifs'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gif3, "field 'gifs'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gif4, "field 'gifs'", GifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.gif5, "field 'gifs'", GifImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiBoostActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code running later must not rely on
    // them.
    target.boost_ssid = null;
    target.boost_text = null;
    target.gifImageView = null;
    target.finish = null;
    target.gifs = null;

    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
