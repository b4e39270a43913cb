/*
 * Holds one name and value string pair from JSON; the p1 accessors map l/h to name and w/y to
 * value.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.proxy.n3;

public class KeyValueItem extends n3 implements g.b.p1 {

  @SerializedName("name")
  public String name;

  @SerializedName("value")
  public String value;

  /**
   * As in the other models, J0 runs only for instances that are also an l_2.
   */
  public KeyValueItem(){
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
  public String w() {
    return value;
  }

  @Override
  public void y(String value) {
    this.value = value;
  }
}
