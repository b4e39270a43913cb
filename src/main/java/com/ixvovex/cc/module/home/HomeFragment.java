/*
 * Home screen fragment that shows a two-column grid of home items under a recommendation header,
 * with pull-to-refresh and paged loading. onCreate reads a stored profile and its friend list.
 * initView then builds the list and either refreshes at once, keyed by the first friend's id, or
 * first fetches the profile over the network to get that id. onRefresh asks HomePresenter for the
 * first page, and the presenter answers through HomeView callbacks such as onDataReady and
 * onLoadFailed. Load-more requests reuse lastId together with pageOffset. Tapping an audio item
 * marks it and hands the clip to AudioSendTask on a background thread.
 */
package com.ixvovex.cc.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvovex.cc.R;
import com.ixvovex.cc.base.BaseMainFragment;
import com.ixvovex.cc.module.home.adapter.HomeNewAdapter;
import com.ixvovex.cc.module.video.VideoChatFragment;

import app.base.utils.PermissionUtils;
import app.base.utils.ToastUtils;
import app.common.widget.LoadingDialog;
import app.data.model.BannerInfo;
import app.data.model.FloatAdInfo;
import app.data.model.ChatSessionInfo;
import app.data.model.FriendInfo;
import app.data.model.UserAccount;
import app.data.model.UserProfile;
import app.data.model.home.HomeItem;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;
import app.data.stat.StatUtils;
import app.ui.Navigator;
import app.ui.dialog.TipDialog;
import app.ui.home.ItemClickStateCallback;
import app.ui.mvp.presenter.HomePresenter;
import app.ui.mvp.view.HomeView;

import app.proxy.e3;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view, load-more listener, item-click callback and refresh listener,
 * so each of these is wired up by passing this.
 */
public class HomeFragment extends BaseMainFragment implements HomeView, BaseQuickAdapter.RequestLoadMoreListener,
        ItemClickStateCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by HomeFragment_ViewBinding. Its parent must be a SwipeRefreshLayout, because initView
     * and setRefreshing cast getParent() to one.
     */
    @BindView(R.id.rv_list)
    public RecyclerView mFriendRecycleView;

    public HomePresenter presenter;

    public HomeNewAdapter adapter;

    public HomeRecommendHeadView headView;


    /**
     * Offset sent with load-more requests. The first page sets it to 20 and every further page adds
     * 20, so after the first page and two more pages it is 60.
     */
    public int pageOffset;

    public UserAccount userAccount;

    /**
     * User id of the first friend in friendList, sent with every page request; while it is null,
     * onRefresh requests nothing.
     */
    public String lastId;

    /**
     * Filled from the stored profile in onCreate or from the network in loadRecommend; only its
     * first entry is read.
     */
    public List<FriendInfo> friendList = null;

    public UserProfile currentUser;

    public LoadingDialog loadingDialog;

    /**
     * Fetches the profile when none was stored, then refreshes if the profile has at least one
     * friend. A null user leaves the previous friendList in place but still sets currentUser to
     * null.
     */
    private void loadRecommend() {
        DataRepository.getUserProfile().subscribe(new ApiCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile user) {
                if(user != null){
                    friendList = user.getFriendList();
                }
                currentUser = user;
                // With no friends there is no lastId, so nothing is requested and the list stays
                // empty.
                if (friendList == null || friendList.isEmpty()) {
                    return;
                }
                lastId = friendList.get(0).getUserId();
                onRefresh();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getContext());
        FragmentActivity activity = getActivity();
        // Without an activity or a logged-in account the method returns before the list is built,
        // leaving adapter and headView unset; onRefresh and onDataReady check adapter for null.
        if (activity == null) return;
        // Keeps an existing presenter if initView runs again.
        if (presenter == null) {
            presenter = new HomePresenter(this);
        }
        userAccount = SessionManager.getUser();
        if (userAccount == null) return;
        headView = new HomeRecommendHeadView(getContext());
        mFriendRecycleView.setNestedScrollingEnabled(true);
        ((SwipeRefreshLayout) mFriendRecycleView.getParent()).setOnRefreshListener(this);
        adapter = new HomeNewAdapter(new ArrayList<HomeItem>());
        adapter.setClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        mFriendRecycleView.setLayoutManager(gridLayoutManager);
        adapter.setOnLoadMoreListener(this, mFriendRecycleView);
        mFriendRecycleView.setAdapter(adapter);
        // Items of type 0 take both columns of the two-column grid; every other type, and any
        // position with no item, takes one column.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                HomeItem item = adapter.getItem(position);
                if (item != null && item.getItemType() == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Reset so that a load-more never uses an offset left over from an earlier view.
        pageOffset = 0;

        // friendList may already be set from onCreate's stored profile, which avoids the network
        // call in loadRecommend.
        if (friendList != null && !friendList.isEmpty()) {
            lastId = friendList.get(0).getUserId();
            onRefresh();
        } else {
            loadRecommend();
        }
    }

    @Override
    public boolean needsLogin() {
        return false;
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void showMoreData(List<HomeItem> items) {
        // A null list changes nothing, not even the load-more footer. An empty list ends paging.
        if (items == null) return;
        adapter.addData(items);
        if (items.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Advances by 20 whatever the page size: a page of 7 items still moves the offset from 20
        // to 40, and so does an empty page.
        pageOffset += 20;
    }

    @Override
    public void setRefreshing(boolean tip) {
        ((SwipeRefreshLayout) mFriendRecycleView.getParent()).setRefreshing(tip);
    }

    @Override
    public void showTipDialog(String msg) {
        new TipDialog(getContext())
                .setTitle("温馨提示")
                .setMessage(msg)
                .setConfirmButton("我确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show(mFriendRecycleView);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTipMsg(int msg) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_live;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void init() {

    }

    /**
     * A failed refresh only closes the loading dialog; a failed load-more marks the adapter's
     * load-more footer as failed. The toast is shown in both cases.
     */
    @Override
    public void onLoadFailed(String msg, boolean isRefresh) {
        ToastUtils.show(msg);
        if (isRefresh) {
            loadingDialog.dismiss();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onBannerLoaded(List<BannerInfo> banners) {

    }

    /**
     * Replaces the whole list with the first page and sets the next offset to 20. The top list,
     * banners and float ad passed in are not used here.
     */
    @Override
    public void onDataReady(List<HomeItem> items, List<ChatSessionInfo> topInfoList, List<BannerInfo> banners, FloatAdInfo floatAdInfo) {
        loadingDialog.dismiss();
        if (adapter != null) {
            adapter.setNewData(items);
            pageOffset = 20;
        }
    }

    /**
     * Sets the tapped item's friend status to "1" and redraws the whole list before checking the
     * URL, so the status changes even when there is no clip to send.
     */
    @Override
    public void onAudioItemClick(String url, String duration, String account, int position) {
        HomeItem item = adapter.getItem(position);
        if (item != null) {
            item.friend.setStatus("1");
        }
        adapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(url)) {
            sendAudioAsync(url, duration, account);
        }
    }

    /**
     * The task runs on a plain background thread.
     */
    public void sendAudioAsync(String url, String duration, String account) {
        new Thread(new AudioSendTask(this, url, account, duration)).start();
    }

    /**
     * The loading dialog opened here once lastId is set is closed by onDataReady or onLoadFailed.
     * Without lastId no page is requested and a pull's spinner stops at once. The header is added
     * only when none is present yet, then asked to reload.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            // The header count check keeps repeated refreshes from stacking several header views.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(headView);
            }
            headView.refreshPresenter();
        }
        if(lastId != null) {
            loadingDialog.show();
            presenter.loadData(lastId, false, userAccount, 0, 1, true);
        } else {
            setRefreshing(false);
        }
    }

    /**
     * Asks for the page at pageOffset, using the same lastId as the first page.
     */
    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreData(lastId, pageOffset, userAccount, 2);

    }

    /**
     * The call starts through the presenter only once the permission request succeeds; a refusal
     * shows a toast and starts nothing.
     */
    @Override
    public void requestCall(final int callType, final String account) {
        PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                presenter.startCall(callType, account);
            }
        }, new PermissionUtils.FailCallback() {
            @Override
            public void onRequestFail(int result) {
                ToastUtils.show("请同意【存储】权限,才可以使用打招呼功能");
            }
        }, new String[][]{d.a0.a.g_2.a_2.i});
    }

    /**
     * Reads the stored UserProfile before the view exists, so that initView can use its friend
     * list without a network call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e3 realm = e3.y();
        currentUser = realm.d(UserProfile.class).g();
        if(currentUser != null){
            // The friend list is taken from the result of realm.a, before the store is closed at
            // the end of this method.
            currentUser = realm.a(currentUser);
        }
        if(currentUser != null){
            friendList = currentUser.getFriendList();
        }
        realm.close();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({R.id.btn_search, R.id.video_iv, R.id.fast_iv, R.id.charge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                Navigator.openSearch(getActivity());
                StatUtils.onEvent(getContext(), "SearchBtn_Click");
                break;
            case R.id.video_iv:
                startActivity(new Intent(getContext(), VideoChatFragment.class));
                break;
            case R.id.fast_iv:
                Navigator.openFastMatch(getActivity(),null,null);
                break;
            // charge_tv opens nothing; it just reruns onRefresh.
            case R.id.charge_tv:
                onRefresh();
                break;
        }
    }
}
