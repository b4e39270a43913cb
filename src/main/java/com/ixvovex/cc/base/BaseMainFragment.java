package com.ixvovex.cc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main tabs: the content view comes from getContentView() or, when that is null, is
 * inflated from getContentViewId(); ButterKnife binds it, then init() and initView() run. The
 * binding is released with the view.
 */
public abstract class BaseMainFragment extends Fragment {

    public Unbinder unbinder;

    public abstract int getContentViewId();

    /** A ready-made content view, or null to inflate getContentViewId(). */
    public View getContentView() {
        return null;
    }

    /** Runs after binding, before initView(). */
    public void init() {
    }

    public abstract void initView();

    /** Whether the tab needs a signed-in account; a host with a sign-in step asks it. */
    public boolean needsLogin() {
        return true;
    }

    /** Whether the tab adds items to the options menu. */
    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(isOptionEnabled());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getContentView();
        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        init();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
