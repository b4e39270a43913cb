/*
 * Stores an account with id as the Realm primary key: credentials, several tokens, user id,
 * gender, a setup flag, mobile number and nested SysInitInfo. The s1 accessors map s/c to id, A/r
 * to userName, N2/d1 to password, p1/o2 to token, m/i to userId, E4/e2 to ftoken, x2/Q0 to
 * imToken, r2/a to sysInit, H/b to gender, U0/l to setInfo and I1/J1 to mobile.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.n3;

import io.realm.annotations.PrimaryKey;

public class UserAccount extends n3 implements g.b.s1 {
  @PrimaryKey
  public int id;

  @SerializedName("username")
  public String userName;

  @SerializedName("password")
  public String password;

  @SerializedName("token")
  public String token;

  @SerializedName("userid")
  public String userId;

  @SerializedName("ftoken")
  public String ftoken;

  @SerializedName("imtoken")
  public String imToken;

  @SerializedName("setinfo")
  public int setInfo;

  @SerializedName("gender")
  public int gender;

  @SerializedName("sysinit")
  public SysInitInfo sysInit;

  @SerializedName("mobile")
  public String mobile;

  public UserAccount(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
      // This runs after the l_2 check, so each new account starts with id 1. Gson uses a no-args
      // constructor when one exists, so parsed accounts keep id 1 unless the JSON has an id key.
      c(1);
  }

  @Override
  public int s() {
    return id;
  }

  @Override
  public String A() {
    return userName;
  }

  @Override
  public void r(String userName) {
    this.userName = userName;
  }

  @Override
  public String I1() {
    return mobile;
  }

  @Override
  public void J1(String mobile) {
    this.mobile = mobile;
  }

  @Override
  public String N2() {
    return password;
  }

  @Override
  public void d1(String password) {
    this.password = password;
  }

  @Override
  public String p1() {
    return token;
  }

  @Override
  public void o2(String token) {
    this.token = token;
  }

  @Override
  public String m() {
    return userId;
  }

  @Override
  public void i(String userId) {
    this.userId = userId;
  }

  @Override
  public String E4() {
    return ftoken;
  }

  @Override
  public void e2(String ftoken) {
    this.ftoken = ftoken;
  }

  @Override
  public String x2() {
    return imToken;
  }

  @Override
  public SysInitInfo r2() {
    return sysInit;
  }

  @Override
  public void a(SysInitInfo sysInit) {
    this.sysInit = sysInit;
  }

  @Override
  public void Q0(String imToken) {
    this.imToken = imToken;
  }

  @Override
  public int H() {
    return gender;
  }

  @Override
  public void b(int gender) {
    this.gender = gender;
  }

  @Override
  public void c(int id) {
    this.id = id;
  }

  @Override
  public int U0() {
    return setInfo;
  }

  @Override
  public void l(int setInfo) {
    this.setInfo = setInfo;
  }

  /**
   * getFtoken and setFtoken route through E4 and e2.
   */
  public String getFtoken() {
    return E4();
  }

  public void setFtoken(String ftoken) {
    e2(ftoken);
  }

}
