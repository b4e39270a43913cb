package g.b;

/**
 * Accessors of UpgradeInfo that its proxy overrides to read and write the stored row.
 */
public interface n1 {

    int k0();

    String s1();

    String t2();

    String r();

    String q();

    void g0(int upgradeFlag);

    void n2(String downloadUrl);

    void M1(String version);

    void n(String title);

    void l(String description);
}
