// Stand-in for the Realm object store: base of the stored model classes (managed and valid
// checks, delete). An object read whole from the store remembers its record, so it can delete it.
package app.proxy;

import g.b.l3;
import g.b.z2;
import g.b.q5.l_2;

public abstract class n3 implements l3 {
    /** Realm and record this object was read from, for a class stored whole; transient for Gson. */
    transient e3 storeRealm;
    transient Object storeRecord;
    /** True for an object nested in the record of another: it is deleted with that record. */
    transient boolean storePart;

    void attach(e3 realm, Object record, boolean part) {
        storeRealm = realm;
        storeRecord = record;
        storePart = part;
    }

    /** True for a proxy that lives in a realm. */
    public static boolean f(l3 object) {
        return object instanceof l_2 && ((l_2) object).t0().c() != null;
    }

    /** False once the object's realm is closed or its row or record is deleted; true when unmanaged. */
    public static boolean g(l3 object) {
        if (f(object)) {
            z2<?> state = ((l_2) object).t0();
            return !((e3) state.c()).isClosed() && state.d().k();
        }
        if (object instanceof n3 && ((n3) object).storeRealm != null) {
            n3 stored = (n3) object;
            return !stored.storeRealm.isClosed() && stored.storeRealm.hasRecord(stored.storeRecord);
        }
        return true;
    }

    /** Deletes this object from the store; an object never stored throws IllegalStateException. */
    public final void O5() {
        if (f(this)) {
            z2<?> state = ((l_2) this).t0();
            state.c().e();
            ((e3) state.c()).deleteRow(state.d());
            return;
        }
        if (storeRealm == null) {
            throw new IllegalStateException("This object is not in the store");
        }
        storeRealm.e();
        if (!storePart) {
            storeRealm.removeRecord(storeRecord);
        }
    }
}
