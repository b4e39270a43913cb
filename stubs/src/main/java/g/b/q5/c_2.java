// Stand-in for the Realm object store: base of a class's column info (the column key of each
// property, looked up by name in the class's schema).
package g.b.q5;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c_2 {
    public c_2(int columnCount) {
    }

    public c_2(c_2 src, boolean mutable) {
    }

    /** Column key of property in schema. */
    public long a(String property, OsObjectSchemaInfo schema) {
        int key = schema.names.indexOf(property);
        if (key < 0) {
            throw new IllegalArgumentException("No property " + property + " in " + schema.name);
        }
        return key;
    }

    protected abstract c_2 a(boolean mutable);

    protected abstract void a(c_2 src, c_2 dst);
}
