/*
 * Drives HomePresenter and RecommendPresenter against a local BackendServer, with each view
 * interface replaced by a dynamic proxy that records every call's name and arguments. Before each
 * test a guest login runs and its account is saved through SessionManager. await then idles the
 * Robolectric main looper until the named callback has been recorded, and removes that entry, so a
 * callback that fires repeatedly is consumed one call at a time, in order. The tests check page
 * sizes, the failure flag, the greet clip call and the recommend pages.
 */
package app.ui.mvp.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.data.model.BannerInfo;
import app.data.model.UserAccount;
import app.data.model.home.HomeItem;
import app.data.network.ApiCallback;
import app.data.network.ApiSubscriber;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;
import app.ui.mvp.view.HomeView;
import app.ui.mvp.view.RecommendView;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The home presenters against the backend stand-in (45 friends, 7 recommend entries). */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private BackendServer server;
    /**
     * names and args are parallel lists: index i in both belongs to the same recorded call, so
     * record and await must always add and remove them together.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private UserAccount user;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the server pick a free port, which port() reads back for the base URL.
        server = BackendServer.start(0);
        DataRepository.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        // The callback records "signedIn" so signIn can block until the account is stored; the
        // tests pass user to every loadData and loadMoreData call.
        DataRepository.guestLogin().subscribe(new ApiCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount account) {
                user = account;
                SessionManager.saveUser(account);
                record("signedIn", null);
            }

            @Override
            public void onError(String msg) {
            }
        });
        await("signedIn");
    }

    @After
    public void stop() {
        // Each test starts its own server in signIn, so it has to be stopped here to free the
        // port.
        server.stop();
    }

    @Test
    public void pagesUntilTheEnd() throws Exception {
        HomePresenter presenter = new HomePresenter(view(HomeView.class));
        presenter.loadData(null, false, user, 0, 1, true);
        Object[] ready = await("onDataReady");
        List<HomeItem> items = (List<HomeItem>) ready[0];
        // 21 rows: one banner row of type 0 first, then 20 friend rows of type 1.
        assertEquals(21, items.size());
        assertEquals(0, items.get(0).getItemType());
        // Everything up to the last slash is stripped, so only the file name is compared, whatever
        // host and port the server runs on.
        assertEquals("banner_1.png", items.get(0).banners.get(0).getItems().get(0).getImageUrl().replaceAll(".*/", ""));
        assertEquals(1, items.get(1).getItemType());
        assertEquals("100001", items.get(1).friend.getUserId());
        assertEquals(4, ((List<?>) ready[1]).size());
        assertTrue(ready[3] != null);

        // Offsets 20, 40 and 60 against 45 friends give pages of 20, 5 and then 0: 20 + 20 + 5 =
        // 45.
        int[] sizes = {20, 5, 0};
        for (int page = 0; page < sizes.length; page++) {
            presenter.loadMoreData(null, 20 * (page + 1), user, 2);
            List<HomeItem> more = (List<HomeItem>) await("showMoreData")[0];
            assertEquals(sizes[page], more.size());
            // Rows from loadMoreData carry type 2, unlike type 1 on the first page, and pick up at
            // the 21st friend.
            if (page == 0) assertEquals("100021", more.get(0).friend.getUserId());
            if (page == 0) assertEquals(2, more.get(0).getItemType());
        }
    }

    @Test
    public void failuresReachOnLoadFailed() throws Exception {
        // With the server stopped before any call, both requests fail; the second onLoadFailed
        // argument is true for the first load and false for load more.
        server.stop();
        HomePresenter presenter = new HomePresenter(view(HomeView.class));
        presenter.loadData(null, false, user, 0, 1, true);
        assertEquals(true, await("onLoadFailed")[1]);
        presenter.loadMoreData(null, 20, user, 2);
        assertEquals(false, await("onLoadFailed")[1]);
    }

    @Test
    public void greetAnswersTheClipOnce() throws Exception {
        HomePresenter presenter = new HomePresenter(view(HomeView.class));
        // The recorded arguments are the clip URL, then "3" as a String, the friend id, and 3 as
        // an int.
        presenter.startCall(3, "100002");
        Object[] clip = await("onAudioItemClick");
        assertEquals("3", clip[1]);
        assertEquals("100002", clip[2]);
        assertEquals(3, clip[3]);

        File file = File.createTempFile("clip", ".wav");
        // Downloading the clip URL into a temp file must give exactly as many bytes as the
        // server's greet.wav.
        DataRepository.downloadFile((String) clip[0], file.getPath()).subscribe(new ApiSubscriber<ResponseBody>() {
            @Override
            public void onComplete() {
                record("downloaded", null);
            }

            @Override
            public void onError(String msg) {
            }
        });
        await("downloaded");
        assertEquals(new File("stubs/backend/files/greet.wav").length(), file.length());

        // A second greet of the same friend brings a non-empty tip instead of a clip.
        presenter.startCall(3, "100002");
        assertTrue(((String) await("showTipDialog")[0]).length() > 0);
    }

    @Test
    public void recommendPages() throws Exception {
        RecommendPresenter presenter = new RecommendPresenter(view(RecommendView.class));
        // Offsets 0, 3, 6 and 9 at 3 per page over 7 entries give 3, 3, 1 and 0. Only the first
        // page goes to setRecommendList; later pages go to appendRecommendList.
        int[] sizes = {3, 3, 1, 0};
        for (int page = 0; page < sizes.length; page++) {
            presenter.loadRecommendList(3 * page, 3);
            List<BannerInfo> list = (List<BannerInfo>) await(page == 0 ? "setRecommendList" : "appendRecommendList")[0];
            assertEquals(sizes[page], list.size());
        }
    }

    /**
     * Every method of the view interface only records its name and arguments and returns null, so
     * tests read the presenter's output from the record.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] a) {
                record(method.getName(), a);
                return null;
            }
        });
    }

    private void record(String name, Object[] a) {
        names.add(name);
        args.add(a);
    }

    /** Idles the main looper until name was answered (within 5 s); takes that answer off. */
    private Object[] await(String name) throws InterruptedException {
        // Polls for up to 5 s, idling the main looper and then sleeping 20 ms each round. indexOf
        // takes the earliest matching record. On timeout the failure message lists every name
        // still recorded.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            int i = names.indexOf(name);
            if (i >= 0) {
                names.remove(i);
                return args.remove(i);
            }
            assertTrue(name + " not answered, got " + names, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
