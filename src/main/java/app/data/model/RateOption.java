/*
 * One selectable rate option from JSON. Every field stays a string, including price and
 * is_checked, and none is parsed here.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class RateOption {

    @SerializedName("supei_id")
    public String supeiId;
    @SerializedName("price")
    public String price;
    @SerializedName("price_text")
    public String priceText;
    @SerializedName("success_tips")
    public String successTips;
    @SerializedName("tip")
    public String tip;
    @SerializedName("is_checked")
    public String isChecked;
}
