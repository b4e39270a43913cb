// Stand-in for the Realm object store: one class's schema (table name, property names, types and
// the table a LIST property links to). A property's column key is its index in this schema.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OsObjectSchemaInfo {
    public final String name;
    public final List<String> names;
    public final List<RealmFieldType> types;
    /** Linked table name per property; null for a property that is not a LIST. */
    public final List<String> links;

    OsObjectSchemaInfo(Builder builder) {
        name = builder.name;
        names = Collections.unmodifiableList(new ArrayList<>(builder.names));
        types = Collections.unmodifiableList(new ArrayList<>(builder.types));
        links = Collections.unmodifiableList(new ArrayList<>(builder.links));
    }

    public static class Builder {
        final String name;
        final List<String> names = new ArrayList<>();
        final List<RealmFieldType> types = new ArrayList<>();
        final List<String> links = new ArrayList<>();

        public Builder(String name, int properties, int computed) {
            this.name = name;
        }

        /** Adds a plain property. Primary key and index flags are not used by the stand-in. */
        public Builder a(String property, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            return add(property, type, null);
        }

        /** Adds a property linking to the table named linkedName. */
        public Builder a(String property, RealmFieldType type, String linkedName) {
            return add(property, type, linkedName);
        }

        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(this);
        }

        private Builder add(String property, RealmFieldType type, String linkedName) {
            if (names.contains(property)) {
                throw new IllegalArgumentException("Property '" + property + "' is already in " + name);
            }
            names.add(property);
            types.add(type);
            links.add(linkedName);
            return this;
        }
    }
}
