// Stand-in for the Realm object store: the contract of the app's mediator, through which the
// store reaches the generated proxies (schemas, column info, new proxies, copy in/out, insert).
package g.b.q5;

import app.proxy.e3;

import g.b.l3;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.Set;

public abstract class ProxyMediator {

    /** Model classes that have a generated proxy; any other class is stored whole. */
    public abstract Set<Class<? extends l3>> modelClasses();

    public abstract OsObjectSchemaInfo schema(Class<? extends l3> clazz);

    public abstract c_2 columnInfo(Class<? extends l3> clazz, OsSchemaInfo schemaInfo);

    /** A new proxy of clazz; its state comes from f_2.n, set by the caller. */
    public abstract <E extends l3> E newInstance(Class<E> clazz);

    public abstract <E extends l3> E copyOrUpdate(e3 realm, E object, boolean update, Map<l3, l_2> cache);

    public abstract void insertOrUpdate(e3 realm, l3 object, Map<l3, Long> cache);

    public abstract <E extends l3> E detachedCopy(E object, int maxDepth, Map<l3, l_2.a_2<l3>> cache);
}
