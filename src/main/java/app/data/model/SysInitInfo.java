package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Init data sent with the account: the address of the fish game page.
 */
public class SysInitInfo {

    @SerializedName("fish_url")
    public String fishUrl;

    public String getFishUrl() {
        return fishUrl;
    }
}
