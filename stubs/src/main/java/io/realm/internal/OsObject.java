// Stand-in for the Realm object store: creates rows.
package io.realm.internal;

public final class OsObject {
    private OsObject() {
    }

    /** Appends a row with default values and returns its index. */
    public static long createRow(Table table) {
        return table.addRow();
    }
}
