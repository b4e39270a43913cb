// Stand-in for the Realm object store: a LIST cell of a row, read and written in place. Its items
// are row indexes of the linked table.
package io.realm.internal;

import g.b.q5.n_2;

import java.util.List;

public class OsList {
    private final Table table;
    private final List<Long> links;

    @SuppressWarnings("unchecked")
    public OsList(n_2 row, long column) {
        this.table = row.j();
        this.links = (List<Long>) table.get(row.i(), column);
    }

    public long i() {
        synchronized (table) {
            return links.size();
        }
    }

    /** Row index at position. */
    public long a(int position) {
        synchronized (table) {
            return links.get(position);
        }
    }

    public void e(int position, long row) {
        synchronized (table) {
            links.set(position, row);
        }
    }

    public void b(long row) {
        synchronized (table) {
            links.add(row);
        }
    }

    public void a(int position, long row) {
        synchronized (table) {
            links.add(position, row);
        }
    }

    public void c(int position) {
        synchronized (table) {
            links.remove(position);
        }
    }

    public void g() {
        synchronized (table) {
            links.clear();
        }
    }
}
