package g.b;

/**
 * Accessors of CategoryItem that its proxy overrides to read and write the stored row.
 */
public interface f0 {

    String E5();

    void M0(String cid);

    String l();

    void h(String name);

    int g2();

    void u0(int selected);

    String O();

    void x(String desc);

    String F3();

    void F0(String extDesc);

    int C();

    void t(int priority);
}
