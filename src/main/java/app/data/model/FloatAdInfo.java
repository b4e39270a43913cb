/*
 * Describes a floating ad: id, an allow_close flag kept as a string, background and foreground
 * IconInfo images, a target and a callback. The h0 accessors map b4/A2 to id, z3/g1 to callback,
 * h2/w2 to allowClose, E1/c to bgImage, c1/b to image and o/j to target. The four get methods
 * return those accessors.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.rabbit.modellib.data.model.IconInfo;

import app.proxy.n3;

/**
 * 悬浮广告信息
 */
public class FloatAdInfo extends n3 implements g.b.h0 {

    @SerializedName("id")
    public String id;

    // 是否允许关闭悬浮广告
    @SerializedName("allow_close")
    public String allowClose;

    @SerializedName("bg_img")
    public IconInfo bgImage;

    @SerializedName("image")
    public IconInfo image;

    @SerializedName("target")
    public String target;

    @SerializedName("callback")
    public String callback;

    public FloatAdInfo(){
        if (this instanceof g.b.q5.l_2) {
            ((g.b.q5.l_2) this).J0();
        }
    }

    @Override
    public String b4() {
        return id;
    }

    @Override
    public void A2(String id) {
        this.id = id;
    }

    @Override
    public String z3() {
        return callback;
    }

    @Override
    public void g1(String callback) {
        this.callback = callback;
    }

    /**
     * allowClose is returned as the raw JSON string; no boolean conversion is done here.
     */
    @Override
    public String h2() {
        return allowClose;
    }

    @Override
    public void w2(String allowClose) {
        this.allowClose = allowClose;
    }

    @Override
    public IconInfo E1() {
        return bgImage;
    }

    @Override
    public void c(IconInfo bgImage) {
        this.bgImage = bgImage;
    }

    @Override
    public IconInfo c1() {
        return image;
    }

    @Override
    public void b(IconInfo image) {
        this.image = image;
    }

    @Override
    public String o() {
        return target;
    }

    @Override
    public void j(String target) {
        this.target = target;
    }

    /**
     * No wrapper exists for id or allowClose; read those through b4 and h2.
     */
    public String getCallback() {
        return z3();
    }

    public String getTarget() {
        return o();
    }

    public IconInfo getImage() {
        return c1();
    }

    public IconInfo getBgImage() {
        return E1();
    }
}
