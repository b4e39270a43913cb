/*
 * Uses the same JSON keys as UserProfile minus friends, plus isnew as a string. The two classes
 * share no type, so a field change in one is not reflected in the other.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserProfileWithNewFlag {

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

    @SerializedName("isnew")
    public String isNew;
}
