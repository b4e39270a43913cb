/*
 * Runs a fish-pond game screen over a FishPond state read from UserCenter. Buying spends coins for
 * a new fish, feeding spends food and enlarges every fish view, and selling removes a fish for
 * coins and experience. Each action changes the state, redraws through refreshUi or updateFoodUi,
 * and writes the state back with saveState, which also runs on destroy. refreshUi throws away and
 * rebuilds one animated YuImageView per fish; fish views are removed on pause or hide and rebuilt
 * on resume or show.
 */
package com.ixvovex.cc.yu;

import android.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvovex.cc.R;
import com.ixvovex.cc.base.BaseMainFragment;

import app.core.util.DisplayUtils;
import lib.common.ui.adapter.FishAdapter;
import lib.base.core.widget.CustomPopup;
import lib.model.core.data.manager.UserCenter;

import app.data.model.AquariumPet;
import app.data.model.FishPond;

import java.util.ArrayList;
import java.util.List;

public class YuFragment extends BaseMainFragment {
    @BindView(R.id.yu_rl)
    public RelativeLayout yu_rl;
    @BindView(R.id.buy_iv)
    public ImageView buy_iv;
    @BindView(R.id.feed_iv)
    public ImageView feed_iv;
    @BindView(R.id.level_tv)
    public TextView level_tv;
    @BindView(R.id.exp_tv)
    public TextView exp_tv;
    @BindView(R.id.num_tv)
    public TextView num_tv;
    @BindView(R.id.coin_tv)
    public TextView coin_tv;
    @BindView(R.id.food_tv)
    public TextView food_tv;
    @BindView(R.id.yu_bottom_ll)
    public LinearLayout yu_bottom_ll;
    @BindView(R.id.fish_rv)
    public RecyclerView fish_rv;
    public FishAdapter fishAdapter;
    /**
     * Starts true and is set false at the end of initView, so onResume and onHiddenChanged redraw
     * only after initView has read the state; once false it stays false.
     */
    public boolean dataLoaded = true;
    public CustomPopup rulePopup;
    public View ruleView;
    /**
     * Shared game state; every change below goes through this object and is persisted with
     * saveState.
     */
    public FishPond yuState;
    /**
     * The fish views currently on screen; feeding counts and enlarges exactly these, so the list
     * is empty between a pause and the next refresh.
     */
    public List<YuImageView> fishViews = new ArrayList<>();

    @Override
    public boolean isOptionEnabled() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_yu;
    }

    @Override
    public void init() {

    }

    /**
     * Each view's animation is cleared before it is removed, then the list is emptied.
     */
    public void clearFishViews() {
        for (int i = 0; i < fishViews.size(); i++) {
            YuImageView yuImageView = fishViews.get(i);
            yuImageView.clearAnimation();
            yu_rl.removeView(yuImageView);
        }
        fishViews.clear();
    }

    @Override
    public void initView() {
        yuState = UserCenter.getInstance().getFishPond();
        refreshUi();
        dataLoaded = false;
    }

    public void saveState() {
        UserCenter.getInstance().saveFishPond(yuState);
    }

    /**
     * The adapter and its listeners are built on the first call only; later calls just refresh the
     * existing adapter.
     */
    public void showSellList() {
        yu_bottom_ll.setVisibility(View.VISIBLE);
        if (fishAdapter == null) {
            fishAdapter = new FishAdapter();
            fish_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            fish_rv.setAdapter(fishAdapter);
            fishAdapter.setNewData(yuState.getYuList());
            // Tapping the panel itself hides it.
            yu_bottom_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yu_bottom_ll.setVisibility(View.GONE);
                }
            });
            fishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.sell_btn) {//出售
                        yuState.setYuNum(yuState.getYuNum() - 1);
                        // The price is read before the entry is removed; for example, 200 coins
                        // plus a price of 80 gives 280, along with 100 experience and one fish
                        // fewer.
                        yuState.setCoinNum(yuState.getCoinNum() + yuState.getYuList().get(position).getPrice());
                        yuState.setExp(yuState.getExp() + 100);
                        yuState.getYuList().remove(position);
                        refreshUi();
                        saveState();
                        yu_bottom_ll.setVisibility(View.GONE);
                    }
                }
            });
            fish_rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            fishAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The popup is built on the first call and reused afterwards.
     */
    public void showRulePopup() {
        if (ruleView == null) {
            ruleView = LayoutInflater.from(getContext()).inflate(R.layout.pop_yu_rule, null, false);
            // Width is the screen width less dp2px(90); for example, a 1080-pixel screen less 270
            // gives 810, and the height wraps the content.
            rulePopup = new CustomPopup.Builder(getContext())
                    .setFocusable(true)
                    .setDimAmount(0f)
                    .setView(ruleView)
                    .setSize(DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 90), ActionBar.LayoutParams.WRAP_CONTENT)
                    .build();
            TextView rule_tv = ruleView.findViewById(R.id.rule_tv);
            // Lets long rule text scroll inside the popup.
            rule_tv.setMovementMethod(new ScrollingMovementMethod());
            ruleView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rulePopup.dismiss();
                }
            });
        }
        rulePopup.prepare();
        rulePopup.showAtLocation(yu_rl, Gravity.CENTER, 0, 0);

    }

    public void refreshUi() {
        level_tv.setText("等级：" + yuState.getLevel());
        // The experience target is 100 × 2^level cast to int; for example, level 3 shows "/800".
        exp_tv.setText("经验：" + yuState.getExp() + "/" + (int) (100 * Math.pow(2, yuState.getLevel())));
        num_tv.setText("数量：" + yuState.getYuNum() + "/" + yuState.getYuCount());
        coin_tv.setText("鱼币：" + yuState.getCoinNum());
        updateFoodUi();
        // Buying needs at least 100 coins and a free slot: 150 coins with 4 of 5 fish enables it,
        // while 4 of 4 does not. Disabled buttons are drawn at half alpha.
        buy_iv.setClickable(yuState.getCoinNum() >= 100 && yuState.getYuNum() < yuState.getYuCount());
        buy_iv.setAlpha(buy_iv.isClickable() ? 1f : 0.5f);
        clearFishViews();
        // Reads yuList by index up to yuNum, so the list must hold at least yuNum entries.
        for (int i = 0; i < yuState.getYuNum(); i++) {
            addFishView(yuState.getYuList().get(i));
        }
    }

    public void updateFoodUi() {
        food_tv.setText("鱼食：" + yuState.getYuFood());
        // Feeding needs one food per fish; for example, 3 fish with 2 food disables the button.
        feed_iv.setClickable(yuState.getYuNum() <= yuState.getYuFood());
        feed_iv.setAlpha(feed_iv.isClickable() ? 1f : 0.5f);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the state even when the screen goes away without another action.
        saveState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            // When shown again, fish views are rebuilt, but only after initView has run; when
            // hidden, they are dropped.
            if (!dataLoaded) {
                refreshUi();
            }
        } else {
            clearFishViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fish views are removed here and rebuilt in onResume.
        clearFishViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            refreshUi();
        }
    }

    @OnClick({R.id.buy_iv, R.id.feed_iv, R.id.sell_iv, R.id.rule_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_iv:
                // The clickability set in refreshUi gates this branch; for example, 250 coins
                // become 150, and the new fish is created for the current level and appended.
                yuState.setYuNum(yuState.getYuNum() + 1);
                yuState.setCoinNum(yuState.getCoinNum() - 100);
                AquariumPet fish = AquariumPet.createPet(yuState.getLevel());
                yuState.getYuList().add(fish);
                refreshUi();
                saveState();
                break;
            case R.id.feed_iv:
                // Food drops by the number of fish views; for example, 5 food and 3 fish leave 2.
                // Only the food label and feed button are redrawn.
                yuState.setYuFood(yuState.getYuFood() - fishViews.size());
                for (int i = 0; i < fishViews.size(); i++) {
                    YuImageView yuImageView = fishViews.get(i);
                    yuImageView.enlarge();
                }
                updateFoodUi();
                saveState();
                break;
            case R.id.sell_iv:
                showSellList();
                break;
            case R.id.rule_iv:
                showRulePopup();
                break;
        }
    }

    /**
     * Each view is added to yu_rl, given a YuSportAnim that moves it inside that container, and
     * tracked in fishViews.
     */
    public void addFishView(AquariumPet fishModel) {
        YuImageView fishView = new YuImageView(getContext(), fishModel);
        yu_rl.addView(fishView);
        YuSportAnim yuSportAnim = new YuSportAnim();
        yuSportAnim.setTarget(fishView, yu_rl);
        yuSportAnim.start();
        fishViews.add(fishView);
    }
}
