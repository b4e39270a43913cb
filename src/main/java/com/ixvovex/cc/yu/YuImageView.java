/*
 * Draws one fish as an animated image tied to its AquariumPet. The pet's type picks the drawable,
 * and its growth multiplier sets the size once the view is laid out. Taps open an info popup, and
 * enlarge grows both the view and the pet's value when the fish is fed.
 */
package com.ixvovex.cc.yu;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvovex.cc.R;

import app.core.util.DisplayUtils;
import lib.base.core.widget.CustomPopup;

import app.data.model.AquariumPet;

public class YuImageView extends AppCompatImageView {
    public AquariumPet fishModel;
    public View popupContent;
    public CustomPopup infoPopup;

    public YuImageView(Context context, AquariumPet fish) {
        super(context);
        this.fishModel = fish;
        setupView();
    }


    /**
     * The content view is inflated once and reused, but a new popup is built on each tap and
     * centred on this view.
     */
    public void showInfoPopup() {
        if (popupContent == null) {
            popupContent = LayoutInflater.from(getContext()).inflate(R.layout.pop_yu_info, null, false);
        }

        infoPopup = new CustomPopup.Builder(getContext())
                .setFocusable(true)
                .setDimAmount(0f)
                .setView(popupContent)
                .setSize(DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 85), ActionBar.LayoutParams.WRAP_CONTENT)
                .build();


        infoPopup.prepare();
        infoPopup.showAtLocation(this, Gravity.CENTER, 0, 0);

    }

    public void enlarge() {
        // Needs layout params, so the view must already be in a parent. The size grows 20% from
        // the measured size, for example from 150 to 180 pixels, and the pet's value rises by 100.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) (getMeasuredWidth() * 1.2);
        params.height = (int) (getMeasuredHeight() * 1.2);
        setLayoutParams(params);
        fishModel.setCurrentValue(fishModel.getCurrentValue() + 100);
    }

    public void setupView() {
        // Type 1 uses the first drawable; every other type uses the second.
        if (fishModel.getType() == 1) {
            setImageResource(R.drawable.home_fish_1);
        } else {
            setImageResource(R.drawable.home_fish_2);
        }
        setScaleType(ImageView.ScaleType.FIT_XY);
        // Both drawables must be frame animations, since the cast fails for any other drawable
        // type.
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.start();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoPopup();
            }
        });
        // Posting waits until the view is attached and measured, since measured sizes are 0 before
        // that; for example, 100 pixels with a multiplier of 1.5 become 150.
        this.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = (int) (getMeasuredWidth() * fishModel.calcGrowthMultiplier());
                layoutParams.height = (int) (getMeasuredHeight() * fishModel.calcGrowthMultiplier());
                setLayoutParams(layoutParams);
            }
        });

    }

}
