/*
 * Header above the home list that shows a three-column grid of recommended entries and opens one
 * when tapped. init sets up the grid, its adapter and a RecommendPresenter. refreshPresenter
 * passes dataCount and 3 to the presenter; lists then arrive through setRecommendList or
 * appendRecommendList, which fill the adapter and show or hide the header. A tap either dispatches
 * the entry's link or opens the detail screen for its target id.
 */
package com.ixvovex.cc.module.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingan.baselibs.base.BaseFrameView;
import com.ixvovex.cc.R;

import app.core.util.DisplayUtils;
import app.data.model.BannerInfo;
import app.ui.Navigator;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.home.ItemClickStateCallback;
import app.ui.home.adapter.RecommendAdapter;
import app.core.link.LinkDispatcher;
import app.ui.mvp.presenter.RecommendPresenter;
import app.ui.mvp.view.RecommendView;

import java.util.List;

public class HomeRecommendHeadView extends BaseFrameView implements RecommendView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by HomeRecommendHeadView_ViewBinding.
     */
    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;
    public RecommendAdapter adapter;

    /**
     * Running count sent with each recommendation request. It grows by 3 for each non-null list
     * received, whatever that list's size, and setRecommendList first resets it to 0. For example,
     * a set followed by two appends gives 3, 6, then 9.
     */
    public int dataCount;

    public RecommendPresenter presenter;

    public HomeRecommendHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_home_recommend_head;
    }

    @Override
    public void init() {
        super.init();
        // The header and its grid are kept from taking focus, and the grid does no nested
        // scrolling, so scrolling stays with the outer list.
        setFocusableInTouchMode(false);
        rv_recommend.setOverScrollMode(OVER_SCROLL_NEVER);
        rv_recommend.setFocusable(false);
        rv_recommend.setFocusableInTouchMode(false);
        rv_recommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // 8dp is converted to pixels for the screen density and used as the spacing around the 3
        // columns.
        rv_recommend.addItemDecoration(new GridSpacingDecoration(3, DisplayUtils.dp2px(getContext(), 8)));
        rv_recommend.setNestedScrollingEnabled(false);
        adapter = new RecommendAdapter();
        adapter.setOnItemClickListener(this);
        rv_recommend.setAdapter(adapter);
        presenter = new RecommendPresenter(this);
    }

    /**
     * A null or empty list hides the header; any other list replaces the entries and shows the
     * header. An empty list still adds 3 to dataCount, but a null list leaves it at 0.
     */
    public void setRecommendList(List<BannerInfo> list) {
        dataCount = 0;
        if(list != null){
            dataCount += 3;
            if (list.isEmpty()) {
                setVisibility(View.GONE);
            } else {
                adapter.setNewData(list);
                setVisibility(View.VISIBLE);
            }
        }else{
            setVisibility(View.GONE);
        }

    }

    /**
     * A non-empty list replaces the shown entries through setNewData and shows the header. A null
     * or empty list leaves both the data and the visibility unchanged, but only a null list leaves
     * dataCount as it was.
     */
    @Override
    public void appendRecommendList(List<BannerInfo> list) {
        if(list != null){
            dataCount += 3;
            if (!list.isEmpty()) {
                adapter.setNewData(list);
                setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires that the view was created with an Activity context; any other context
        // throws ClassCastException here.
        Activity activity = (Activity) getContext();
        if (activity == null) return;
        BannerInfo banner = this.adapter.getItem(position);
        if (banner != null) {
            // The callback is told to hide its loading state before navigating; without a callback
            // the tap still navigates.
            if (itemClickCallback != null) {
                itemClickCallback.hideLoading();
            }
            // A non-empty link takes priority over the target id.
            if (!TextUtils.isEmpty(banner.getLink())) {
                LinkDispatcher.dispatch(activity, banner.getLink());
            } else {
                Navigator.openDetail(activity, banner.getTargetId());
            }
        }
    }

    /**
     * Optional: set through setItemClickStateCallback and may stay null.
     */
    public ItemClickStateCallback itemClickCallback;

    public void setItemClickStateCallback(ItemClickStateCallback itemClickMonitor) {
        itemClickCallback = itemClickMonitor;
    }

    /**
     * HomeFragment.onRefresh calls this on every refresh, passing the current dataCount.
     */
    public void refreshPresenter() {
        presenter.loadRecommendList(dataCount, 3);
    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void onTipMsg(String msg) {

    }
}
