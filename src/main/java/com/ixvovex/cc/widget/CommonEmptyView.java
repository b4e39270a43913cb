/*
 * Empty-state panel: inflates view_live_list_empty into this FrameLayout and fills in its message,
 * an icon above the text and an optional action button. All five constructors pass their arguments
 * to setupViews, using 0 for no drawable and null for a missing text or listener, so the layout's
 * own defaults show for anything not given.
 */
package com.ixvovex.cc.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvovex.cc.R;

public class CommonEmptyView extends FrameLayout {
    /**
     * Kept so callers can change the text or button after construction through the getters.
     */
    public TextView tvEmpty;
    public Button btnOption;

    public CommonEmptyView(@NonNull Context context) {
        super(context);
        setupViews(context, null, 0, null, null);
    }

    public CommonEmptyView(@NonNull Context context, String emptyText) {
        super(context);
        setupViews(context, emptyText, 0, null, null);
    }

    public CommonEmptyView(@NonNull Context context, String emptyText, @DrawableRes int topDrawable) {
        super(context);
        setupViews(context, emptyText, topDrawable, null, null);
    }

    public CommonEmptyView(@NonNull Context context, String emptyText, String optionText, OnClickListener onOptionClickListener) {
        super(context);
        setupViews(context, emptyText, 0, optionText, onOptionClickListener);
    }

    public CommonEmptyView(@NonNull Context context, String emptyText, @DrawableRes int topDrawable, String optionText, OnClickListener onOptionClickListener) {
        super(context);
        setupViews(context, emptyText, topDrawable, optionText, onOptionClickListener);
    }

    private void setupViews(@NonNull Context context, String emptyText, @DrawableRes int topDrawable, String optionText, OnClickListener onOptionClickListener) {
        // Inflating with this view as root attaches the layout directly, so tvEmpty and btnOption
        // are found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_list_empty, this);
        tvEmpty = view.findViewById(R.id.tv_empty);
        btnOption = view.findViewById(R.id.btn_option);
        // Null or empty text leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(emptyText)) {
            tvEmpty.setText(emptyText);
        }
        // 0 is the no-drawable value the shorter constructors pass; a real id is drawn above the
        // text at its intrinsic size.
        if (topDrawable != 0) {
            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, topDrawable, 0, 0);
        }
        // The button is shown only when both a listener and non-empty text are given; otherwise
        // its visibility stays as the layout sets it.
        if (onOptionClickListener != null && !TextUtils.isEmpty(optionText)) {
            btnOption.setOnClickListener(onOptionClickListener);
            btnOption.setText(optionText);
            btnOption.setVisibility(VISIBLE);
        }
    }

    public Button getBtnOption() {
        return btnOption;
    }

    public TextView getTvEmpty() {
        return tvEmpty;
    }
}
