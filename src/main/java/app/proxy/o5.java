package app.proxy;

/**
 * Accessors of AquariumPet that its proxy overrides to read and write the stored row.
 */
public interface o5 {

    int C();

    void t(int type);

    int x();

    void f(int price);

    int k1();

    void e0(int currentValue);

    int y2();

    void f0(int baseValue);

    int L1();

    void U(int maxValue);

    String O();

    void x(String desc);

    int U2();

    void S(int logoRes);

    String l();

    void h(String name);
}
