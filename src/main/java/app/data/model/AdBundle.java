/*
 * Holds one fetched ad payload: a timestamp, the AdItem entries under JSON key data and an
 * optional floating ad, with id as the Realm primary key. The b4 interface accessors pair each
 * field with a getter and setter. deleteAll first calls deleteAll on every non-null child ad, then
 * f() on the list, then O5() on the bundle; a null list skips straight to O5().
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.data.db.Resettable;
import app.proxy.b4;
import app.proxy.j3;
import app.proxy.n3;

import io.realm.annotations.PrimaryKey;

public class AdBundle extends n3 implements Resettable, b4 {

  @Expose(serialize = false, deserialize = false)
  @PrimaryKey
  public String id;

  @SerializedName("timestamp")
  public long timestamp;

  @SerializedName("data")
  public j3<AdItem> adList;

  @SerializedName("float_ad")
  public FloatAdInfo floatAd;

  public AdBundle(){
    if (this instanceof g.b.q5.l_2) {
      ((g.b.q5.l_2) this).J0();
    }
  }

  @Override
  public long M3() {
    return timestamp;
  }

  @Override
  public void d(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public FloatAdInfo f5() {
    return floatAd;
  }

  @Override
  public void a(FloatAdInfo floatAd) {
    this.floatAd = floatAd;
  }

  @Override
  public String u0() {
    return id;
  }

  @Override
  public void W(String id) {
    this.id = id;
  }

  @Override
  public j3 a4() {
    return adList;
  }

  @Override
  public void t(j3 adList) {
    this.adList = adList;
  }

  @Override
  public void deleteAll() {
    if (a4() != null) {
      for (int i = 0; i < a4().size(); i++) {
        // a4() returns an untyped j3, hence the cast to AdItem.
        AdItem item = (AdItem) a4().get(i);
        if (item != null) {
          item.deleteAll();
        }
      }
      a4().f();
    }

    O5();
  }
}
