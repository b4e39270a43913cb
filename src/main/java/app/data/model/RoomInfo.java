/*
 * Describes a room and its owner from JSON. The offered rates are parsed into RateOption entries
 * under rate_list, while gender and userid stay strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomInfo {

    @SerializedName("room_name")
    public String roomName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("userid")
    public String userId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("supei")
    public String supei;

    @SerializedName("female_text")
    public String femaleText;

    @SerializedName("rate_list")
    public List<RateOption> rateList;
}
