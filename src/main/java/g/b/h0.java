package g.b;

import com.rabbit.modellib.data.model.IconInfo;

/**
 * Accessors of FloatAdInfo that its proxy overrides to read and write the stored row.
 */
public interface h0 {

    String b4();

    void A2(String id);

    String z3();

    void g1(String callback);

    String h2();

    void w2(String allowClose);

    IconInfo E1();

    void c(IconInfo bgImage);

    IconInfo c1();

    void b(IconInfo image);

    String o();

    void j(String target);
}
