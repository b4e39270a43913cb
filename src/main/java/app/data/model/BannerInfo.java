package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A recommend entry of the home header: an image that opens a link, or the target's detail page.
 */
public class BannerInfo {

    @SerializedName("image")
    public String image;

    @SerializedName("link")
    public String link;

    @SerializedName("target_id")
    public String targetId;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getTargetId() {
        return targetId;
    }
}
