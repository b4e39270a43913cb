// Stand-in for the Realm object store: a realm instance over an in-memory store, one store per
// path (the app's files dir), kept for the life of the process. Classes with a generated proxy
// (see the app's mediator) live in tables and rows; any other class is stored whole as Gson JSON,
// replaced by its @PrimaryKey field if it has one.
package app.proxy;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import g.b.l3;
import g.b.q5.c_2;
import g.b.q5.l_2;
import g.b.q5.n_2;
import g.b.q5.ProxyMediator;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class e3 extends g.b.f_2 {

    /** A body run as one write transaction. */
    public interface f_2 {
        void a(e3 realm);
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Store> STORES = new HashMap<>();
    /**
     * Paths are keyed by the absolute "default.realm" path under a directory, and their stores are
     * kept in memory for the whole process, so data survives closing every instance but not a
     * restart, unlike a Realm file.
     */
    private static File defaultDir;
    private static ProxyMediator mediator;

    private final Store store;
    private volatile boolean closed;

    private e3(Store store) {
        this.store = store;
    }

    /** Sets up the default instance: its store lives under the context's files dir. */
    public static synchronized void init(Context context, ProxyMediator proxyMediator) {
        defaultDir = context.getFilesDir();
        mediator = proxyMediator;
    }

    /** A new instance over the default store, owned by the calling thread. */
    public static e3 y() {
        File dir;
        synchronized (e3.class) {
            dir = defaultDir;
        }
        if (dir == null) {
            throw new IllegalStateException("e3.init has not been called");
        }
        return open(dir);
    }

    /** A new instance over the store in dir (created empty on first use). */
    public static synchronized e3 open(File dir) {
        if (mediator == null) {
            throw new IllegalStateException("e3.init has not been called");
        }
        String path = new File(dir, "default.realm").getAbsolutePath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(path, mediator);
            STORES.put(path, store);
        }
        return new e3(store);
    }

    @Override
    public String l() {
        return store.path;
    }

    @Override
    public void e() {
        if (closed) {
            throw new IllegalStateException("This realm instance is closed");
        }
        if (Thread.currentThread().getId() != a) {
            throw new IllegalStateException("This realm instance belongs to another thread");
        }
    }

    @Override
    public Schema m() {
        return store.schema;
    }

    /**
     * Only sets a flag on this instance, while the store stays in memory. Realm instead
     * reference-counts the instances open on a thread and frees them when the last one closes.
     */
    public void close() {
        closed = true;
    }

    boolean isClosed() {
        return closed;
    }

    /** Runs body with the store locked against other writers. */
    public void executeTransaction(f_2 body) {
        e();
        synchronized (store) {
            body.a(this);
        }
    }

    /** A new stored object of a class with a proxy. */
    public <E extends l3> E a(Class<E> clazz, boolean acceptDefault, List<String> excludeFields) {
        return row(clazz, OsObject.createRow(c(clazz)), acceptDefault, excludeFields);
    }

    /** Table of a class with a proxy. */
    public Table c(Class<?> clazz) {
        e();
        Table table = store.tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no proxy, so it has no table");
        }
        return table;
    }

    /** Query over the stored objects of clazz. */
    public <E> Query<E> d(Class<E> clazz) {
        e();
        return new Query<>(clazz);
    }

    /** Copies object in and returns the stored one (a proxy, or a copy read back). */
    @SuppressWarnings("unchecked")
    public <E> E b(E object) {
        // Neither this nor the other writers check for an open write transaction. Realm throws
        // IllegalStateException when objects are written outside one.
        e();
        if (hasProxy(object)) {
            return (E) store.mediator.copyOrUpdate(this, (l3) object, false, new HashMap<l3, l_2>());
        }
        return load((Class<E>) object.getClass(), put(object));
    }

    /** Inserts object, or replaces the stored one with the same primary key. */
    public <E> void d(E object) {
        e();
        if (hasProxy(object)) {
            store.mediator.insertOrUpdate(this, (l3) object, new HashMap<l3, Long>());
        } else {
            put(object);
        }
    }

    /** Deletes every stored object of clazz. */
    public void delete(Class<?> clazz) {
        e();
        synchronized (store) {
            Table table = store.tables.get(clazz);
            if (table == null) {
                store.records.remove(clazz);
                return;
            }
            for (long row = table.firstRow(); row >= 0; row = table.firstRow()) {
                deleteRow(table.i(row));
            }
        }
    }

    /** A detached copy of a stored object, with everything it links to. */
    @SuppressWarnings("unchecked")
    public <E> E a(E object) {
        e();
        if (object instanceof l_2) {
            if (!n3.f((l3) object) || !n3.g((l3) object)) {
                throw new IllegalArgumentException("Only a valid stored object can be copied out");
            }
            return (E) store.mediator.detachedCopy((l3) object, Integer.MAX_VALUE, new HashMap<l3, l_2.a_2<l3>>());
        }
        // Objects that are not stored proxies are still copied here, through a Gson round trip.
        // Realm rejects unmanaged objects with IllegalArgumentException.
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    public final class Query<E> {
        private final Class<E> clazz;

        Query(Class<E> clazz) {
            this.clazz = clazz;
        }

        /** The first stored object, or null. */
        public E g() {
            e();
            Table table = store.tables.get(clazz);
            if (table != null) {
                long row = table.firstRow();
                return row < 0 ? null : row(clazz, row);
            }
            Record record;
            synchronized (store) {
                List<Record> records = store.records.get(clazz);
                record = records == null || records.isEmpty() ? null : records.get(0);
            }
            return record == null ? null : load(clazz, record);
        }
    }

    /** Proxy over an existing row. */
    <E> E row(Class<E> clazz, long row) {
        return row(clazz, row, false, Collections.<String>emptyList());
    }

    @SuppressWarnings("unchecked")
    private <E> E row(Class<E> clazz, long row, boolean acceptDefault, List<String> excludeFields) {
        g.b.f_2.h_2 context = n.get();
        context.a(this, c(clazz).i(row), m().a(clazz), acceptDefault, excludeFields);
        try {
            return (E) store.mediator.newInstance((Class<? extends l3>) clazz);
        } finally {
            context.a();
        }
    }

    /** Deletes a row and every link to it. */
    void deleteRow(n_2 row) {
        synchronized (store) {
            row.j().removeRow(row.i());
            for (Table table : store.tables.values()) {
                table.removeLinks(row.j().e(), row.i());
            }
        }
    }

    boolean hasRecord(Object record) {
        synchronized (store) {
            List<Record> records = store.records.get(((Record) record).type);
            return records != null && records.contains(record);
        }
    }

    void removeRecord(Object record) {
        synchronized (store) {
            List<Record> records = store.records.get(((Record) record).type);
            if (records != null) {
                records.remove(record);
            }
        }
    }

    private boolean hasProxy(Object object) {
        Class<?> clazz = object instanceof l_2 ? object.getClass().getSuperclass() : object.getClass();
        return store.tables.containsKey(clazz);
    }

    private Record put(Object object) {
        Field key = primaryKey(object.getClass());
        Record record;
        try {
            record = new Record(object.getClass(), key == null ? null : key.get(object), GSON.toJson(object));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        synchronized (store) {
            List<Record> records = store.records.get(record.type);
            if (records == null) {
                records = new ArrayList<>();
                store.records.put(record.type, records);
            }
            for (int i = records.size() - 1; key != null && i >= 0; i--) {
                if (Objects.equals(records.get(i).key, record.key)) {
                    records.remove(i);
                }
            }
            records.add(record);
        }
        return record;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** Reads a record back; every model object in it remembers the record. */
    private <E> E load(Class<E> clazz, final Record record) {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                if (!n3.class.isAssignableFrom(type.getRawType())) {
                    return null;
                }
                final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
                return new TypeAdapter<T>() {
                    @Override
                    public void write(JsonWriter out, T value) throws IOException {
                        delegate.write(out, value);
                    }

                    @Override
                    public T read(JsonReader in) throws IOException {
                        T value = delegate.read(in);
                        if (value != null) {
                            ((n3) value).attach(e3.this, record, true);
                        }
                        return value;
                    }
                };
            }
        }).create();
        E object = gson.fromJson(record.json, clazz);
        if (object instanceof n3) {
            ((n3) object).attach(this, record, false);
        }
        return object;
    }

    private static final class Record {
        final Class<?> type;
        final Object key;
        final String json;

        Record(Class<?> type, Object key, String json) {
            this.type = type;
            this.key = key;
            this.json = json;
        }
    }

    private static final class Store {
        final String path;
        final ProxyMediator mediator;
        final Map<Class<?>, Table> tables = new HashMap<>();
        final Map<Class<?>, List<Record>> records = new HashMap<>();
        final Schema schema;

        Store(String path, ProxyMediator mediator) {
            this.path = path;
            this.mediator = mediator;
            List<OsObjectSchemaInfo> schemas = new ArrayList<>();
            for (Class<? extends l3> clazz : mediator.modelClasses()) {
                OsObjectSchemaInfo schema = mediator.schema(clazz);
                schemas.add(schema);
                tables.put(clazz, new Table(schema));
            }
            OsSchemaInfo schemaInfo = new OsSchemaInfo(schemas);
            Map<Class<?>, c_2> columnInfo = new HashMap<>();
            for (Class<? extends l3> clazz : mediator.modelClasses()) {
                columnInfo.put(clazz, mediator.columnInfo(clazz, schemaInfo));
            }
            this.schema = new Schema(columnInfo);
        }
    }
}
