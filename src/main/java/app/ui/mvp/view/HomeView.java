package app.ui.mvp.view;

import app.data.model.BannerInfo;
import app.data.model.ChatSessionInfo;
import app.data.model.FloatAdInfo;
import app.data.model.home.HomeItem;

import java.util.List;

/**
 * What HomePresenter answers to the home screen.
 */
public interface HomeView {

    void onLoadComplete();

    void setRefreshing(boolean tip);

    void showTipDialog(String msg);

    void hideLoading();

    void onTipMsg(int msg);

    void onTipMsg(String msg);

    void onLoadFailed(String msg, boolean isRefresh);

    void onBannerLoaded(List<BannerInfo> banners);

    /** The first page: the image-ad row (when there are image ads), then one row per friend. */
    void onDataReady(List<HomeItem> items, List<ChatSessionInfo> topList, List<BannerInfo> banners, FloatAdInfo floatAd);

    /** A further page; empty past the end. */
    void showMoreData(List<HomeItem> items);

    /** The greet clip for the friend at position. */
    void onAudioItemClick(String url, String duration, String account, int position);
}
