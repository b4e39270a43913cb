// Stand-in for the Realm object store: the state of one proxy (its realm and row, whether its
// constructor is still running, and the rules for writes made during construction).
package g.b;

import app.proxy.n3;

import g.b.q5.l_2;
import g.b.q5.n_2;

import java.util.Collections;
import java.util.List;

public final class z2<E> {
    private final E model;
    private boolean underConstruction = true;
    private boolean acceptDefault;
    private List<String> excludeFields = Collections.emptyList();
    private f_2 realm;
    private n_2 row;

    public z2(E model) {
        this.model = model;
    }

    /** Construction finished: later writes go to the row. */
    public void i() {
        underConstruction = false;
    }

    public boolean f() {
        return underConstruction;
    }

    /** Whether writes made by the model's constructor are kept. */
    public boolean a() {
        return acceptDefault;
    }

    /** Fields the constructor must leave alone. */
    public List<String> b() {
        return excludeFields;
    }

    public f_2 c() {
        return realm;
    }

    public n_2 d() {
        return row;
    }

    public void a(f_2 realm) {
        this.realm = realm;
    }

    public void b(n_2 row) {
        this.row = row;
    }

    public void a(boolean acceptDefault) {
        this.acceptDefault = acceptDefault;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields == null ? Collections.<String>emptyList() : excludeFields;
    }

    /** Checks that value may be linked from this proxy: valid, managed, and in this realm. */
    public void a(l3 value) {
        if (!n3.f(value) || !n3.g(value)) {
            throw new IllegalArgumentException("Only a valid object stored in this realm can be linked");
        }
        f_2 other = ((l_2) value).t0().c();
        if (other.a != realm.a || !other.l().equals(realm.l())) {
            throw new IllegalArgumentException("The linked object belongs to another realm");
        }
    }
}
