/*
 * Covers sign-in on launch and the stored profile, with a local BackendServer started fresh for
 * each test. The first test checks that MainActivity signs in as a guest and saves the account
 * before its tabs exist, and that a second start reuses the saved account. The second test checks
 * that getUserProfile stores a profile for the signed-in user over one already written through e3.
 */
package com.ixvovex.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.db.DbHelper;
import app.data.model.UserAccount;
import app.data.model.UserProfile;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;
import app.proxy.e3;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import stub.backend.BackendServer;

/** Sign-in at start and the stored profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer server;
    /**
     * Set by the getUserProfile callback and polled by Await.until; it stays null until that
     * answer has run.
     */
    private UserProfile fetched;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        DataRepository.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startSignsInAndSavesTheAccountBeforeTheTabs() throws Exception {
        ShadowChoreographer.setPaused(true); // the fish tab animates for ever
        // No user is saved before the first launch, so setup itself has to sign in.
        assertNull(SessionManager.getUser());
        final MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are only filled after sign-in, so waiting for them also waits for the saved
        // account.
        Await.until(() -> !first.tabs.isEmpty());
        UserAccount user = SessionManager.getUser();
        assertTrue(user.token.length() > 0);
        assertTrue(user.sysInit.getFishUrl().endsWith("/fish/index.html"));

        // The second start has tabs right after setup, with no wait, and keeps the same user id,
        // so no new sign-in replaced the account.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(!again.tabs.isEmpty());
        assertEquals(user.userId, SessionManager.getUser().userId);
    }

    @Test
    public void profileReplacesTheStoredOne() throws Exception {
        DataRepository.guestLogin().subscribe(new ApiCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount account) {
                SessionManager.saveUser(account);
            }

            @Override
            public void onError(String msg) {
            }
        });
        Await.until(() -> SessionManager.getUser() != null);
        // An empty UserProfile is passed to d inside a transaction before the fetch; the userId
        // and friend assertions below can then only hold if the fetched profile replaced it.
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                realm.d(new UserProfile());
            }
        });
        DataRepository.getUserProfile().subscribe(new ApiCallback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile profile) {
                fetched = profile;
            }

            @Override
            public void onError(String msg) {
            }
        });
        Await.until(() -> fetched != null);
        e3 realm = e3.y();
        // The profile's userId is an int while the account's is a String, hence the parseInt in
        // the comparison.
        UserProfile stored = realm.a(realm.d(UserProfile.class).g());
        realm.close();
        assertEquals(Integer.parseInt(SessionManager.getUser().userId), stored.userId);
        // 45 friends, the first with id 100001, as the server lists them.
        assertEquals(45, stored.getFriendList().size());
        assertEquals("100001", stored.getFriendList().get(0).getUserId());
    }

}
