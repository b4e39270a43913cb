/*
 * Holds a user profile from JSON. User id and gender are numbers, while age, coin balance, dates
 * and distance stay strings. It also carries a list of FriendInfo.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {

    @SerializedName("userid")
    public int userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public int gender;

    @SerializedName("age")
    public String age;

    @SerializedName("signtext")
    public String signText;

    @SerializedName("goldcoin")
    public String goldCoin;

    @SerializedName("isfollowed")
    public int isFollowed;

    @SerializedName("dateline")
    public String dateline;

    @SerializedName("distance")
    public String distance;

    @SerializedName("lastlogin")
    public String lastLogin;

    @SerializedName("friends")
    public List<FriendInfo> friends;

    /**
     * Returns the friends list itself, or null when the JSON had no friends key.
     */
    public List<FriendInfo> getFriendList() {
        return friends;
    }
}
