package app.proxy;

import app.data.model.AquariumPet;

/**
 * Accessors of FishPond that its proxy overrides to read and write the stored row.
 */
public interface m5 {

    int Q2();

    void c0(int coinNum);

    int F2();

    void x(int yuNum);

    int u5();

    void y(int yuCount);

    int J();

    void d(int level);

    int J2();

    void h0(int yuFood);

    int m2();

    void w(int exp);

    j3<AquariumPet> q1();

    void D(j3<AquariumPet> yuList);
}
