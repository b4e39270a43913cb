// Stand-in for the Realm object store: one row of a table, read and written by column key.
package g.b.q5;

import io.realm.internal.OsList;
import io.realm.internal.Table;

public class n_2 {
    private final Table table;
    private final long index;

    public n_2(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    /** INTEGER cell. */
    public long h(long column) {
        return (Long) table.get(index, column);
    }

    public void b(long column, long value) {
        table.b(column, index, value, false);
    }

    /** STRING cell (may be null). */
    public String l(long column) {
        return (String) table.get(index, column);
    }

    public void a(long column, String value) {
        table.a(column, index, value, false);
    }

    public long i() {
        return index;
    }

    public Table j() {
        return table;
    }

    /** LIST cell. */
    public OsList i(long column) {
        return new OsList(this, column);
    }

    /** False once the row is deleted. */
    public boolean k() {
        return table.isRow(index);
    }
}
