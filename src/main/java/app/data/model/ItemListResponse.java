/*
 * Wraps the JSON data array as a list of ItemInfo.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse {

    @SerializedName("data")
    public List<ItemInfo> dataList;
}
