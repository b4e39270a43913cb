/*
 * Models one pet in the fish pond game: growth value, base and maximum thresholds, name,
 * description, logo resource, type and price. Only the first six fields have JSON keys; the two
 * thresholds do not. The constructor seeds the growth numbers and createPet fills species data for
 * levels 1 and 2. calcGrowthMultiplier and isFullyGrown then read current, base and max through
 * the accessors.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.pingan.baselibs.R;

import app.proxy.n3;
import app.proxy.o5;

public class AquariumPet extends n3 implements o5 {


  // 当前生长值
  @SerializedName("size")
  public int currentValue;

  // 基础生长值：400
  public int baseValue;

  // 满级生长值
  public int maxValue;

  // 物种名称
  @SerializedName("name")
  public String name;

  // 物种介绍
  @SerializedName("desc")
  public String desc;

  // 物种logo res
  @SerializedName("drawable_logo")
  public int logoRes;

  // 类型
  @SerializedName("type")
  public int type;

  // 物种价格
  @SerializedName("price")
  public int price;

  public AquariumPet(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
    // These setters run after the l_2 check, so each new pet starts at current 400, base 400 and
    // max 600, and isFullyGrown is false until current reaches 600.
    e0(400);
    f0(400);
    U(600);
  }

  public static AquariumPet createPet(int level) {
    AquariumPet pet = new AquariumPet();
    // Any level other than 1 or 2 returns a pet with only the constructor defaults: null name and
    // description, logo 0, price 0 and type 0.
    if (level == 1) {
      pet.h("鲤");
      pet.S(R.drawable.icon_ly_1);
      pet.x("鲤（学名：Cyprinus carpio）是鲤科、鲤属鱼类，鲤为淡水中下层鱼类，杂食。");
      pet.f(180);
      pet.t(level);
    }else if(level == 2){
      pet.h("乌龟");
      pet.S(R.drawable.icon_wg_1);
      pet.x("乌龟（学名：Mauremys reevesii）是龟科、拟水龟属爬行动物");
      pet.f(240);
      pet.t(level);
    }
    return pet;
  }

  @Override
  public int C() {
    return type;
  }

  @Override
  public void t(int type) {
    this.type = type;
  }

  @Override
  public int x() {
    return price;
  }

  @Override
  public void f(int price) {
    this.price = price;
  }

  @Override
  public int k1() {
    return currentValue;
  }

  @Override
  public void e0(int currentValue) {
    this.currentValue = currentValue;
  }

  @Override
  public int y2() {
    return baseValue;
  }

  @Override
  public void f0(int baseValue) {
    this.baseValue = baseValue;
  }

  @Override
  public int L1() {
    return maxValue;
  }

  @Override
  public void U(int maxValue) {
    this.maxValue = maxValue;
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
  public int U2() {
    return logoRes;
  }

  @Override
  public void S(int logoRes) {
    this.logoRes = logoRes;
  }

  @Override
  public String l() {
    return name;
  }

  @Override
  public void h(String name) {
    this.name = name;
  }

  // 计算当前生长阶段倍数
  public float calcGrowthMultiplier() {
    // 计算当前成长阶段（每100点成长值提升一个阶段）
    int growthStage = (k1() - y2()) / 100 + 1;
    
    // 第一阶段（基础阶段）倍数为1.0
    if (growthStage == 1) {
      // The stage uses integer division, which truncates toward zero. Current 600 with base 400
      // gives stage 3 and 1.2^2 = 1.44. Current 350 also gives stage 1, while 250 gives stage 0
      // and about 0.83.
      return 1.0f;
    } else {
      // 后续阶段每提升一个阶段倍数增加20%，公式：1.0 * (1.2 ^ (阶段 - 1))
      return (float)Math.pow(1.2, growthStage - 1);
    }
  }
  
  // 判断宠物是否已满级
  public boolean isFullyGrown() {
    return k1() >= L1();
  }

  public int getPrice() {
    return x();
  }

  public int getType() {
    return C();
  }

  public int getCurrentValue() {
    return k1();
  }

  public void setCurrentValue(int currentValue) {
    e0(currentValue);
  }

}
