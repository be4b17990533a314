/*
 * Attaches a HomeFragment to the views of its inflated layout and routes view clicks to its
 * handler methods. The constructor looks up each required view by id and stores it in the
 * fragment's matching field. It installs debounced listeners that call wifiBoost, moreWifi,
 * securityCheck, speedCheck, deviceScan or netDetail. Each view that gets a listener is also kept
 * here, so unbind can null the fragment's fields and then detach every listener, once only.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.wifi_boost.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind fail.
   */
  private HomeFragment target;


  /**
   * Each saved view below is a click source that unbind must detach; it stays set even when the
   * fragment has no field for that view.
   */
  private View boostBtnView;

  private View tvMoreView;

  private View ivMoreView;

  private View securityCheckView;

  private View speedCheckView;

  private View deviceScanView;

  private View netDetailView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.wifi_title = Utils.findRequiredViewAsType(source, R.id.wifi_title, "field 'wifi_title'", TextView.class);
    target.ssid = Utils.findRequiredViewAsType(source, R.id.ssid, "field 'ssid'", TextView.class);
    // Looked up as a plain View because it is both a field and a click source; castView then
    // checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.boost_btn, "field 'boost_btn' and method 'wifiBoost'");
    target.boost_btn = Utils.castView(view, R.id.boost_btn, "field 'boost_btn'", TextView.class);
    this.boostBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wifiBoost();
      }
    });
    target.iv_permission = Utils.findRequiredViewAsType(source, R.id.iv_permission, "field 'iv_permission'", ImageView.class);
    target.tv_permission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tv_permission'", TextView.class);
    target.permission_btn = Utils.findRequiredViewAsType(source, R.id.permission_btn, "field 'permission_btn'", TextView.class);
    target.tv_wifis = Utils.findRequiredViewAsType(source, R.id.tv_wifis, "field 'tv_wifis'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The "more" text and the "more" icon both call moreWifi, so tapping either shows the full
    // network list.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'moreWifi'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    this.tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreWifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'moreWifi'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    this.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreWifi();
      }
    });
    target.scanning = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'scanning'", TextView.class);
    target.wifi_strength = Utils.findRequiredViewAsType(source, R.id.wifi_strength, "field 'wifi_strength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security_check, "field 'security_check' and method 'securityCheck'");
    target.security_check = Utils.castView(view, R.id.security_check, "field 'security_check'", LinearLayout.class);
    this.securityCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.securityCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.speedCheck, "field 'speedCheck' and method 'speedCheck'");
    target.speedCheck = Utils.castView(view, R.id.speedCheck, "field 'speedCheck'", LinearLayout.class);
    this.speedCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedCheck();
      }
    });
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollView.class);
    // The device scan and network detail views get click handlers only; the fragment has no fields
    // for them, so unbind nulls nothing for these two.
    view = Utils.findRequiredView(source, R.id.device_scan, "method 'deviceScan'");
    this.deviceScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.netDetail, "method 'netDetail'");
    this.netDetailView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so one
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.netDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifi_title = null;
    target.ssid = null;
    target.boost_btn = null;
    target.iv_permission = null;
    target.tv_permission = null;
    target.permission_btn = null;
    target.tv_wifis = null;
    target.recyclerView = null;
    target.tv_more = null;
    target.iv_more = null;
    target.scanning = null;
    target.wifi_strength = null;
    target.security_check = null;
    target.speedCheck = null;
    target.scroller = null;

    // Removing all seven listeners drops their references to the fragment once the bindings are
    // cleared.
    boostBtnView.setOnClickListener(null);
    boostBtnView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    securityCheckView.setOnClickListener(null);
    securityCheckView = null;
    speedCheckView.setOnClickListener(null);
    speedCheckView = null;
    deviceScanView.setOnClickListener(null);
    deviceScanView = null;
    netDetailView.setOnClickListener(null);
    netDetailView = null;
  }
}
