/*
 * Binds FloatAdView's three image fields from a source view and routes taps on the ad and close
 * images to FloatAdView.click through debouncing listeners. It keeps references to the two
 * clickable views so that unbind can detach their listeners. unbind also nulls the target's
 * fields, and calling it a second time throws IllegalStateException.
 */
package com.ixvovex.cc.module.home.floatad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvovex.cc.R;

public class FloatAdView_ViewBinding implements Unbinder {
  public FloatAdView target;

  public View adClickView;
  public View closeClickView;

  @UiThread
  public FloatAdView_ViewBinding(FloatAdView target) {
    // Uses the target view itself as the root in which the child views are looked up.
    this(target, target);
  }

  @UiThread
  public FloatAdView_ViewBinding(final FloatAdView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'click'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_bg_ad = Utils.findRequiredViewAsType(source, R.id.iv_bg_ad, "field 'iv_bg_ad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'click'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatAdView target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.iv_bg_ad = null;
    target.iv_close = null;

    adClickView.setOnClickListener(null);
    adClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
