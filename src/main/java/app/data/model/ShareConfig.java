/*
 * Holds the sharing image and per-platform app settings under the weixin and qq keys.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {

    @SerializedName("image")
    public String image;

    @SerializedName("weixin")
    public WeixinConfig weixin;

    @SerializedName("qq")
    public QqConfig qq;

    public static class WeixinConfig {
        @SerializedName("appid")
        public String appId;

        /**
         * The JSON key is spelled secrect. The annotation must keep that spelling for Gson to fill
         * the secret field.
         */
        @SerializedName("secrect")
        public String secret;
    }

    public static class QqConfig {
        @SerializedName("appid")
        public String appId;
    }
}
