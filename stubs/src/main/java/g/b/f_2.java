// Stand-in for the Realm object store: the base of a realm instance (owning thread, store path,
// validity check, column info per class) and the object context proxies read while constructed.
package g.b;

import g.b.q5.c_2;
import g.b.q5.n_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class f_2 {
    /** Id of the thread that opened this instance. */
    public final long a;

    /** Set around the construction of a proxy; see h_2. */
    public static final ThreadLocal<h_2> n = new ThreadLocal<h_2>() {
        @Override
        protected h_2 initialValue() {
            return new h_2();
        }
    };

    protected f_2() {
        this.a = Thread.currentThread().getId();
    }

    /** Path of the store. */
    public abstract String l();

    /** Throws IllegalStateException when this instance is closed or used on another thread. */
    public abstract void e();

    public abstract Schema m();

    /** Column info of each class with a proxy. */
    public static final class Schema {
        private final Map<Class<?>, c_2> columnInfo;

        public Schema(Map<Class<?>, c_2> columnInfo) {
            this.columnInfo = columnInfo;
        }

        public c_2 a(Class<?> clazz) {
            c_2 info = columnInfo.get(clazz);
            if (info == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no proxy in this realm");
            }
            return info;
        }
    }

    /** What a proxy under construction attaches to: realm, row, column info and write rules. */
    public static final class h_2 {
        private f_2 realm;
        private n_2 row;
        private c_2 columnInfo;
        private boolean acceptDefault;
        private List<String> excludeFields = Collections.emptyList();

        public void a(f_2 realm, n_2 row, c_2 columnInfo, boolean acceptDefault, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefault = acceptDefault;
            this.excludeFields = excludeFields;
        }

        /** Clears the context after construction. */
        public void a() {
            a(null, null, null, false, Collections.<String>emptyList());
        }

        public c_2 c() {
            return columnInfo;
        }

        public f_2 e() {
            return realm;
        }

        public n_2 f() {
            return row;
        }

        public boolean b() {
            return acceptDefault;
        }

        public List<String> d() {
            return excludeFields;
        }
    }
}
