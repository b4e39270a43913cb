package com.pingan.baselibs.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A FrameLayout that inflates {@link #getViewId()} into itself, binds its ButterKnife fields and
 * then calls {@link #init()}, whichever constructor created it.
 */
public abstract class BaseFrameView extends FrameLayout {

    public Unbinder unbinder;

    public BaseFrameView(@NonNull Context context) {
        super(context);
        setup();
    }

    public BaseFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        LayoutInflater.from(getContext()).inflate(getViewId(), this);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /** The layout inflated into this view. */
    @LayoutRes
    public abstract int getViewId();

    /** Called once the layout is inflated and bound; subclasses call super.init(). */
    public void init() {
    }
}
