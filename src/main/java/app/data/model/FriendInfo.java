/*
 * A Gson-mapped friend record whose fields are all strings. Only the status can change after
 * parsing.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A friend shown on the home list. status is "0" before greeting and "1" after.
 */
public class FriendInfo {

    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    /**
     * JSON "signtext" is read into signature.
     */
    @SerializedName("signtext")
    public String signature;

    @SerializedName("name_color")
    public String nameColor;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("status")
    public String status;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getNameColor() {
        return nameColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the status string as received; it is null when the answer has no "status".
     */
    public String getGreetStatus() {
        return status;
    }

    /**
     * Changes only this object; nothing is sent to the backend.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
