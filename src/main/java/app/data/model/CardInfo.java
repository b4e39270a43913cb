/*
 * Holds a card's name, icon address and description from JSON, with the w1 accessors mapping l/h
 * to name, U/D to image and O/x to desc.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.n3;

public class CardInfo extends n3 implements g.b.w1 {

  /**
   * 卡片名
   */
  @SerializedName("name")
  public String name;


  /**
   * 卡片icon地址
   */
  @SerializedName("image")
  public String image;


  /**
   * 描述
   */
  @SerializedName("desc")
  public String desc;

  /**
   * J0 is called only when the runtime object is also an l_2; a plain CardInfo does nothing here.
   */
  public CardInfo(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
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
  public String U() {
    return image;
  }

  @Override
  public void D(String image) {
    this.image = image;
  }

  @Override
  public String O() {
    return desc;
  }

  @Override
  public void x(String desc) {
    this.desc = desc;
  }
}
