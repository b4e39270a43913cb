/*
 * Connects HomeFragment to its layout. The constructor looks up the list view and four clickable
 * views in the source view and routes each of those clicks to onViewClicked; unbind undoes all of
 * this. Each required lookup throws if its id is missing from the layout, naming the field or
 * method in the message. unbind can run only once, because a second call finds target already
 * cleared and throws.
 */
package com.ixvovex.cc.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovex.cc.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as released.
     */
    public HomeFragment target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    public View searchView;

    public View videoView;

    public View fastView;

    public View chargeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mFriendRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mFriendRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        searchView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_iv, "method 'onViewClicked'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fast_iv, "method 'onViewClicked'");
        fastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_tv, "method 'onViewClicked'");
        chargeView = view;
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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views are released, so a repeated call fails at the check
        // above.
        this.target = null;

        target.mFriendRecycleView = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous listener classes.
        searchView.setOnClickListener(null);
        searchView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        fastView.setOnClickListener(null);
        fastView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
    }
}
