// Stand-in for the Realm object store: the column types the stand-in's tables hold.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING,
    LIST
}
