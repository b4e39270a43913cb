/*
 * Holds a compact user entry from JSON. Unlike UserProfile, gender and userid are strings here,
 * goldnum also stays a string, and isoptimal is the only integer field.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    @SerializedName("remark")
    public String remark;

    @SerializedName("gender")
    public String gender;

    @SerializedName("userid")
    public String userId;

    @SerializedName("updatetime")
    public String updateTime;

    @SerializedName("isoptimal")
    public int isOptimal;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("pactext")
    public String pacText;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("goldnum")
    public String goldNum;

    @SerializedName("description")
    public String description;
}
