package com.rabbit.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * An image reference: its address.
 */
public class IconInfo {

    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
