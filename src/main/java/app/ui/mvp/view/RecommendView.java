package app.ui.mvp.view;

import app.data.model.BannerInfo;

import java.util.List;

/**
 * What RecommendPresenter answers to the recommend header.
 */
public interface RecommendView {

    void setRecommendList(List<BannerInfo> list);

    void appendRecommendList(List<BannerInfo> list);

    void onTipMsg(int msg);

    void onTipMsg(String msg);
}
