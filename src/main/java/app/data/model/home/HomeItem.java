package app.data.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.data.model.AdItem;
import app.data.model.FriendInfo;

import java.util.List;

/**
 * One row of the home grid: type 0 holds the image ads, any other type one friend.
 */
public class HomeItem implements MultiItemEntity {

    public int itemType;

    public List<AdItem> banners;

    public FriendInfo friend;

    public HomeItem(List<AdItem> banners) {
        this.itemType = 0;
        this.banners = banners;
    }

    public HomeItem(int itemType, FriendInfo friend) {
        this.itemType = itemType;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
