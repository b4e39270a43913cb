/*
 * Maps the FishPond model onto a stored Realm object named YuInfoEntity, with six integer fields
 * and a list field yu_list that links to YuInfo. Each instance reads and writes its fields through
 * the row held in l. J0 sets up l and the column keys k once, and every accessor relies on them.
 * The static helpers build the schema, import JSON, copy objects into a realm, write rows straight
 * into the table, and make detached copies down to a depth limit. Each helper takes a cache map
 * shared across one whole operation, so an object reached twice maps to one result.
 */
package g.b;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import app.data.model.AquariumPet;
import app.data.model.FishPond;
import app.proxy.e3;
import app.proxy.j3;
import app.proxy.m5;
import app.proxy.n3;

import g.b.q5.c_2;
import g.b.q5.l_2;
import g.b.q5.n_2;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class l5 extends FishPond
        implements l_2, m5 {

    /**
     * Per-instance state, set once by J0; every getter, setter, toString, hashCode and equals goes
     * through it.
     */
    public z2<FishPond> l;
    /**
     * List wrapper that q1 builds on its first call and reuses afterwards. D does not replace it;
     * D edits the stored list directly.
     */
    public j3<AquariumPet> m;

    public l5() {
        l.i();
    }

    /**
     * Builds the schema with seven persisted and zero computed properties. The six integer fields
     * each carry the flags false, false, true, and yu_list is a list of links to YuInfo. The JSON
     * readers below reject null for exactly those six integer fields.
     */
    public static OsObjectSchemaInfo S5() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("YuInfoEntity", 7, 0);
        builder.a("coin_num", RealmFieldType.INTEGER, false, false, true);
        builder.a("yu_num", RealmFieldType.INTEGER, false, false, true);
        builder.a("level", RealmFieldType.INTEGER, false, false, true);
        builder.a("exp", RealmFieldType.INTEGER, false, false, true);
        builder.a("yu_food", RealmFieldType.INTEGER, false, false, true);
        builder.a("yu_count", RealmFieldType.INTEGER, false, false, true);
        builder.a("yu_list", RealmFieldType.LIST, "YuInfo");
        return builder.a();
    }

    /**
     * Schema built once at class load; T5 returns this same instance.
     */
    public static final OsObjectSchemaInfo n = S5();
    /**
     * Field names in schema order, wrapped as unmodifiable so callers of U5 cannot change it. It
     * must stay in step with S5 and with the lookups in a_2.
     */
    public static final List<String> o;

    static {
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("coin_num");
        fieldNames.add("yu_num");
        fieldNames.add("level");
        fieldNames.add("exp");
        fieldNames.add("yu_food");
        fieldNames.add("yu_count");
        fieldNames.add("yu_list");
        o = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column keys taken from the thread context in J0. Fields c through i follow the order
     * coin_num, yu_num, level, exp, yu_food, yu_count, yu_list.
     */
    public l5.a_2 k;

    /**
     * Sets up l and k once; a second call returns at once because l is already set. It reads the
     * thread-local context f_2.n and passes four of its values to l. The cast of context.c()
     * succeeds only if that context holds an l5.a_2.
     */
    @Override
    public void J0() {
        if (this.l != null) {
            return;
        }
        final f_2.h_2 context = f_2.n.get();
        this.k = (l5.a_2) context.c();
        this.l = new z2<FishPond>(this);
        l.a(context.e());
        l.b(context.f());
        l.a(context.b());
        l.a(context.d());
    }

    /**
     * Runs l.c().e() before reading, as every getter here does. The stored value is read as a long
     * and narrowed to int, so only its low 32 bits survive: a stored 4294967297 (2^32 + 1) reads
     * back as 1.
     */
    @Override
    public int Q2() {
        l.c().e();
        return (int) l.d().h(k.c);
    }

    /**
     * Setters take one of two paths. When l.f() is true and l.a() is false, nothing is written.
     * When l.f() is true and l.a() is true, the value goes through the row's table with a final
     * true flag. Otherwise l.c().e() runs and the value is set on the row directly. The setters x,
     * d, w, h0 and y repeat this for columns d through h.
     */
    @Override
    public void c0(int value) {
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.c, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.c, value);
    }

    /**
     * Reads yu_num from column k.d, narrowed to int as in Q2.
     */
    @Override
    public int F2() {
        l.c().e();
        return (int) l.d().h(k.d);
    }

    @Override
    public void x(int value) {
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

    /**
     * Reads level from column k.e, narrowed to int as in Q2.
     */
    @Override
    public int J() {
        l.c().e();
        return (int) l.d().h(k.e);
    }

    @Override
    public void d(int value) {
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
     * Reads exp from column k.f, narrowed to int as in Q2.
     */
    @Override
    public int m2() {
        l.c().e();
        return (int) l.d().h(k.f);
    }

    @Override
    public void w(int value) {
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.f, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.f, value);
    }

    /**
     * Reads yu_food from column k.g, narrowed to int as in Q2.
     */
    @Override
    public int J2() {
        l.c().e();
        return (int) l.d().h(k.g);
    }

    @Override
    public void h0(int value) {
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            n_2 row = l.d();
            row.j().b(k.g, row.i(), value, true);
            return;
        }
        l.c().e();
        l.d().b(k.g, value);
    }

    /**
     * Reads yu_count from column k.h, narrowed to int as in Q2.
     */
    @Override
    public int u5() {
        l.c().e();
        return (int) l.d().h(k.h);
    }

    @Override
    public void y(int value) {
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

    /**
     * Returns the yu_list wrapper, creating it on the first call from the list stored at column
     * k.i and reusing it afterwards. l.c().e() still runs on every call, whether the wrapper is
     * cached or not.
     */
    @Override
    public j3<AquariumPet> q1() {
        l.c().e();
        if (m != null) {
            return m;
        }
        Class clazz = AquariumPet.class;
        OsList osList = l.d().i(k.i);
        m = new j3<AquariumPet>(clazz, osList, l.c());
        return m;
    }

    /**
     * Replaces the contents of yu_list; a null value leaves the stored list empty.
     */
    @Override
    public void D(j3<AquariumPet> value) {
        if (l.f()) {
            if (!l.a()) {
                return;
            }
            // On the l.f() path the call also returns without any change when l.b() contains
            // yu_list.
            if (l.b().contains("yu_list")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.i()) {
                final e3 realm = (e3) l.c();
                final j3<AquariumPet> original = value;
                value = new j3<AquariumPet>();
                for (AquariumPet item: original) {
                    // Null items, and items for which n3.f returns true, are added as they are.
                    // Every other item is replaced by the result of realm.b(item), so the list
                    // built here holds those results, not the caller's objects.
                    if (item == null || n3.f(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.b(item));
                    }
                }
            }
        }

        l.c().e();
        OsList osList = l.d().i(k.i);
        // Same length: overwrite each link in place; otherwise clear and append.
        if (value != null && value.size() == osList.i()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AquariumPet linkedObject = value.get(i);
                // Each item is passed to l.a before its row index is read through t0(). An item
                // that is not an l_2 fails the cast with ClassCastException.
                l.a(linkedObject);
                osList.e(i, ((l_2) linkedObject).t0().d().i());
            }
        } else {
            // Example: a stored list of 3 links and a value of 2 items clears all 3 links, then
            // appends the 2. A null value stops right after the clear.
            osList.g();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AquariumPet linkedObject = value.get(i);
                l.a(linkedObject);
                osList.b(((l_2) linkedObject).t0().d().i());
            }
        }
    }

    /**
     * Exposes l. The static helpers read t0().c() and t0().d() to decide whether an object already
     * belongs to a given realm.
     */
    @Override
    public z2<?> t0() {
        return l;
    }

    /**
     * Returns the prebuilt schema n rather than building a new one.
     */
    public static OsObjectSchemaInfo T5() {
        return n;
    }

    /**
     * The stored object name, the same string that S5 and a_2 use.
     */
    public static String V5() {
        return "YuInfoEntity";
    }

    /**
     * Returns the unmodifiable name list o.
     */
    public static List<String> U5() {
        return o;
    }

    /**
     * Creates column keys by looking up YuInfoEntity in schemaInfo; see a_2.
     */
    public static l5.a_2 a(OsSchemaInfo schemaInfo) {
        return new l5.a_2(schemaInfo);
    }

    /**
     * Creates a new object through realm.a with its second argument true, then sets only the keys
     * present in json. Absent keys keep whatever the new object holds. A null integer field throws
     * IllegalArgumentException, and a non-numeric value makes getInt throw JSONException. The
     * update flag is used only for list items, where it is passed on to n5.a.
     */
    public static FishPond a(e3 realm, JSONObject json, boolean update)
            throws JSONException {
        // yu_list goes into excludeFields only when the JSON has that key; in that case it is
        // filled further below.
        List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("yu_list")) {
            excludeFields.add("yu_list");
        }
        FishPond obj = realm.a(FishPond.class, true, excludeFields);
        if (json.has("coin_num")) {
            if (json.isNull("coin_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coin_num' to null.");
            } else {
                obj.c0(json.getInt("coin_num"));
            }
        }
        if (json.has("yu_num")) {
            if (json.isNull("yu_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yu_num' to null.");
            } else {
                obj.x(json.getInt("yu_num"));
            }
        }
        if (json.has("level")) {
            if (json.isNull("level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
            } else {
                obj.d(json.getInt("level"));
            }
        }
        if (json.has("exp")) {
            if (json.isNull("exp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exp' to null.");
            } else {
                obj.w(json.getInt("exp"));
            }
        }
        if (json.has("yu_food")) {
            if (json.isNull("yu_food")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yu_food' to null.");
            } else {
                obj.h0(json.getInt("yu_food"));
            }
        }
        if (json.has("yu_count")) {
            if (json.isNull("yu_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'yu_count' to null.");
            } else {
                obj.y(json.getInt("yu_count"));
            }
        }
        if (json.has("yu_list")) {
            // A JSON null clears the list through D(null). An array first clears the list, then
            // appends each element's result from n5.a in array order, so an empty array also
            // leaves the list empty.
            if (json.isNull("yu_list")) {
                obj.D(null);
            } else {
                obj.q1().clear();
                JSONArray array = json.getJSONArray("yu_list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AquariumPet yuInfoObj = n5.a(realm, item, update);
                    obj.q1().add(yuInfoObj);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a FishPond created with new, and only at the end passes it to
     * realm.b, returning that call's result. Unknown names are skipped. A null integer is consumed
     * with skipValue before IllegalArgumentException is thrown, so the reader has moved past that
     * token.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FishPond a(e3 realm, JsonReader reader)
            throws IOException {
        FishPond obj = new FishPond();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("coin_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coin_num' to null.");
                } else {
                    obj.c0(reader.nextInt());
                }
            } else if (name.equals("yu_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yu_num' to null.");
                } else {
                    obj.x(reader.nextInt());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
                } else {
                    obj.d(reader.nextInt());
                }
            } else if (name.equals("exp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exp' to null.");
                } else {
                    obj.w(reader.nextInt());
                }
            } else if (name.equals("yu_food")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yu_food' to null.");
                } else {
                    obj.h0(reader.nextInt());
                }
            } else if (name.equals("yu_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'yu_count' to null.");
                } else {
                    obj.y(reader.nextInt());
                }
            } else if (name.equals("yu_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.D(null);
                } else {
                    // A fresh empty list is set before any item is read, and the adds through q1()
                    // below fill it in array order.
                    obj.D(new j3<AquariumPet>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AquariumPet item = n5.a(realm, reader);
                        obj.q1().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.b(obj);
    }

    /**
     * Entry point for copying an object into realm. An object already tied to a realm is checked
     * first: if the other realm's a differs from realm.a, the call throws. If its l() equals
     * realm.l(), the object is returned as is. Otherwise a cached result is reused, and only if
     * none exists is a new copy made through a.
     */
    public static FishPond b(e3 realm, FishPond object, boolean update, Map<l3, l_2> cache) {
        if (object instanceof l_2) {
            l_2 proxy = (l_2) object;
            if (proxy.t0().c() != null) {
                f_2 otherRealm = proxy.t0().c();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l().equals(realm.l())) {
                    return object;
                }
            }
        }
        f_2.h_2 threadContext = f_2.n.get();
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FishPond) cachedRealmObject;
        }
        return a(realm, object, update, cache);
    }

    /**
     * Creates a new stored object and copies the six integers and yu_list into it. The new object
     * is put in cache before the list is copied. Any later lookup of newObject in the same cache,
     * including one made while its list items are copied, therefore finds this copy.
     */
    public static FishPond a(e3 realm, FishPond newObject, boolean update, Map<l3, l_2> cache) {
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FishPond) cachedRealmObject;
        }
        List<String> excludeFields = Collections.emptyList();
        FishPond obj = realm.a(FishPond.class, false, excludeFields);
        cache.put(newObject, (l_2) obj);
        obj.c0(newObject.Q2());
        obj.x(newObject.F2());
        obj.d(newObject.J());
        obj.w(newObject.m2());
        obj.h0(newObject.J2());
        obj.y(newObject.u5());
        j3<AquariumPet> yuInfoList = newObject.q1();
        // A null list on newObject leaves the new object's list as created. A non-null list
        // replaces it: cached items are linked directly, and the others go through n5.b with the
        // same update flag and cache.
        if (yuInfoList != null) {
            j3<AquariumPet> yuInfoRealmList = obj.q1();
            yuInfoRealmList.clear();
            for (int i = 0; i < yuInfoList.size(); i++) {
                AquariumPet yuInfoItem = yuInfoList.get(i);
                AquariumPet cacheyuInfo = (AquariumPet) cache.get(yuInfoItem);
                if (cacheyuInfo != null) {
                    yuInfoRealmList.add(cacheyuInfo);
                } else {
                    yuInfoRealmList.add(n5.b(realm, yuInfoItem, update, cache));
                }
            }
        }
        return obj;
    }

    /**
     * Writes object as a new table row without building a proxy, and returns the row index. An
     * object already in a realm whose l() equals realm.l() is not written again; its own row index
     * is returned. The index is cached before the list is written, so list items that lead back to
     * object reuse that index.
     */
    public static long a(e3 realm, FishPond object, Map<l3, Long> cache) {
        if (object instanceof l_2 && ((l_2) object).t0().c() != null && ((l_2) object).t0().c().l().equals(realm.l())) {
            return ((l_2) object).t0().d().i();
        }
        Table table = realm.c(FishPond.class);
        long tableNativePtr = table.getNativePtr();
        l5.a_2 columnInfo = (l5.a_2) realm.m().a(FishPond.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Each int from the getters is widened to long for nativeSetLong, so values are stored
        // unchanged.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.Q2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.F2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.J(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.m2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.J2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.u5(), false);

        j3<AquariumPet> yuInfoList = object.q1();
        if (yuInfoList != null) {
            // A null list writes no links. Otherwise each item's index, either from cache or from
            // n5.a, is appended in list order.
            OsList yuInfoOsList = new OsList(table.i(rowIndex), columnInfo.i);
            for (AquariumPet yuInfoItem : yuInfoList) {
                Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                if (cacheItemIndexyuInfo == null) {
                    cacheItemIndexyuInfo = n5.a(realm, yuInfoItem, cache);
                }
                yuInfoOsList.b(cacheItemIndexyuInfo);
            }
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as the single-object form does, looking up the table,
     * its pointer and the column keys once for the whole run. Objects already in cache are
     * skipped, so an object that appears twice in the iterator adds one row, not two. Objects from
     * the same realm are only recorded with their existing index.
     */
    public static void a(e3 realm, Iterator<? extends l3> objects, Map<l3, Long> cache) {
        Table table = realm.c(FishPond.class);
        long tableNativePtr = table.getNativePtr();
        l5.a_2 columnInfo = (l5.a_2) realm.m().a(FishPond.class);
        FishPond object = null;
        while (objects.hasNext()) {
            object = (FishPond) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof l_2 && ((l_2) object).t0().c() != null && ((l_2) object).t0().c().l().equals(realm.l())) {
                    cache.put(object, ((l_2) object).t0().d().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.Q2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.F2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.J(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.m2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.J2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.u5(), false);

                j3<AquariumPet> yuInfoList = object.q1();
                if (yuInfoList != null) {
                    OsList yuInfoOsList = new OsList(table.i(rowIndex), columnInfo.i);
                    for (AquariumPet yuInfoItem : yuInfoList) {
                        Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                        if (cacheItemIndexyuInfo == null) {
                            cacheItemIndexyuInfo = n5.a(realm, yuInfoItem, cache);
                        }
                        yuInfoOsList.b(cacheItemIndexyuInfo);
                    }
                }
            }
        }
    }

    /**
     * Works like the insert above, but the yu_list links use the same-length versus clear split
     * that D uses, and list items go through n5.b. Every call that gets past the same-realm check
     * creates a new row with createRow.
     */
    public static long b(e3 realm, FishPond object, Map<l3, Long> cache) {
        if (object instanceof l_2 && ((l_2) object).t0().c() != null && ((l_2) object).t0().c().l().equals(realm.l())) {
            return ((l_2) object).t0().d().i();
        }
        Table table = realm.c(FishPond.class);
        long tableNativePtr = table.getNativePtr();
        l5.a_2 columnInfo = (l5.a_2) realm.m().a(FishPond.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.Q2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.F2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.J(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.m2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.J2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.u5(), false);

        // The link list is opened on the row just created, and its current length from i() decides
        // between overwriting and clearing.
        OsList yuInfoOsList = new OsList(table.i(rowIndex), columnInfo.i);
        j3<AquariumPet> yuInfoList = object.q1();
        if (yuInfoList != null && yuInfoList.size() == yuInfoOsList.i()) {
            // Same length: overwrite each link in place; otherwise clear and append.
            int objects = yuInfoList.size();
            for (int i = 0; i < objects; i++) {
                AquariumPet yuInfoItem = yuInfoList.get(i);
                Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                if (cacheItemIndexyuInfo == null) {
                    cacheItemIndexyuInfo = n5.b(realm, yuInfoItem, cache);
                }
                yuInfoOsList.e(i, cacheItemIndexyuInfo);
            }
        } else {
            // When object has a null list, the links are only cleared and nothing is appended.
            yuInfoOsList.g();
            if (yuInfoList != null) {
                for (AquariumPet yuInfoItem : yuInfoList) {
                    Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                    if (cacheItemIndexyuInfo == null) {
                        cacheItemIndexyuInfo = n5.b(realm, yuInfoItem, cache);
                    }
                    yuInfoOsList.b(cacheItemIndexyuInfo);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of the method above. It skips objects already in cache and records same-realm
     * objects by their existing index. For every other object it creates a row and writes the
     * fields and links as the single-object form does.
     */
    public static void b(e3 realm, Iterator<? extends l3> objects, Map<l3, Long> cache) {
        Table table = realm.c(FishPond.class);
        long tableNativePtr = table.getNativePtr();
        l5.a_2 columnInfo = (l5.a_2) realm.m().a(FishPond.class);
        FishPond object = null;
        while (objects.hasNext()) {
            object = (FishPond) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof l_2 && ((l_2) object).t0().c() != null && ((l_2) object).t0().c().l().equals(realm.l())) {
                    cache.put(object, ((l_2) object).t0().d().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.Q2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.F2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.J(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.m2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.J2(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.u5(), false);
                OsList yuInfoOsList = new OsList(table.i(rowIndex), columnInfo.i);
                j3<AquariumPet> yuInfoList = object.q1();
                if (yuInfoList != null && yuInfoList.size() == yuInfoOsList.i()) {
                    int objectCount = yuInfoList.size();
                    for (int i = 0; i < objectCount; i++) {
                            AquariumPet yuInfoItem = yuInfoList.get(i);
                            Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                            if (cacheItemIndexyuInfo == null) {
                                cacheItemIndexyuInfo = n5.b(realm, yuInfoItem, cache);
                            }
                            yuInfoOsList.e(i, cacheItemIndexyuInfo);
                        }
                } else {
                    yuInfoOsList.g();
                    if (yuInfoList != null) {
                        for (AquariumPet yuInfoItem: yuInfoList) {
                            Long cacheItemIndexyuInfo = cache.get(yuInfoItem);
                            if (cacheItemIndexyuInfo == null) {
                                cacheItemIndexyuInfo = n5.b(realm, yuInfoItem, cache);
                            }
                            yuInfoOsList.b(cacheItemIndexyuInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes a copy that is not tied to any realm, following links down to maxDepth levels. It
     * returns null for null input, or once currentDepth is greater than maxDepth. For each source
     * object the cache keeps its copy and the depth it was copied at, so shared or cyclic
     * references end up as one copy.
     */
    public static FishPond a(FishPond realmObject, int currentDepth, int maxDepth, Map<l3, l_2.a_2<l3>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        l_2.a_2<l3> cachedObject = cache.get(realmObject);
        FishPond unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FishPond();
            cache.put(realmObject, new l_2.a_2<l3>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy unless this visit is shallower; then refill it.
            if (currentDepth >= cachedObject.a) {
                return (FishPond) cachedObject.b;
            }
            // Example: an object first copied at depth 2 with maxDepth 2 got a null yu_list.
            // Reached again at depth 1, its recorded depth becomes 1 and the fields below are
            // copied again, this time with yu_list filled one level deeper.
            unmanagedObject = (FishPond) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Deep copy of coin_num
        unmanagedObject.c0(realmObject.Q2());
        // Deep copy of yu_num
        unmanagedObject.x(realmObject.F2());
        // Deep copy of level
        unmanagedObject.d(realmObject.J());
        // Deep copy of exp
        unmanagedObject.w(realmObject.m2());
        // Deep copy of yu_food
        unmanagedObject.h0(realmObject.J2());
        // Deep copy of yu_count
        unmanagedObject.y(realmObject.u5());
        // Deep copy of yu_list
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than to an empty list, so with maxDepth 0
            // only the six integers are copied.
            unmanagedObject.D(null);
        } else {
            j3<AquariumPet> managedyu_listList = realmObject.q1();
            j3<AquariumPet> unmanagedyu_listList = new j3<AquariumPet>();
            unmanagedObject.D(unmanagedyu_listList);
            int nextDepth = currentDepth + 1;
            int size = managedyu_listList.size();
            for (int i = 0; i < size; i++) {
                // Each item is passed to n5.a one level deeper with the shared cache, and its
                // result is appended in the same order.
                AquariumPet item = n5.a(managedyu_listList.get(i), nextDepth, maxDepth, cache);
                unmanagedyu_listList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when n3.g(this) is false. Otherwise it writes each field as
     * {name:value} and yu_list only by its size, for example YuInfoEntity =
     * proxy[{coin_num:5},{yu_num:2},{level:1},{exp:0},{yu_food:3},{yu_count:2},{yu_list:RealmList<YuInfo>[2]}].
     * The call to q1() creates the cached list wrapper if it does not exist yet.
     */
    @Override
    public String toString() {
        if (!n3.g(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("YuInfoEntity = proxy[");
        stringBuilder.append("{coin_num:");
        stringBuilder.append(Q2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yu_num:");
        stringBuilder.append(F2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(J());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exp:");
        stringBuilder.append(m2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yu_food:");
        stringBuilder.append(J2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yu_count:");
        stringBuilder.append(u5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yu_list:");
        stringBuilder.append("RealmList<YuInfo>[").append(q1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not field values: the realm name from l.c().l(), the table name and the row
     * index. Two proxies on the same row therefore share a hash whatever their fields hold. A null
     * name adds 0. The row index is folded into 32 bits by XOR of its halves: index 5 gives 5, and
     * index 4294967297 gives 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
        String realmName = l.c().l();
        String tableName = l.d().j().e();
        long rowIndex = l.d().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Agrees with hashCode. Two objects are equal only when the other is exactly an l5, since the
     * getClass check excludes subclasses, and both have the same realm name, table name and row
     * index. A null name equals only another null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || l5.class != o.getClass()) return false;

        l5 aYuInfoEntity = (l5)o;

        String path = l.c().l();
        String otherPath = aYuInfoEntity.l.c().l();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = l.d().j().e();
        String otherTableName = aYuInfoEntity.l.d().j().e();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (l.d().i() != aYuInfoEntity.l.d().i()) return false;

        return true;
    }

    /**
     * Holds seven column keys, one per field in schema order (c = coin_num through i = yu_list).
     * Each key is the value that a returns for that field name in the schema named YuInfoEntity,
     * and the 7 passed to super equals the field count.
     */
    public static final class a_2 extends c_2 {
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        public a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("YuInfoEntity");
            this.c = a("coin_num", objectSchemaInfo);
            this.d = a("yu_num", objectSchemaInfo);
            this.e = a("level", objectSchemaInfo);
            this.f = a("exp", objectSchemaInfo);
            this.g = a("yu_food", objectSchemaInfo);
            this.h = a("yu_count", objectSchemaInfo);
            this.i = a("yu_list", objectSchemaInfo);
        }

        /**
         * After super has used src and mutable, all seven keys are copied from src by a(src,
         * this).
         */
        public a_2(c_2 src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new instance with the given mutable flag, built by the copy constructor.
         */
        @Override
        public final c_2 a(boolean mutable) {
            return new l5.a_2(this, mutable);
        }

        /**
         * Copies every key from src to dst; both must be l5.a_2, or the casts throw
         * ClassCastException. A field added to this class must also be copied here, or copies will
         * not carry it.
         */
        @Override
        public final void a(c_2 rawSrc, c_2 rawDst) {
            final l5.a_2 src = (l5.a_2) rawSrc;
            final l5.a_2 dst = (l5.a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }
}
