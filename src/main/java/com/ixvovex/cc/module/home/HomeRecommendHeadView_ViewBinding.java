/*
 * Binds the header's grid view from its layout and releases it on unbind. The one-argument
 * constructor uses the header itself as the view to search. A missing rv_recommend id makes the
 * lookup throw, and a second unbind throws because target is already null.
 */
package com.ixvovex.cc.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovex.cc.R;

public class HomeRecommendHeadView_ViewBinding implements Unbinder {
    public HomeRecommendHeadView target;

    @UiThread
    public HomeRecommendHeadView_ViewBinding(HomeRecommendHeadView target) {
        this(target, target);
    }

    @UiThread
    public HomeRecommendHeadView_ViewBinding(HomeRecommendHeadView target, View source) {
        this.target = target;

        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommendHeadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recommend = null;
    }
}
