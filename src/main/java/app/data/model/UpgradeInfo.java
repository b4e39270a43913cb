/*
 * Carries an app update notice from JSON: an integer upgrade flag, a download address, version,
 * title and description. The n1 accessors map k0/g0 to upgradeFlag, s1/n2 to downloadUrl, t2/M1 to
 * version, r/n to title and q/l to description.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.n3;

public class UpgradeInfo extends n3 implements g.b.n1 {

  /**
   * upgradeFlag keeps the raw integer; no meaning is given to its values here.
   */
  @SerializedName("upgrade")
  public int upgradeFlag;

  @SerializedName("download")
  public String downloadUrl;

  @SerializedName("version")
  public String version;

  @SerializedName("title")
  public String title;

  @SerializedName("description")
  public String description;

    public UpgradeInfo(){
      if (this instanceof g.b.q5.l_2) {
        ((g.b.q5.l_2) this).J0();
      }
    }

  @Override
  public int k0() {
    return upgradeFlag;
  }

  @Override
  public String s1() {
    return downloadUrl;
  }

  @Override
  public String t2() {
    return version;
  }

  @Override
  public String r() {
    return title;
  }

  @Override
  public String q() {
    return description;
  }

  @Override
  public void g0(int upgradeFlag) {
    this.upgradeFlag = upgradeFlag;
  }

  @Override
  public void n2(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  @Override
  public void M1(String version) {
    this.version = version;
  }

  @Override
  public void n(String title) {
    this.title = title;
  }

  @Override
  public void l(String description) {
    this.description = description;
  }
}
