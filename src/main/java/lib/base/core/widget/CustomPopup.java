/*
 * Builder collects the content view, size, focus, outside-touch and dim settings, and build()
 * hands them to the constructor, which passes the view, size and focus to PopupWindow and applies
 * the rest. The dim works through the host window's alpha: prepare() lowers it, and the dismiss
 * listener set in the constructor puts it back to 1. Both steps touch the window only when the
 * context is an Activity.
 */
package lib.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by its Builder. prepare() dims the activity behind it by the dim amount
 * (0 leaves it as it is); dismissing lifts the dim.
 */
public class CustomPopup extends PopupWindow {
    public Context context;
    public float dimAmount;

    public CustomPopup(Builder builder) {
        super(builder.view, builder.width, builder.height, builder.focusable);
        context = builder.context;
        dimAmount = builder.dimAmount;
        setOutsideTouchable(builder.outsideTouchable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets to fully opaque rather than to whatever alpha the window had before
                // prepare(), so any earlier alpha setting is lost.
                setWindowAlpha(1f);
            }
        });
    }

    /** Applies the dim amount to the activity's window; call before showing. */
    public void prepare() {
        // With a dim amount of 0.3 the window alpha becomes 0.7; the default of 0 leaves it at 1.
        setWindowAlpha(1f - dimAmount);
    }

    public void setWindowAlpha(float alpha) {
        // Any other context, such as an application context, makes this a no-op, so no dim is
        // applied or lifted.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        public Context context;
        public View view;
        public boolean focusable;
        public boolean outsideTouchable;
        public float dimAmount;
        /**
         * Without setSize the popup wraps its content in both directions.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** 0 = no dim, 1 = the activity fully hidden. */
        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopup build() {
            return new CustomPopup(this);
        }
    }
}
