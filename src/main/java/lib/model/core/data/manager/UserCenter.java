package lib.model.core.data.manager;

import app.data.db.DbHelper;
import app.data.model.FishPond;
import app.data.model.SysInitInfo;
import app.data.model.UserAccount;
import app.data.repository.SessionManager;
import app.proxy.e3;

/**
 * The signed-in user's local data: the fish pond, kept in the app's Realm store, and the account's config.
 */
public class UserCenter {

    private static final UserCenter INSTANCE = new UserCenter();

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    /** The signed-in account's init data (the fish game address), or null when nobody has signed in. */
    public SysInitInfo getConfig() {
        UserAccount user = SessionManager.getUser();
        return user == null ? null : user.r2();
    }

    /** A detached copy of the stored pond, or a new default pond when none is stored. */
    public FishPond getFishPond() {
        e3 realm = e3.y();
        try {
            FishPond stored = realm.d(FishPond.class).g();
            return stored == null ? FishPond.createDefault() : realm.a(stored);
        } finally {
            realm.close();
        }
    }

    /** Replaces the stored pond with a copy of pond. */
    public void saveFishPond(final FishPond pond) {
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                FishPond stored = realm.d(FishPond.class).g();
                if (stored != null) {
                    stored.getYuList().f();
                    stored.deleteAll();
                }
                realm.b(pond);
            }
        });
    }
}
