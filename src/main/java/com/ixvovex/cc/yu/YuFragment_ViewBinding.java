/*
 * Connects YuFragment's layout to its fields and its click handler. The constructor looks each id
 * up in the source view and assigns the matching field. buy_iv, feed_iv, sell_iv and rule_iv each
 * get a debouncing listener that forwards to onViewClicked, and the last two are bound for clicks
 * only. unbind reverses this by nulling the fields and detaching the four listeners.
 */
package com.ixvovex.cc.yu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ixvovex.cc.R;

public class YuFragment_ViewBinding implements Unbinder {
  public YuFragment target;

  /**
   * Held only so unbind can detach their listeners; ruleView here is the rule button, not the
   * fragment's popup content.
   */
  public View buyView;
  public View feedView;
  public View sellView;
  public View ruleView;

  @UiThread
  public YuFragment_ViewBinding(final YuFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that message.
    target.yu_rl = Utils.findRequiredViewAsType(source, R.id.yu_rl, "field 'yu_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_iv, "field 'buy_iv' and method 'onViewClicked'");
    target.buy_iv = Utils.castView(view, R.id.buy_iv, "field 'buy_iv'", ImageView.class);
    buyView = view;
    // The debouncing listener drops clicks that arrive straight after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_iv, "field 'feed_iv' and method 'onViewClicked'");
    target.feed_iv = Utils.castView(view, R.id.feed_iv, "field 'feed_iv'", ImageView.class);
    feedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.exp_tv = Utils.findRequiredViewAsType(source, R.id.exp_tv, "field 'exp_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.coin_tv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coin_tv'", TextView.class);
    target.food_tv = Utils.findRequiredViewAsType(source, R.id.food_tv, "field 'food_tv'", TextView.class);
    target.yu_bottom_ll = Utils.findRequiredViewAsType(source, R.id.yu_bottom_ll, "field 'yu_bottom_ll'", LinearLayout.class);
    target.fish_rv = Utils.findRequiredViewAsType(source, R.id.fish_rv, "field 'fish_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sell_iv, "method 'onViewClicked'");
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_iv, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yu_rl = null;
    target.buy_iv = null;
    target.feed_iv = null;
    target.level_tv = null;
    target.exp_tv = null;
    target.num_tv = null;
    target.coin_tv = null;
    target.food_tv = null;
    target.yu_bottom_ll = null;
    target.fish_rv = null;

    // Listeners are removed so the views no longer call into the fragment.
    buyView.setOnClickListener(null);
    buyView = null;
    feedView.setOnClickListener(null);
    feedView = null;
    sellView.setOnClickListener(null);
    sellView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
