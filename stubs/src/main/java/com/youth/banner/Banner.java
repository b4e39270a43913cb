// Stand-in for the Banner library's view (com.youth.banner.Banner): a pager of item images, one page at a time.
package com.youth.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items as swipeable pages; each page's image is drawn by the ImageLoader. Set up with
 * c(int) indicator position, a(int) indicator style, b(List) items, a(ImageLoader), then a() to show.
 */
public class Banner extends FrameLayout {

    /** Indicator positions for c(int). */
    public static final int INDICATOR_START = 5, INDICATOR_CENTER = 6, INDICATOR_END = 7;

    /** Indicator styles for a(int): none, or a dot per page. */
    public static final int STYLE_NONE = 0, STYLE_DOTS = 1;

    private final ViewPager pager;
    private final TextView indicator;
    private final List<Object> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private d.b0.a.f.a_2 clickListener;
    private int indicatorPosition = INDICATOR_CENTER;
    private int style = STYLE_NONE;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xffffffff);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /** Where the indicator sits at the bottom: INDICATOR_START, INDICATOR_CENTER or INDICATOR_END. */
    public Banner c(int position) {
        indicatorPosition = position;
        return this;
    }

    /** Indicator style: STYLE_NONE or STYLE_DOTS. */
    public Banner a(int style) {
        this.style = style;
        return this;
    }

    /** The items, one page each, handed to the ImageLoader as they are. */
    public Banner b(List<?> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        return this;
    }

    public Banner a(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Builds the pages from the current items and shows the first one. */
    public Banner a() {
        pager.setAdapter(new PageAdapter(new ArrayList<>(items)));
        updateIndicator();
        return this;
    }

    public void setOnBannerClickListener(d.b0.a.f.a_2 listener) {
        clickListener = listener;
    }

    private void updateIndicator() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (style == STYLE_NONE || count == 0) {
            indicator.setVisibility(GONE);
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            dots.append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        int horizontal = indicatorPosition == INDICATOR_START ? Gravity.START
                : indicatorPosition == INDICATOR_END ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.setVisibility(VISIBLE);
        indicator.requestLayout();
    }

    private class PageAdapter extends PagerAdapter {
        private final List<Object> pages;

        PageAdapter(List<Object> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.a(position + 1);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.a(container.getContext(), pages.get(position), image);
            }
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
