// Stand-in for the Realm object store: an in-memory table. Rows are arrays of cells (Long for
// INTEGER, String for STRING, a list of row indexes for LIST); a deleted row keeps its index
// as an empty slot, so the indexes of other rows never move.
package io.realm.internal;

import g.b.q5.n_2;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Table {
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, Table> BY_PTR = new ConcurrentHashMap<>();

    private final OsObjectSchemaInfo schema;
    private final long ptr;
    private final List<Object[]> rows = new ArrayList<>();

    public Table(OsObjectSchemaInfo schema) {
        this.schema = schema;
        this.ptr = NEXT_PTR.getAndIncrement();
        BY_PTR.put(ptr, this);
    }

    public long getNativePtr() {
        return ptr;
    }

    public static void nativeSetLong(long tablePtr, long column, long row, long value, boolean isDefault) {
        table(tablePtr).b(column, row, value, isDefault);
    }

    public static void nativeSetString(long tablePtr, long column, long row, String value, boolean isDefault) {
        table(tablePtr).a(column, row, value, isDefault);
    }

    public void b(long column, long row, long value, boolean isDefault) {
        set(row, column, RealmFieldType.INTEGER, value);
    }

    public void a(long column, long row, String value, boolean isDefault) {
        set(row, column, RealmFieldType.STRING, value);
    }

    public n_2 i(long row) {
        cells(row);
        return new n_2(this, row);
    }

    public String e() {
        return schema.name;
    }

    public synchronized long addRow() {
        Object[] cells = new Object[schema.names.size()];
        for (int i = 0; i < cells.length; i++) {
            RealmFieldType type = schema.types.get(i);
            cells[i] = type == RealmFieldType.INTEGER ? (Object) 0L
                    : type == RealmFieldType.LIST ? new ArrayList<Long>() : null;
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    /** Index of the first row that is not deleted, or -1. */
    public synchronized long firstRow() {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                return i;
            }
        }
        return -1;
    }

    public synchronized boolean isRow(long row) {
        return row >= 0 && row < rows.size() && rows.get((int) row) != null;
    }

    public synchronized void removeRow(long row) {
        cells(row);
        rows.set((int) row, null);
    }

    /** Removes every link to targetRow from the LIST columns of this table linking to target. */
    @SuppressWarnings("unchecked")
    public synchronized void removeLinks(String target, long targetRow) {
        for (int c = 0; c < schema.links.size(); c++) {
            if (!target.equals(schema.links.get(c))) {
                continue;
            }
            for (Object[] cells : rows) {
                if (cells != null) {
                    ((List<Long>) cells[c]).removeIf(linked -> linked == targetRow);
                }
            }
        }
    }

    public synchronized Object get(long row, long column) {
        return cells(row)[(int) column];
    }

    private synchronized void set(long row, long column, RealmFieldType type, Object value) {
        if (schema.types.get((int) column) != type) {
            throw new IllegalArgumentException("Column " + schema.names.get((int) column) + " of " + e() + " is not " + type);
        }
        cells(row)[(int) column] = value;
    }

    private Object[] cells(long row) {
        if (!isRow(row)) {
            throw new IllegalStateException("Row " + row + " of " + e() + " was deleted or never existed");
        }
        return rows.get((int) row);
    }

    private static Table table(long ptr) {
        Table table = BY_PTR.get(ptr);
        if (table == null) {
            throw new IllegalArgumentException("No table at " + ptr);
        }
        return table;
    }
}
