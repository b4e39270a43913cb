/*
 * Maps the two stored model classes to their generated proxies: l5 for FishPond, n5 for
 * AquariumPet. Every method first passes the class through check, which throws
 * IllegalArgumentException for anything outside CLASSES. After that a plain comparison with
 * FishPond chooses l5 or n5. modelClass maps a proxy instance back to its model class before that
 * check.
 */
package app.data.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.data.model.AquariumPet;
import app.data.model.FishPond;
import app.proxy.e3;
import g.b.l3;
import g.b.l5;
import g.b.n5;
import g.b.q5.c_2;
import g.b.q5.l_2;
import g.b.q5.ProxyMediator;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Hands the store the app's generated proxies: FishPond through l5 and AquariumPet through n5.
 * Every other model is stored whole. Pass it to e3.init.
 */
public class ModelMediator extends ProxyMediator {

    /**
     * LinkedHashSet keeps FishPond before AquariumPet; the set is read-only.
     */
    private static final Set<Class<? extends l3>> CLASSES = Collections.unmodifiableSet(
            new LinkedHashSet<>(Arrays.<Class<? extends l3>>asList(FishPond.class, AquariumPet.class)));

    @Override
    public Set<Class<? extends l3>> modelClasses() {
        return CLASSES;
    }

    @Override
    public OsObjectSchemaInfo schema(Class<? extends l3> clazz) {
        // check has already rejected other classes, so the else branch is reached only for
        // AquariumPet.
        return check(clazz) == FishPond.class ? l5.T5() : n5.T5();
    }

    @Override
    public c_2 columnInfo(Class<? extends l3> clazz, OsSchemaInfo schemaInfo) {
        return check(clazz) == FishPond.class ? l5.a(schemaInfo) : n5.a(schemaInfo);
    }

    @Override
    public <E extends l3> E newInstance(Class<E> clazz) {
        // clazz.cast verifies the new proxy is an instance of the requested class.
        return clazz.cast(check(clazz) == FishPond.class ? new l5() : new n5());
    }

    @Override
    public <E extends l3> E copyOrUpdate(e3 realm, E object, boolean update, Map<l3, l_2> cache) {
        // The class is taken from the object, so a proxy instance is routed by the model class it
        // maps to.
        Object copy = modelClass(object) == FishPond.class
                ? l5.b(realm, (FishPond) object, update, cache)
                : n5.b(realm, (AquariumPet) object, update, cache);
        return cast(copy);
    }

    @Override
    public void insertOrUpdate(e3 realm, l3 object, Map<l3, Long> cache) {
        if (modelClass(object) == FishPond.class) {
            l5.b(realm, (FishPond) object, cache);
        } else {
            n5.b(realm, (AquariumPet) object, cache);
        }
    }

    @Override
    public <E extends l3> E detachedCopy(E object, int maxDepth, Map<l3, l_2.a_2<l3>> cache) {
        Object copy = modelClass(object) == FishPond.class
                ? l5.a((FishPond) object, 0, maxDepth, cache)
                : n5.a((AquariumPet) object, 0, maxDepth, cache);
        return cast(copy);
    }

    /**
     * Unchecked; the caller's type parameter decides the result type.
     */
    @SuppressWarnings("unchecked")
    private static <E> E cast(Object object) {
        return (E) object;
    }

    private static Class<?> modelClass(l3 object) {
        // Instances implementing l_2 are proxy subclasses, so their superclass is the model class;
        // plain model objects use their own class.
        return check(object instanceof l_2 ? object.getClass().getSuperclass() : object.getClass());
    }

    private static Class<?> check(Class<?> clazz) {
        // Only the two classes in CLASSES pass; a subclass of them does not.
        if (!CLASSES.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " has no proxy");
        }
        return clazz;
    }
}
