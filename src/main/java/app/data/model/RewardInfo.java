/*
 * Holds a reward's amount as a string, its text content and a ButtonInfo.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.rabbit.modellib.data.model.ButtonInfo;

public class RewardInfo {

    @SerializedName("money")
    public String money;

    @SerializedName("content")
    public String content;

    @SerializedName("button")
    public ButtonInfo button;
}
