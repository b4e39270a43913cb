/*
 * Holds one UserSummary under userinfo plus a list of them under list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取用户列表接口
 */
public class UserListResponse {

    @SerializedName("userinfo")
    public UserSummary userInfo;

    @SerializedName("list")
    public List<UserSummary> list;
}
