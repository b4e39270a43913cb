package app.proxy;

/**
 * Accessors of HomeDataResponse that its proxy overrides to read and write the stored row.
 */
public interface y3 {

    j3 A2();

    void f(j3 topList);

    j3 I3();

    void o(j3 dataList);
}
