package app.data.db;

import app.proxy.e3;

/**
 * Write access to the app's default store (see e3.init).
 */
public class DbHelper {

    private static final DbHelper INSTANCE = new DbHelper();

    public static DbHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Runs body as one write transaction on a fresh instance, closed afterwards.
     */
    public void executeTransaction(e3.f_2 body) {
        e3 realm = e3.y();
        try {
            realm.executeTransaction(body);
        } finally {
            realm.close();
        }
    }
}
