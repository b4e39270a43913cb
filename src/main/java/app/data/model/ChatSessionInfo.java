/*
 * Represents one chat session row from JSON: name, user id, icon, two unread counters, a dot
 * marker, and target and is_their strings. The w3 accessors map l/h to name, m/i to userId, n/k to
 * icon, h0/s to unreadCount, r0/r to nimUnreadCount, N0/O to dot, o/j to target and z0/c0 to
 * isTheir.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.n3;
import app.proxy.w3;

public class ChatSessionInfo extends n3 implements w3 {
  @SerializedName("name")
  public String name;

  /**
   * 用户ID
   */
  @SerializedName("userid")
  public String userId;

  @SerializedName("icon")
  public String icon;

  /**
   * 未读信息数量
   */
  @SerializedName("unread")
  public int unreadCount;

  /**
   * NIM 未读消息数量
   */
  @SerializedName("nimUnread")
  public int nimUnreadCount;

  /**
   * 表示小红点
   */
  @SerializedName("dot")
  public String dot;

  /**
   * target and is_their are kept as raw strings; nothing here parses them.
   */
  @SerializedName("target")
  public String target;

  @SerializedName("is_their")
  public String isTheir;

  @Override
  public String o() {
    return target;
  }

  @Override
  public String z0() {
    return isTheir;
  }

  @Override
  public void i(String userId) {
    this.userId = userId;
  }

  @Override
  public String n() {
    return icon;
  }

  @Override
  public void k(String icon) {
    this.icon = icon;
  }

  @Override
  public int h0() {
    return unreadCount;
  }

  /**
   * unreadCount and nimUnreadCount come from separate keys and are stored separately; nothing here
   * adds them together.
   */
  @Override
  public void s(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  @Override
  public String l() {
    return name;
  }

  @Override
  public void h(String name) {
    this.name = name;
  }

  @Override
  public String m() {
    return userId;
  }

  @Override
  public void c0(String isTheir) {
    this.isTheir = isTheir;
  }

  @Override
  public void j(String target) {
    this.target = target;
  }

  @Override
  public String N0() {
    return dot;
  }

  @Override
  public void O(String dot) {
    this.dot = dot;
  }

  @Override
  public int r0() {
    return nimUnreadCount;
  }

  @Override
  public void r(int nimUnreadCount) {
    this.nimUnreadCount = nimUnreadCount;
  }

  public ChatSessionInfo() {
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
  }
}
