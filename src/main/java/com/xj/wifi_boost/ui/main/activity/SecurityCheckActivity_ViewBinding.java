/*
 * Connects SecurityCheckActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the target. The finish and back views also get debounced listeners that call
 * target.back(). Both views are kept here so unbind can remove those listeners. unbind clears
 * every field it set, then the listeners.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

import pl.droidsonroids.gif.GifImageView;

public class SecurityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SecurityCheckActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View finishView;

  private View backView;

  @UiThread
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCheckActivity_ViewBinding(SecurityCheckActivity target, View source) {
    this.target = target;

    View view;
    target.boost_ssid = Utils.findRequiredViewAsType(source, R.id.boost_ssid, "field 'boost_ssid'", TextView.class);
    // The finish view is both a field and a click target, so it is found once as a plain View and
    // then cast. The description string names both uses in the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'back'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.checking = Utils.findRequiredViewAsType(source, R.id.checking, "field 'checking'", LinearLayout.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", ConstraintLayout.class);
    target.boost_text = Utils.findRequiredViewAsType(source, R.id.boost_text, "field 'boost_text'", TextView.class);
    // The back view has no field on the activity, so it is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // All seven gif views are required. The list runs from gif1 to gif7, the order startCheck
    // iterates.
    target.gifs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.gif1, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif2, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif3, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif4, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif5, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif6, "field 'gifs'", GifImageView.class), Utils.findRequiredViewAsType(source, R.id.gif7, "field 'gifs'", GifImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCheckActivity target = this.target;
    // A repeat call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    target.boost_ssid = null;
    target.finish = null;
    target.progressBar = null;
    target.checking = null;
    target.result = null;
    target.boost_text = null;
    target.gifs = null;

    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
