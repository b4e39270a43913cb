package g.b;

import app.data.model.SysInitInfo;

/**
 * Accessors of UserAccount that its proxy overrides to read and write the stored row.
 */
public interface s1 {

    int s();

    String A();

    void r(String userName);

    String I1();

    void J1(String mobile);

    String N2();

    void d1(String password);

    String p1();

    void o2(String token);

    String m();

    void i(String userId);

    String E4();

    void e2(String ftoken);

    String x2();

    SysInitInfo r2();

    void a(SysInitInfo sysInit);

    void Q0(String imToken);

    int H();

    void b(int gender);

    void c(int id);

    int U0();

    void l(int setInfo);
}
