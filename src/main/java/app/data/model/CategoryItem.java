/*
 * Describes one category from JSON: id, name, a default-selection flag, a description and an
 * extended description, plus a priority number. The accessors pair E5/M0 with cid, l/h with name,
 * g2/u0 with selected, O/x with desc, F3/F0 with extDesc and C/t with priority.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.proxy.n3;

public class CategoryItem extends n3 implements g.b.f0 {

  /**
   * 分类ID
   */
  @SerializedName("cid")
  public String cid;

  /**
   * 分类名称
   */
  @SerializedName("name")
  public String name;

  /**
   * 标识该分类是默认选中的分类
   */
  @SerializedName("selected")
  public int selected;


  /**
   * 描述
   */
  @SerializedName("desc")
  public String desc;

  /**
   * 扩展描述
   */
  @SerializedName("extdesc")
  public String extDesc;

  @Expose
  public int priority;

  @Override
  public String E5() {
    return cid;
  }

  @Override
  public void M0(String cid) {
    this.cid = cid;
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
  public int g2() {
    return selected;
  }

  @Override
  public void u0(int selected) {
    this.selected = selected;
  }

  public CategoryItem() {
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
  }

  @Override
  public String O() {
    return desc;
  }

  @Override
  public void x(String desc) {
    this.desc = desc;
  }

  @Override
  public String F3() {
    return extDesc;
  }

  @Override
  public void F0(String extDesc) {
    this.extDesc = extDesc;
  }

  @Override
  public int C() {
    return priority;
  }

  @Override
  public void t(int priority) {
    this.priority = priority;
  }
}
