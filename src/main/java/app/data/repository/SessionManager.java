package app.data.repository;

import app.data.db.DbHelper;
import app.data.model.UserAccount;
import app.data.model.UserProfile;

import app.proxy.e3;

import io.reactivex.Single;

/**
 * The signed-in account, kept whole in the local store.
 */
public class SessionManager {

    /** The saved account, or null when nobody has signed in. */
    public static UserAccount getUser() {
        e3 realm = e3.y();
        UserAccount user = realm.d(UserAccount.class).g();
        if (user != null) {
            user = realm.a(user);
        }
        realm.close();
        return user;
    }

    /** Saves the account, replacing the saved one. */
    public static void saveUser(final UserAccount user) {
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                realm.d(user);
            }
        });
    }

    /** Replaces the stored profile. */
    static void saveProfile(final UserProfile profile) {
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                realm.delete(UserProfile.class);
                realm.d(profile);
            }
        });
    }

    /** A new ftoken for the saved account. */
    public static Single<String> requestToken() {
        UserAccount user = getUser();
        if (user == null) {
            return Single.error(new IllegalStateException("not signed in"));
        }
        return DataRepository.requestFtoken(user.userId, user.token);
    }
}
