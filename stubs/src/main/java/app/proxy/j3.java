// Stand-in for the Realm object store: a model list. Unmanaged it is a plain list; managed it
// reads and writes the LIST cell of its owner's row, and adding an unmanaged item copies it in.
package app.proxy;

import g.b.l3;
import g.b.q5.l_2;

import io.realm.internal.OsList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class j3<E> extends AbstractList<E> {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList links;
    private final e3 realm;

    public j3() {
        unmanaged = new ArrayList<>();
        clazz = null;
        links = null;
        realm = null;
    }

    public j3(Class<E> clazz, OsList links, g.b.f_2 realm) {
        unmanaged = null;
        this.clazz = clazz;
        this.links = links;
        this.realm = (e3) realm;
    }

    /** True when the list lives in a realm. */
    public boolean i() {
        return links != null;
    }

    @Override
    public E get(int index) {
        if (!i()) {
            return unmanaged.get(index);
        }
        realm.e();
        return realm.row(clazz, links.a(index));
    }

    @Override
    public int size() {
        if (!i()) {
            return unmanaged.size();
        }
        realm.e();
        return (int) links.i();
    }

    @Override
    public E set(int index, E element) {
        if (!i()) {
            return unmanaged.set(index, element);
        }
        E old = get(index);
        links.e(index, rowOf(element));
        return old;
    }

    @Override
    public void add(int index, E element) {
        if (!i()) {
            unmanaged.add(index, element);
            return;
        }
        long row = rowOf(element);
        if (index == size()) {
            links.b(row);
        } else {
            links.a(index, row);
        }
    }

    @Override
    public E remove(int index) {
        if (!i()) {
            return unmanaged.remove(index);
        }
        E old = get(index);
        links.c(index);
        return old;
    }

    @Override
    public void clear() {
        if (!i()) {
            unmanaged.clear();
            return;
        }
        realm.e();
        links.g();
    }

    /** Deletes every item from the store, then leaves the list empty. */
    public void f() {
        if (!i()) {
            for (E item : unmanaged) {
                if (item instanceof n3) {
                    ((n3) item).O5();
                }
            }
            unmanaged.clear();
            return;
        }
        realm.e();
        while (links.i() > 0) {
            // Deleting a row also drops every link to it, this list's included.
            realm.deleteRow(realm.c(clazz).i(links.a(0)));
        }
    }

    /** Row of element in this list's realm, copying it in when it is not stored there. */
    private long rowOf(E element) {
        realm.e();
        if (!(element instanceof l3)) {
            throw new IllegalArgumentException("A managed list holds only model objects, not " + element);
        }
        l3 item = (l3) element;
        if (!n3.f(item) || !((l_2) item).t0().c().l().equals(realm.l())) {
            item = realm.b(item);
        }
        return ((l_2) item).t0().d().i();
    }
}
