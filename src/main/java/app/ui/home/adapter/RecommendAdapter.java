/*
 * Binds each BannerInfo of the home header's recommend row to the item_home_recommend layout by
 * loading the entry's image into iv_recommend.
 */
package app.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovex.cc.R;

import app.base.util.image.ImageLoadUtil;
import app.data.model.BannerInfo;

/**
 * The recommend entries of the home header: one image each.
 */
public class RecommendAdapter extends BaseQuickAdapter<BannerInfo, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_home_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerInfo item) {
        // The image address goes to ImageLoadUtil as it is; no other field of the entry is shown.
        ImageLoadUtil.load(item.getImage(), (ImageView) helper.getView(R.id.iv_recommend));
    }
}
