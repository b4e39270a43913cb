// Stand-in for the Realm object store: the schemas of all classes of one store, by name.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> byName = new LinkedHashMap<>();

    public OsSchemaInfo(Iterable<OsObjectSchemaInfo> schemas) {
        for (OsObjectSchemaInfo schema : schemas) {
            byName.put(schema.name, schema);
        }
    }

    public OsObjectSchemaInfo a(String name) {
        OsObjectSchemaInfo schema = byName.get(name);
        if (schema == null) {
            throw new IllegalArgumentException("No schema named " + name);
        }
        return schema;
    }
}
