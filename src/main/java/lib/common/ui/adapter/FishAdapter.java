package lib.common.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovex.cc.R;

import app.data.model.AquariumPet;

/**
 * The sell list of the fish pond: one row per pet with its name, price and a sell button.
 */
public class FishAdapter extends BaseQuickAdapter<AquariumPet, BaseViewHolder> {

    public FishAdapter() {
        super(R.layout.item_yu_fish);
    }

    @Override
    protected void convert(BaseViewHolder helper, AquariumPet item) {
        helper.setText(R.id.name_tv, item.l())
                .setText(R.id.price_tv, "价格：" + item.getPrice())
                .addOnClickListener(R.id.sell_btn);
    }
}
