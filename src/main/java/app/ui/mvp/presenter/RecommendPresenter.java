package app.ui.mvp.presenter;

import app.data.model.BannerInfo;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.ui.mvp.view.RecommendView;

import java.util.List;

/**
 * Loads the recommend entries of the home header for RecommendView.
 */
public class RecommendPresenter {

    private final RecommendView view;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
    }

    /** Loads count entries from offset: the first ones set the header's list, later ones append to it. */
    public void loadRecommendList(final int offset, int count) {
        DataRepository.getRecommendList(offset, count).subscribe(new ApiCallback<List<BannerInfo>>() {
            @Override
            public void onSuccess(List<BannerInfo> list) {
                if (offset == 0) {
                    view.setRecommendList(list);
                } else {
                    view.appendRecommendList(list);
                }
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }
}
