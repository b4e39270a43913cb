/*
 * Robolectric tests of the persisted models: the pond round trip through UserCenter, the l5 paths
 * that build and copy ponds, models stored whole, and inputs the store must reject. setUp prepares
 * e3 before each test.
 */
package app.data.db;

import static org.junit.Assert.*;

import android.util.JsonReader;

import app.data.model.*;
import app.proxy.e3;
import app.proxy.j3;
import g.b.l5;
import g.b.n5;
import g.b.q5.l_2;
import java.io.File;
import java.io.StringReader;
import java.util.*;
import lib.model.core.data.manager.UserCenter;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void setUp() {
        e3.init(RuntimeEnvironment.getApplication(), new ModelMediator());
    }

    @Test
    public void pondIsStoredReloadedAndReplaced() {
        UserCenter center = UserCenter.getInstance();
        e3 realm = e3.y();
        assertNull(realm.d(FishPond.class).g());
        // On the empty store getFishPond returns FishPond.createDefault(), so this first save
        // stores the defaults checked next: 100 coins and a first pet priced 180.
        center.saveFishPond(center.getFishPond());
        FishPond managed = realm.d(FishPond.class).g();
        assertTrue(managed instanceof l5);
        assertEquals(100, managed.getCoinNum());
        assertEquals(180, managed.getYuList().get(0).getPrice());
        realm.close();

        FishPond pond = center.getFishPond();
        // The reloaded pond is expected not to be an l_2, so the edits below stay off the store
        // until saveFishPond writes them.
        assertFalse(pond instanceof l_2);
        pond.setCoinNum(20);
        pond.getYuList().add(AquariumPet.createPet(2));
        // saveFishPond calls deleteAll on the stored pond before writing this one, so the reload
        // is expected to show only these values: 20 coins and pets of types 1 and 2.
        center.saveFishPond(pond);

        FishPond again = center.getFishPond();
        assertEquals(20, again.getCoinNum());
        assertEquals(Arrays.asList(1, 2), Arrays.asList(again.getYuList().get(0).getType(), again.getYuList().get(1).getType()));
        assertEquals("鲤", again.getYuList().get(0).l());
        realm = e3.y();
        assertEquals(1, realm.c(AquariumPet.class).firstRow()); // the first pond's pet row went with it
        realm.close();
    }

    @Test
    public void proxyJsonInsertAndDetachedCopy() throws Exception {
        e3 realm = e3.y();
        // Only level and two pets are given, the second empty; the toString check expects the
        // absent counters to read 0, and the empty pet reports 400 from k1().
        FishPond fromJson = l5.a(realm, new JSONObject("{\"level\":3,\"yu_list\":[{\"type\":2},{}]}"), false);
        assertEquals("YuInfoEntity = proxy[{coin_num:0},{yu_num:0},{level:3},{exp:0},{yu_food:0},{yu_count:0},"
                + "{yu_list:RealmList<YuInfo>[2]}]", fromJson.toString());
        assertEquals(2, fromJson.q1().get(0).C());
        assertEquals(400, fromJson.q1().get(1).k1());
        // The unknown key x is expected to be skipped, since the coin count 7 and the pet price 5
        // still arrive.
        FishPond streamed = l5.a(realm, new JsonReader(new StringReader("{\"coin_num\":7,\"x\":1,\"yu_list\":[{\"price\":5}]}")));
        assertEquals(7, streamed.Q2());
        assertEquals(5, streamed.q1().get(0).x());
        assertEquals(fromJson, realm.d(FishPond.class).g());
        assertNotEquals(fromJson, streamed);

        FishPond plain = FishPond.createDefault();
        Map<g.b.l3, Long> cache = new HashMap<>();
        // plain occurs twice in the iterator, but as a HashMap key it can appear only once, so the
        // expected size of 2 means one entry besides it.
        l5.a(realm, Arrays.asList(plain, plain).iterator(), cache);
        assertEquals(2, cache.size());
        l5.a_2 k = (l5.a_2) realm.m().a(FishPond.class);
        g.b.q5.n_2 row = realm.c(FishPond.class).i(cache.get(plain));
        assertEquals(100, row.h(k.c));
        assertEquals(1, row.i(k.i).i());
        // With an empty map plain is written again, and the result is expected to be row.i() + 1.
        assertEquals(row.i() + 1, l5.b(realm, plain, new HashMap<g.b.l3, Long>()));
        assertSame(fromJson, l5.b(realm, fromJson, false, new HashMap<g.b.l3, l_2>()));

        // With 0 and 0 the copy is expected to leave the pet list null; with 0 and 1 it carries
        // the pets, type 2 first, as objects that are not n5.
        assertNull(l5.a(fromJson, 0, 0, new HashMap<g.b.l3, l_2.a_2<g.b.l3>>()).q1());
        FishPond deep = l5.a(fromJson, 0, 1, new HashMap<g.b.l3, l_2.a_2<g.b.l3>>());
        assertEquals(2, deep.q1().get(0).C());
        assertFalse(deep.q1().get(0) instanceof n5);
        realm.close();
    }

    @Test
    public void classesWithoutProxyAreStoredWhole() {
        final UserAccount first = new UserAccount();
        first.ftoken = "a";
        final UserAccount second = new UserAccount();
        second.ftoken = "b";
        final FriendInfo friend = new FriendInfo();
        friend.userId = "7";
        final UserProfile profile = new UserProfile();
        profile.friends = Collections.singletonList(friend);
        final AdBundle bundle = new AdBundle();
        bundle.adList = new j3<>();
        bundle.adList.add(new AdItem());
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                // Both accounts are written, first then second, and the read below expects the
                // ftoken "b" of the second.
                realm.d(first);
                realm.d(second);
                realm.d(friend);
                realm.b(profile);
                realm.d(bundle);
            }
        });
        e3 realm = e3.y();
        assertEquals("b", realm.d(UserAccount.class).g().getFtoken());
        assertEquals("7", realm.d(FriendInfo.class).g().getUserId());
        UserProfile u = realm.a(realm.d(UserProfile.class).g());
        assertEquals("7", u.getFriendList().get(0).getUserId());
        final AdBundle stored = realm.d(AdBundle.class).g();
        assertEquals(1, stored.a4().size());
        realm.executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                // Deleting inside a transaction is expected to clear the bundle row and also the
                // list seen through the reference read earlier.
                stored.deleteAll();
            }
        });
        assertNull(realm.d(AdBundle.class).g());
        assertTrue(stored.a4().isEmpty());
        realm.close();
    }

    /**
     * Each bad input must throw: a null int field through both JSON paths, a pet from another
     * store file, and a pond made on another thread; reads after close throw
     * IllegalStateException.
     */
    @Test
    public void nullIntFieldsAndForeignObjectsAreRejected() throws Exception {
        final e3 realm = e3.y();
        try {
            l5.a(realm, new JSONObject("{\"yu_list\":[],\"exp\":null}"), false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            n5.a(realm, new JsonReader(new StringReader("{\"size\":null}")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        e3 other = e3.open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "other"));
        j3<AquariumPet> foreign = new j3<>();
        foreign.add(other.b(new AquariumPet()));
        FishPond pond = realm.a(FishPond.class, true, Collections.<String>emptyList());
        try {
            pond.D(foreign);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        final FishPond[] fromThread = new FishPond[1];
        // join() ensures fromThread[0] is set before the main thread tries to store it.
        Thread thread = new Thread(() -> fromThread[0] = e3.y().b(new FishPond()));
        thread.start();
        thread.join();
        try {
            realm.b(fromThread[0]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        realm.close();
        // realm was closed just above, so pond, obtained from it, is expected to refuse reads.
        try {
            pond.getCoinNum();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
