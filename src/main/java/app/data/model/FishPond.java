/*
 * Stores the fish pond game state: coins, fish counts, level, food, experience and the list of
 * AquariumPet entries. The constructor gives each new pond an empty pet list. createDefault builds
 * a starting pond and seeds one pet chosen by its level. The get and set wrappers route through
 * the m5 accessors.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.db.Resettable;
import app.proxy.j3;
import app.proxy.m5;
import app.proxy.n3;

public class FishPond extends n3 implements Resettable, m5 {


  //金币数量
  @SerializedName("coin_num")
  public int coinNum;

  @SerializedName("yu_num")
  public int yuNum;

  @SerializedName("level")
  public int level;

  //鱼食
  @SerializedName("yu_food")
  public int yuFood;

  //经验
  @SerializedName("exp")
  public int exp;

  //鱼
  @SerializedName("yu_list")
  public j3<AquariumPet> yuList;

  //宠物数量
  @SerializedName("yu_count")
  public int yuCount;

  public FishPond(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
    // Assigning the list here means q1() is not null right after construction, which createDefault
    // relies on when it adds a pet.
    D(new j3<>());
  }

  public static FishPond createDefault(){
    FishPond pond = new FishPond();
    // Starting state: 100 coins, yuNum 1, yuCount 2, level 1, exp 0, food 2.
    pond.c0(100);
    pond.x(1);
    pond.y(2);
    pond.d(1);
    pond.w(0);
    pond.h0(2);
    // Level must be set by d(1) before this line. createPet(1) yields the pet with price 180 and
    // type 1, while a level of 0 would give a pet with only defaults.
    AquariumPet pet = AquariumPet.createPet(pond.J());
    pond.q1().add(pet);
    return pond;
  }

  @Override
  public void deleteAll() {
    // Only O5() is called; the pets in yuList are not visited here.
    O5();
  }

  @Override
  public int Q2() {
    return coinNum;
  }

  @Override
  public void c0(int coinNum) {
    this.coinNum = coinNum;
  }

  @Override
  public int F2() {
    return yuNum;
  }

  @Override
  public void x(int yuNum) {
    this.yuNum = yuNum;
  }

  @Override
  public int u5() {
    return yuCount;
  }

  @Override
  public void y(int yuCount) {
    this.yuCount = yuCount;
  }

  @Override
  public int J() {
    return level;
  }

  @Override
  public void d(int level) {
    this.level = level;
  }

  @Override
  public int J2() {
    return yuFood;
  }

  @Override
  public void h0(int yuFood) {
    this.yuFood = yuFood;
  }

  @Override
  public int m2() {
    return exp;
  }

  @Override
  public void w(int exp) {
    this.exp = exp;
  }

  @Override
  public j3<AquariumPet> q1() {
    return yuList;
  }

  @Override
  public void D(j3<AquariumPet> yuList) {
    this.yuList = yuList;
  }

  public int getCoinNum() {
    return Q2();
  }

  public void setCoinNum(int coinNum) {
    c0(coinNum);
  }

  public int getYuNum() {
    return F2();
  }

  public void setYuNum(int yuNum) {
    x(yuNum);
  }

  /**
   * getLevel and getYuCount have no wrapper setters; use d and y directly.
   */
  public int getLevel() {
    return J();
  }

  public int getExp() {
    return m2();
  }

  public void setExp(int exp) {
    w(exp);
  }

  public int getYuFood() {
    return J2();
  }

  public void setYuFood(int yuFood) {
    h0(yuFood);
  }

  public int getYuCount() {
    return u5();
  }

  public j3<AquariumPet> getYuList() {
    return q1();
  }

}
