package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.data.db.Resettable;
import app.proxy.n3;

/**
 * One entry of AdBundle's "data": a type ("image" for a banner) and its banner items.
 */
public class AdItem extends n3 implements Resettable {

    @SerializedName("type")
    public String type;

    @SerializedName("items")
    public List<BannerItem> items;

    public String getType() {
        return type;
    }

    public List<BannerItem> getItems() {
        return items;
    }

    /**
     * The banner items are plain values kept with this entry, so deleting the entry removes them.
     */
    @Override
    public void deleteAll() {
        O5();
    }
}
