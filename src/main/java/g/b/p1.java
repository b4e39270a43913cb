package g.b;

/**
 * Accessors of KeyValueItem that its proxy overrides to read and write the stored row.
 */
public interface p1 {

    String l();

    void h(String name);

    String w();

    void y(String value);
}
