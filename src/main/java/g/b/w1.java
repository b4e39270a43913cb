package g.b;

/**
 * Accessors of CardInfo that its proxy overrides to read and write the stored row.
 */
public interface w1 {

    String l();

    void h(String name);

    String U();

    void D(String image);

    String O();

    void x(String desc);
}
