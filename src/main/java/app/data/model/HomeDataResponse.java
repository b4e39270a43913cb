/*
 * Holds a response with two lists, top_list as ChatSessionInfo entries and data as FriendInfo
 * entries, reached through A2/f and I3/o, which take and return them untyped.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.j3;
import app.proxy.n3;
import app.proxy.y3;

public class HomeDataResponse extends n3 implements y3 {

  @SerializedName("top_list")
  public j3<ChatSessionInfo> topList;

  @SerializedName("data")
  public j3<FriendInfo> dataList;

  public HomeDataResponse(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
  }

  @Override
  public j3 A2() {
    return topList;
  }

  @Override
  public void f(j3 topList) {
    this.topList = topList;
  }

  @Override
  public j3 I3() {
    return dataList;
  }

  @Override
  public void o(j3 dataList) {
    this.dataList = dataList;
  }
}
