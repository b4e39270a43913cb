package app.proxy;

/**
 * Accessors of ChatSessionInfo that its proxy overrides to read and write the stored row.
 */
public interface w3 {

    String o();

    String z0();

    void i(String userId);

    String n();

    void k(String icon);

    int h0();

    void s(int unreadCount);

    String l();

    void h(String name);

    String m();

    void c0(String isTheir);

    void j(String target);

    String N0();

    void O(String dot);

    int r0();

    void r(int nimUnreadCount);
}
