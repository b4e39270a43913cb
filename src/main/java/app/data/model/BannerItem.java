/*
 * Carries one banner from JSON: id, image url, status, display order and link; getImageUrl and
 * getLinkUrl return url and link unchanged.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BannerItem {

    @SerializedName("id")
    public String id;

    @SerializedName("url")
    public String url;

    @SerializedName("status")
    public String status;

    @SerializedName("order")
    public int order;

    @SerializedName("link")
    public String link;

    public String getImageUrl() {
        return url;
    }

    public String getLinkUrl() {
        return link;
    }
}
