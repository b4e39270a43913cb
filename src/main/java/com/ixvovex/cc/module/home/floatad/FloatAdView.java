/*
 * Shows a floating ad from a FloatAdInfo: setData shows or hides the view and loads its two
 * images. Taps on the ad or the close icon are reported to a ClickReporter, and ad taps are routed
 * through LinkDispatcher. init measures the view once to learn its natural width. slideOut and
 * slideIn use that width to move the view sideways by its own width. The tracker and adWidth exist
 * only after init has run, and click, slideIn and slideOut rely on them.
 */
package com.ixvovex.cc.module.home.floatad;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.pingan.baselibs.base.BaseFrameView;
import com.ixvovex.cc.R;

import app.base.util.AnimUtil;
import app.base.util.image.ImageLoadUtil;
import app.core.link.LinkDispatcher;
import app.core.report.ClickReporter;
import app.data.model.FloatAdInfo;

public class FloatAdView extends BaseFrameView {
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    @BindView(R.id.iv_bg_ad)
    public ImageView iv_bg_ad;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    public ClickReporter tracker;
    public FloatAdInfo adData;
    public int adWidth;

    @OnClick({R.id.iv_close, R.id.iv_ad})
    public void click(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // binding.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        if (view.getId() == R.id.iv_close) {
            setVisibility(View.GONE);
            if (adData != null) {
                //关闭
                if (!TextUtils.isEmpty(adData.getCallback())) {
                    // The suffix is appended to the callback as is. For example, "a?id=1" becomes
                    // "a?id=1&click=close".
                    tracker.report(String.format("%s%s", adData.getCallback(), "&click=close"));
                }
                // Clearing adData makes slideIn a no-op and makes ad taps do nothing until setData
                // supplies a new ad.
                adData = null;
            }
        } else if (view.getId() == R.id.iv_ad) {
            if (adData != null) {
                //活动点击
                if (!TextUtils.isEmpty(adData.getCallback())) {
                    tracker.report(String.format("%s%s", adData.getCallback(), "&click=target"));
                }
                // The view must live in an Activity context, because the context is cast to
                // Activity for link dispatch.
                LinkDispatcher.dispatch((Activity) getContext(), adData.getTarget());
            }
        }
    }

    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_float_ad;
    }

    /**
     * Animates translationX from 0 to adWidth over 300 ms, shifting the view right by its own
     * measured width. Unlike slideIn, this runs even when there is no ad.
     */
    public void slideOut() {
        AnimUtil.ofFloat(this, "translationX", 0, adWidth, 300, new LinearInterpolator()).start();
    }

    public void slideIn() {
        if (adData == null) {
            return;
        }
        AnimUtil.ofFloat(this, "translationX", adWidth, 0, 300, new LinearInterpolator()).start();
    }

    @Override
    public void init() {
        super.init();
        // Measuring with UNSPECIFIED on both axes gives the layout's natural size before any
        // parent layout. adWidth therefore reflects the view as it was at init time.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        adWidth = getMeasuredWidth();
        tracker = new ClickReporter();
    }

    public void setData(FloatAdInfo data) {
        // adData is replaced even for null, which hides the view; an ad shows it again. A missing
        // image or background keeps whatever was shown before.
        adData = data;
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (data.getImage() != null) {
            ImageLoadUtil.load(data.getImage().getUrl(), iv_ad);
        }
        if (data.getBgImage() != null) {
            ImageLoadUtil.load(data.getBgImage().getUrl(), iv_bg_ad);
        }
    }
}
