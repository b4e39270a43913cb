/*
 * Carries a menu entry's icon, label and target as plain JSON strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class MenuItem {

    @SerializedName("icon")
    public String icon;

    @SerializedName("label")
    public String label;

    @SerializedName("target")
    public String target;
}
