package app.data.db;

/**
 * A stored model that can remove itself, and what it owns, from the store.
 */
public interface Resettable {

    void deleteAll();
}
