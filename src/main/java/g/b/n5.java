/*
 * Maps AquariumPet objects onto rows of the "YuInfo" table. S5 and the list o describe the eight
 * columns, a_2 resolves their column keys, and each accessor reads or writes the row held in l
 * through those keys. The static a and b methods move data in and out: from a JSONObject or a
 * streaming JsonReader, by copying an object into a realm, by inserting a row directly, or by
 * making an unmanaged copy down to a depth limit. S5, o, a_2, the JSON readers and the copy
 * methods all name the same eight fields, so changing a field means changing each of them.
 */
package g.b;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.AquariumPet;
import app.proxy.e3;
import app.proxy.n3;
import app.proxy.o5;

import g.b.q5.c_2;
import g.b.q5.l_2;
import g.b.q5.n_2;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for AquariumPet stored under the schema name "YuInfo", the item type of FishPond's
 * "yu_list". Reads and writes go through the row held by l, using the column keys in k. Six INTEGER
 * fields and two nullable STRING fields; no links.
 */
public class n5 extends AquariumPet
        implements l_2, o5 {

    /**
     * Assigned only in J0, which leaves it as it is once set; every accessor goes through it.
     */
    public z2<AquariumPet> l;

    public n5() {
        l.i();
    }

    /**
     * The 8 passed to the builder matches the eight properties added below.
     */
    public static OsObjectSchemaInfo S5() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("YuInfo", 8, 0);
        // The last flag is true for every INTEGER property and false for name and desc, the two
        // that the JSON readers let take null.
        builder.a("size", RealmFieldType.INTEGER, false, false, true);
        builder.a("baseValue", RealmFieldType.INTEGER, false, false, true);
        builder.a("maxValue", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("desc", RealmFieldType.STRING, false, false, false);
        builder.a("drawable_logo", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("price", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Built once when the class loads; T5 hands out this same instance.
     */
    public static final OsObjectSchemaInfo n = S5();
    public static final List<String> o;

    static {
        // Field names in the same order as S5, wrapped read-only; U5 returns this list.
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("size");
        fieldNames.add("baseValue");
        fieldNames.add("maxValue");
        fieldNames.add("name");
        fieldNames.add("desc");
        fieldNames.add("drawable_logo");
        fieldNames.add("type");
        fieldNames.add("price");
        o = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column keys for the row in l, taken in J0. Every getter and setter indexes the row with one
     * of them.
     */
    public n5.a_2 k;

    /**
     * The body runs at most once, since a second call finds l set and returns early. k is assigned
     * from the context before l is built.
     */
    @Override
    public void J0() {
        if (this.l != null) {
            return;
        }
        final f_2.h_2 context = f_2.n.get();
        this.k = (n5.a_2) context.c();
        this.l = new z2<AquariumPet>(this);
        l.a(context.e());
        l.b(context.f());
        l.a(context.b());
        l.a(context.d());
    }

    @Override
    public int k1() {
        l.c().e();
        // Reads the size column (k.c) as a long and narrows it to int, so a stored 2147483648
        // comes back as -2147483648.
        return (int) l.d().h(k.c);
    }

    @Override
    public void e0(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            // In this branch the value is written through the row's table at row.i() with a final
            // true, instead of through the row's own setter used below.
            row.j().b(k.c, row.i(), value, true);
            return;
        }
        // Outside that branch, l.c().e() runs before the write, just as it does before every read.
        l.c().e();
        l.d().b(k.c, value);
    }

    @Override
    public int y2() {
        l.c().e();
        // Reads the baseValue column (k.d).
        return (int) l.d().h(k.d);
    }

    @Override
    public void f0(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.d, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.d, value);
    }

    @Override
    public int L1() {
        l.c().e();
        // Reads the maxValue column (k.e).
        return (int) l.d().h(k.e);
    }

    @Override
    public void U(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.e, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.e, value);
    }

    /**
     * The getter l() and the field l share a name; a call with parentheses is this getter for the
     * nullable name column (k.f).
     */
    @Override
    public String l() {
        l.c().e();
        return l.d().l(k.f);
    }

    @Override
    public void h(String value) {
        // Strings are written with the a(...) writers, where ints use b(...). The JSON readers
        // pass null here for a JSON null.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().a(k.f, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().a(k.f, value);
    }

    @Override
    public String O() {
        l.c().e();
        // Reads the desc column (k.g), which may be null.
        return l.d().l(k.g);
    }

    @Override
    public void x(String value) {
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().a(k.g, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().a(k.g, value);
    }

    @Override
    public int U2() {
        l.c().e();
        // Reads the drawable_logo column (k.h).
        return (int) l.d().h(k.h);
    }

    @Override
    public void S(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.h, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.h, value);
    }

    @Override
    public int C() {
        l.c().e();
        // Reads the type column (k.i).
        return (int) l.d().h(k.i);
    }

    @Override
    public void t(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.i, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.i, value);
    }

    /**
     * x() with no argument reads price (k.j), while x(String) writes desc; the parameters tell the
     * two overloads apart.
     */
    @Override
    public int x() {
        l.c().e();
        return (int) l.d().h(k.j);
    }

    @Override
    public void f(int value) {
        // While the constructor runs, its defaults are kept only when l.a() allows them.
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.j, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.j, value);
    }

    /**
     * Gives the static helpers access to l, so they can compare its realm and row through t0().
     */
    @Override
    public z2<?> t0() {
        return l;
    }

    public static OsObjectSchemaInfo T5() {
        return n;
    }

    public static String V5() {
        return "YuInfo";
    }

    public static List<String> U5() {
        return o;
    }

    public static n5.a_2 a(OsSchemaInfo schemaInfo) {
        // Resolves new column keys for YuInfo from the given schema, as the first constructor of
        // a_2 does.
        return new n5.a_2(schemaInfo);
    }

    /**
     * Fills a new stored object from a JSONObject; absent keys keep the constructor's defaults. A JSON
     * null on an int field throws IllegalArgumentException; on name or desc it stores null.
     */
    public static AquariumPet a(e3 realm, JSONObject json, boolean update)
            throws JSONException {
        List<String> excludeFields = Collections.<String>emptyList();
        // realm.a is called with true here and with false in the copying a(...), whose defaults
        // are not written.
        AquariumPet obj = realm.a(AquariumPet.class, true, excludeFields);
        // Each key is checked with has before isNull, which tells an absent key from a JSON null:
        // {} changes nothing, while {"size":null} throws.
        if (json.has("size")) {
            if (json.isNull("size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'size' to null.");
            } else {
                // getInt also accepts a numeric string such as "7"; a value that is not a number
                // throws JSONException.
                obj.e0(json.getInt("size"));
            }
        }
        if (json.has("baseValue")) {
            if (json.isNull("baseValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseValue' to null.");
            } else {
                obj.f0(json.getInt("baseValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                obj.U(json.getInt("maxValue"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.h(null);
            } else {
                obj.h(json.getString("name"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                obj.x(null);
            } else {
                obj.x(json.getString("desc"));
            }
        }
        if (json.has("drawable_logo")) {
            if (json.isNull("drawable_logo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'drawable_logo' to null.");
            } else {
                obj.S(json.getInt("drawable_logo"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.t(json.getInt("type"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
            } else {
                obj.f(json.getInt("price"));
            }
        }
        return obj;
    }

    /**
     * Streaming variant: fills a new unmanaged AquariumPet, then hands it to realm.b.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AquariumPet a(e3 realm, JsonReader reader)
            throws IOException {
        // A plain AquariumPet made with new, not a proxy; realm.b receives it only after the whole
        // object is read.
        AquariumPet obj = new AquariumPet();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before the throw, so the reader stands past that
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'size' to null.");
                } else {
                    obj.e0(reader.nextInt());
                }
            } else if (name.equals("baseValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'baseValue' to null.");
                } else {
                    obj.f0(reader.nextInt());
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
                } else {
                    obj.U(reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.h(null);
                } else {
                    obj.h(reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.x(null);
                } else {
                    obj.x(reader.nextString());
                }
            } else if (name.equals("drawable_logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'drawable_logo' to null.");
                } else {
                    obj.S(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.t(reader.nextInt());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'price' to null.");
                } else {
                    obj.f(reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, as the JSONObject variant ignores keys it does not
                // check.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.b(obj);
    }

    /**
     * An object of a realm on another thread is rejected; one already in this realm is returned as
     * it is; anything else is copied unless the cache already holds its copy.
     */
    public static AquariumPet b(e3 realm, AquariumPet object, boolean update, Map<l3, l_2> cache) {
        // Only proxies carry a realm through t0(); a plain AquariumPet goes straight to the cache
        // check.
        if (object instanceof l_2) {
            l_2 proxy = (l_2) object;
            if (proxy.t0().c() != null) {
                f_2 otherRealm = proxy.t0().c();
                // The a fields of the two realms are compared first, and a mismatch raises the
                // cross-thread error.
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms report the same l(), the object is already stored here and is
                // returned without a copy.
                if (otherRealm.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        // The cache is consulted only after the realm checks, so an object of another thread
        // throws even if the cache holds it.
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AquariumPet) cachedRealmObject;
        }
        return a(realm, object, update, cache);
    }

    /**
     * Copies the eight fields into a new object from realm.a; the constructor's defaults are not
     * written, so every value comes from newObject.
     */
    public static AquariumPet a(e3 realm, AquariumPet newObject, boolean update, Map<l3, l_2> cache) {
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AquariumPet) cachedRealmObject;
        }
        List<String> excludeFields = Collections.emptyList();
        AquariumPet obj = realm.a(AquariumPet.class, false, excludeFields);
        // The cache entry is made before the fields are copied, so a later lookup of newObject in
        // the same pass gets obj instead of a second copy.
        cache.put(newObject, (l_2) obj);
        // Each field goes from the source's getter to the target's setter: size k1/e0, baseValue
        // y2/f0, maxValue L1/U, name l/h, desc O/x, drawable_logo U2/S, type C/t, price x/f.
        obj.e0(newObject.k1());
        obj.f0(newObject.y2());
        obj.U(newObject.L1());
        obj.h(newObject.l());
        obj.x(newObject.O());
        obj.S(newObject.U2());
        obj.t(newObject.C());
        obj.f(newObject.x());
        return obj;
    }

    /**
     * Inserts a row and returns its index. An object already in this realm returns its own row
     * index and nothing is written. The class has no primary key and no links, so insert-or-update
     * (b) writes the same row.
     */
    public static long a(e3 realm, AquariumPet object, Map<l3, Long> cache) {
        // If the object is already a row of this realm (same l()), its row index from t0().d().i()
        // is returned and the cache is left unchanged.
        if (object instanceof l_2 && ((l_2) object).t0().c() != null && ((l_2) object).t0().c().l().equals(realm.l())) {
            return ((l_2) object).t0().d().i();
        }
        Table table = realm.c(AquariumPet.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's a_2 for AquariumPet, since a plain object has no k of
        // its own.
        n5.a_2 columnInfo = (n5.a_2) realm.m().a(AquariumPet.class);
        // An empty row is created first, and each column is then written by the table's native
        // pointer and the row index.
        long rowIndex = OsObject.createRow(table);
        // The cache gets the row index before any column is written.
        cache.put(object, rowIndex);
        // The int getters widen to long for nativeSetLong, so a price of 50 is written as 50; name
        // and desc are the only nativeSetString calls.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.k1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.y2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.L1(), false);
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, object.l(), false);
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, object.O(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.U2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.C(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.x(), false);
        return rowIndex;
    }

    public static long b(e3 realm, AquariumPet object, Map<l3, Long> cache) {
        return a(realm, object, cache);
    }

    /**
     * Makes an unmanaged copy, or returns null past maxDepth or for a null input.
     */
    public static AquariumPet a(AquariumPet realmObject, int currentDepth, int maxDepth, Map<l3, l_2.a_2<l3>> cache) {
        // A depth past maxDepth yields null: with maxDepth 0, only the top-level call at depth 0
        // copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // If the object was first reached at depth 2 and is reached again at depth 1, then 1 >= 2
        // fails, so the same copy is refilled and marked depth 1. A later visit at depth 3 returns
        // it at once.
        l_2.a_2<l3> cachedObject = cache.get(realmObject);
        AquariumPet unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AquariumPet();
            cache.put(realmObject, new l_2.a_2<l3>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (AquariumPet) cachedObject.b;
            }
            unmanagedObject = (AquariumPet) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.e0(realmObject.k1());
        unmanagedObject.f0(realmObject.y2());
        unmanagedObject.U(realmObject.L1());
        unmanagedObject.h(realmObject.l());
        unmanagedObject.x(realmObject.O());
        unmanagedObject.S(realmObject.U2());
        unmanagedObject.t(realmObject.C());
        unmanagedObject.f(realmObject.x());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When n3.g(this) is false, no getter is called and the fixed text is returned.
        if (!n3.g(this)) {
            return "Invalid object";
        }
        // Produces, for example, YuInfo = proxy[{size:3},{baseValue:1},...,{price:50}], with
        // "null" for a null name or desc.
        StringBuilder stringBuilder = new StringBuilder("YuInfo = proxy[");
        stringBuilder.append("{size:").append(k1()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseValue:").append(y2()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:").append(L1()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:").append(l() != null ? l() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:").append(O() != null ? O() : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drawable_logo:").append(U2()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:").append(C()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:").append(x()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Same path, table name and row index as equals compares.
     */
    @Override
    public int hashCode() {
        // These are the same three values equals compares, so equal proxies hash alike.
        String realmName = l.c().l();
        String tableName = l.d().j().e();
        long rowIndex = l.d().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high 32 bits of the row index are folded in. With a null path and table name, row 5
        // gives 31*(31*17+0)+5 = 16342.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact class match passes, so a plain AquariumPet is never equal to a proxy.
        if (o == null || n5.class != o.getClass()) return false;

        n5 aYuInfo = (n5) o;

        String path = l.c().l();
        String otherPath = aYuInfo.l.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = l.d().j().e();
        String otherTableName = aYuInfo.l.d().j().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Even with the same realm path and table, the row index must match too.
        if (l.d().i() != aYuInfo.l.d().i()) return false;

        return true;
    }

    /**
     * Holds one column key per schema property, c through j, in the same order as in S5.
     */
    public static final class a_2 extends c_2 {
        /**
         * In order: c size, d baseValue, e maxValue, f name, g desc, h drawable_logo, i type, j
         * price.
         */
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight keys looked up by name below in the YuInfo schema.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("YuInfo");
            this.c = a("size", objectSchemaInfo);
            this.d = a("baseValue", objectSchemaInfo);
            this.e = a("maxValue", objectSchemaInfo);
            this.f = a("name", objectSchemaInfo);
            this.g = a("desc", objectSchemaInfo);
            this.h = a("drawable_logo", objectSchemaInfo);
            this.i = a("type", objectSchemaInfo);
            this.j = a("price", objectSchemaInfo);
        }

        public a_2(c_2 src, boolean mutable) {
            super(src, mutable);
            // After c_2's copy constructor runs, a(src, this) copies the eight keys from src.
            a(src, this);
        }

        @Override
        public final c_2 a(boolean mutable) {
            // Returns a copy with the given mutability, whose keys come from this object.
            return new n5.a_2(this, mutable);
        }

        @Override
        public final void a(c_2 rawSrc, c_2 rawDst) {
            // Both sides are cast to a_2, so passing another c_2 subclass throws
            // ClassCastException.
            final n5.a_2 src = (n5.a_2) rawSrc;
            final n5.a_2 dst = (n5.a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }
}
