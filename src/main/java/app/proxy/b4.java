package app.proxy;

import app.data.model.FloatAdInfo;

/**
 * Accessors of AdBundle that its proxy overrides to read and write the stored row.
 */
public interface b4 {

    long M3();

    void d(long timestamp);

    FloatAdInfo f5();

    void a(FloatAdInfo floatAd);

    String u0();

    void W(String id);

    j3 a4();

    void t(j3 adList);
}
