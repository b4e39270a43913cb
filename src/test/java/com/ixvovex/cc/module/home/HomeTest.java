/*
 * Runs the home tab the way a user reaches it: MainActivity is launched against a local
 * BackendServer, the first tab is taken as HomeFragment, and setup waits for 21 list rows and 3
 * recommend entries. Tests tap real views and scroll the RecyclerView. They then read what was
 * started, logged, toasted, stored through e3 or sent as NIM messages. Every tap or scroll idles
 * the main looper so posted work and bindings finish before the next assertion; Await.until covers
 * answers from background requests.
 */
package com.ixvovex.cc.module.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovex.cc.Await;
import com.ixvovex.cc.MainActivity;
import com.ixvovex.cc.R;
import com.netease.nim.demo.session.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixvovex.cc.module.video.VideoChatFragment;
import com.ixvovex.cc.web.FishActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.youth.banner.Banner;

import app.data.model.FriendInfo;
import app.data.model.UserProfile;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;
import app.proxy.e3;
import app.ui.PageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The home tab, run from the launcher against the backend stand-in (45 friends, 7 recommend entries). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer server;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        DataRepository.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        // Grants the permission that the greet tests deny and grant again, so greeting works
        // unless a test takes it away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(d.a0.a.g_2.a_2.i);
        activity = launch();
        home = (HomeFragment) activity.tabs.get(0);
        // 21 rows are the banner row plus a first page of 20 friends; the header holds 3 recommend
        // entries.
        Await.until(() -> home.adapter != null && home.adapter.getData().size() == 21 && home.headView.adapter.getData().size() == 3);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstLoadFetchesTheProfileThenShowsTwoColumnsWithAFullWidthBanner() throws Exception {
        // The loading dialog was the last one shown and is closed once the first page has arrived.
        assertEquals(home.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(home.loadingDialog.isShowing());
        e3 realm = e3.y();
        // The profile fetched before the list is stored with all 45 friends.
        assertEquals(45, realm.a(realm.d(UserProfile.class).g()).getFriendList().size());
        realm.close();
        GridLayoutManager grid = (GridLayoutManager) list().getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(0, home.adapter.getItem(0).getItemType());
        // Span positions count the list header, so position 1 is the banner row spanning both
        // columns and position 2 the first friend in one column.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals("100020", home.adapter.getItem(20).friend.getUserId());

        // A second launch starts with lastId taken from the first load's first friend, and still
        // fills 21 rows.
        HomeFragment again = (HomeFragment) launch().tabs.get(0);
        assertEquals("100001", again.lastId);
        Await.until(() -> again.adapter.getData().size() == 21);
    }

    @Test
    public void recommendHeaderAdvancesByThreeAndOpensLinkOrDetail() throws Exception {
        HomeRecommendHeadView head = home.headView;
        // The first recommend entry opens its link with ACTION_VIEW; the second opens the detail
        // page for 100004.
        tap(head.rv_recommend.findViewHolderForAdapterPosition(0).itemView);
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("/fish/index.html"));
        tap(head.rv_recommend.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("100004", next().getStringExtra(PageActivity.EXTRA_ID));

        // Each refresh moves the recommend header on, which shows in the target id of its first
        // entry.
        tap(activity.findViewById(R.id.charge_tv));
        Await.until(() -> "100010".equals(head.adapter.getItem(0).getTargetId()));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.mFriendRecycleView.getParent();
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // calls it as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true); // as a pull does, then its callback
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waits for both the new header entries and the end of the refreshing state; after two
        // refreshes dataCount reads 9.
        Await.until(() -> "100019".equals(head.adapter.getItem(0).getTargetId()) && !swipe.isRefreshing());
        assertEquals(9, head.dataCount);

        home.lastId = null; // no friend list: the refresh requests no page, so no dialog waits for one
        tap(activity.findViewById(R.id.charge_tv));
        // The dialog stays closed right after the tap, with no further waiting.
        assertFalse(home.loadingDialog.isShowing());
    }

    @Test
    public void loadMorePagesOnUntilAnEmptyPageEndsIt() throws Exception {
        // 21 rows grow to 41 with a page of 20, then to 46 with the last 5 of 45 friends; the
        // next, empty page ends loading with the "no more" footer text.
        int[] sizes = {41, 46};
        for (int size : sizes) {
            scrollToEnd();
            Await.until(() -> home.adapter.getData().size() == size);
        }
        // Appended rows carry type 2, and the 22nd row is friend 100021.
        assertEquals(2, home.adapter.getItem(21).getItemType());
        assertEquals("100021", home.adapter.getItem(21).friend.getUserId());
        scrollToEnd();
        Await.until(() -> "没有更多了".equals(footer()));
        assertEquals(46, home.adapter.getData().size());
    }

    @Test
    public void failedLoadMoreIsMarkedFailed() throws Exception {
        // With the server stopped, load more fails: the footer turns to the tap-to-retry text and
        // a toast appears.
        server.stop();
        scrollToEnd();
        Await.until(() -> "加载失败，点击重试".equals(footer()));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void refreshShowsTheFirstPageAndLoadMoreGoesOnFromIt() throws Exception {
        // The list is paged to its end first, so no page request is still running when the refresh
        // starts.
        for (int size : new int[]{41, 46}) {
            scrollToEnd();
            Await.until(() -> home.adapter.getData().size() == size);
        }
        scrollToEnd();
        Await.until(() -> "没有更多了".equals(footer())); // no page is on its way when the refresh starts
        list().scrollToPosition(0);
        idle();
        tap(activity.findViewById(R.id.charge_tv));
        Await.until(() -> home.adapter.getData().size() == 21);
        // After the refresh, pageOffset is back at 20, so the next load more continues with friend
        // 100021 instead of an offset from before the refresh.
        assertEquals(20, home.pageOffset);
        scrollToEnd();
        Await.until(() -> home.adapter.getData().size() > 21);
        assertEquals("100021", home.adapter.getItem(21).friend.getUserId());
    }

    @Test
    public void buttonsOpenSearchVideoChatAndFastMatch() throws Exception {
        tap(activity.findViewById(R.id.btn_search));
        assertEquals(activity.getString(R.string.page_search), next().getStringExtra(PageActivity.EXTRA_TITLE));
        // The search tap also logs SearchBtn_Click under the StatUtils tag.
        assertEquals("SearchBtn_Click", ShadowLog.getLogsForTag("StatUtils").get(0).msg);
        tap(activity.findViewById(R.id.video_iv));
        assertEquals(VideoChatFragment.class.getName(), next().getComponent().getClassName());
        tap(activity.findViewById(R.id.fast_iv));
        assertEquals(activity.getString(R.string.page_fast_match), next().getStringExtra(PageActivity.EXTRA_TITLE));
    }

    @Test
    public void bannerShowsTheImageAdsAndTapsDispatchTheirLinks() throws Exception {
        Banner banner = row(0).findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Two banner pages; tapping the first image ad opens FishActivity, tapping the second
        // starts nothing.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        Await.until(() -> first.getDrawable() != null);
        tap(first);
        assertEquals(FishActivity.class.getName(), next().getComponent().getClassName());
        tap(pager.getChildAt(1));
        assertNull(next());
    }

    @Test
    public void friendRowShowsTheFriendAndATapOpensItsProfile() throws Exception {
        View lily = row(1);
        assertEquals("Lily", text(lily, R.id.tv_name));
        // The name is drawn in opaque 0xff1a1a1a.
        assertEquals(0xff1a1a1a, ((TextView) lily.findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals("Ta很神秘，什么都没留下", text(row(10), R.id.tv_signature));
        // Tapping a friend row stores that friend through e3, logs HotList_Head_Click and opens
        // the user info page with the friend's id.
        tap(row(1));
        e3 realm = e3.y();
        assertEquals("100001", realm.d(FriendInfo.class).g().getUserId());
        realm.close();
        assertEquals("HotList_Head_Click", ShadowLog.getLogsForTag("StatUtils").get(0).msg);
        Intent page = next();
        assertEquals(activity.getString(R.string.page_user_info), page.getStringExtra(PageActivity.EXTRA_TITLE));
        assertEquals("100001", page.getStringExtra(PageActivity.EXTRA_ID));
        // The friend in row 3 opens the video user info page instead.
        tap(row(3));
        assertEquals(activity.getString(R.string.page_video_user_info), next().getStringExtra(PageActivity.EXTRA_TITLE));

        // a row that hid the greet button for an unknown status shows it again for status "0"
        BaseViewHolder holder = (BaseViewHolder) list().findViewHolderForAdapterPosition(2);
        // Adapter position 2 is data row 1 because of the header, so that holder is rebound after
        // each status change.
        home.adapter.getItem(1).friend.setStatus("2");
        home.adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.getView(R.id.iv_greet).getVisibility());
        home.adapter.getItem(1).friend.setStatus("0");
        home.adapter.onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_greet).getVisibility());
    }

    @Test
    public void greetExplainsOnceThenSendsTheClipAndOpensTheChat() throws Exception {
        // The first greet only shows the explainer and sets DIALOG_GREET; confirming closes it and
        // leaves greet status "0".
        tap(row(1).findViewById(R.id.iv_greet));
        assertTrue(home.adapter.greetDialog.isShowing());
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_GREET, false));
        tap(home.adapter.greetDialog.getContentView().findViewById(R.id.sure_btn));
        assertFalse(home.adapter.greetDialog.isShowing());
        assertEquals("0", home.adapter.getItem(1).friend.getGreetStatus());

        // The second tap sends one outgoing audio message, already marked read, with its file in
        // the app's external Music directory, and selects the greet button.
        tap(row(1).findViewById(R.id.iv_greet));
        List<IMMessage> sent = messages("100001", 1);
        assertTrue(row(1).findViewById(R.id.iv_greet).isSelected());
        IMMessage clip = sent.get(0);
        assertEquals(MsgDirectionEnum.Out, clip.getDirect());
        assertEquals(MsgStatusEnum.read, clip.getStatus());
        File file = clip.getAudioFile();
        assertEquals(activity.getExternalFilesDir("Music"), file.getParentFile());
        // Setting the file's time to 1000 lets the next greet show whether the same file is reused
        // instead of written again.
        file.setLastModified(1000);

        // Row 2 gets no explainer; its message uses the same file, and the file's time is still
        // 1000.
        tap(row(2).findViewById(R.id.iv_greet));
        assertFalse(home.adapter.greetDialog.isShowing());
        assertEquals(file, messages("100002", 1).get(0).getAudioFile());
        assertEquals(1000, file.lastModified());

        // Greeting an already greeted friend opens the chat, which shows exactly one "audio 3s"
        // row.
        tap(row(1).findViewById(R.id.iv_greet));
        Intent chat = next();
        assertEquals("100001", chat.getStringExtra(ChatActivity.EXTRA_ACCOUNT));
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(rows, "audio 3s", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
    }

    @Test
    public void clipIsStillSavedWhenTheScreenIsGoneBeforeTheTaskRuns() throws Exception {
        // The task is given a HomeFragment that was never attached and runs on the test thread,
        // yet the message is still saved.
        new AudioSendTask(new HomeFragment(), "http://127.0.0.1:" + server.port() + "/files/greet.wav", "100009", "3").run();
        assertEquals(MsgDirectionEnum.Out, messages("100009", 1).get(0).getDirect());
    }

    @Test
    public void greetOnATypeTwoRowSkipsTheExplainer() throws Exception {
        // Row 21 comes from the second page (type 2); its greet sends at once and never creates
        // the explainer dialog.
        scrollToEnd();
        Await.until(() -> home.adapter.getData().size() == 41);
        tap(row(21).findViewById(R.id.iv_greet));
        assertNull(home.adapter.greetDialog);
        messages("100021", 1);
    }

    @Test
    public void greetWithoutStoragePermissionOnlyToasts() throws Exception {
        // DIALOG_GREET is set so the explainer is skipped; with the permission denied the tap only
        // toasts and the status stays "0".
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(d.a0.a.g_2.a_2.i);
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.DIALOG_GREET, true);
        tap(row(5).findViewById(R.id.iv_greet));
        assertEquals("请同意【存储】权限,才可以使用打招呼功能", ShadowToast.getTextOfLatestToast());
        assertEquals("0", home.adapter.getItem(5).friend.getGreetStatus());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(d.a0.a.g_2.a_2.i);
        // After the grant, the same row's greet goes through and its status turns "1".
        tap(row(5).findViewById(R.id.iv_greet)); // the backend takes it: the refused tap greeted nobody
        Await.until(() -> "1".equals(home.adapter.getItem(5).friend.getGreetStatus()));
    }

    @Test
    public void refusedGreetShowsTheTipDialog() throws Exception {
        boolean[] greeted = {false};
        // Greeting 100004 directly first makes the server refuse the greet from the row, and that
        // refusal text is shown in the tip dialog.
        DataRepository.greet(SessionManager.getUser().userId, "100004").subscribe(clip -> greeted[0] = true);
        Await.until(() -> greeted[0]);
        PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.DIALOG_GREET, true);
        tap(row(4).findViewById(R.id.iv_greet));
        Await.until(() -> ShadowDialog.getLatestDialog() != home.loadingDialog);
        View tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_message);
        assertEquals("already greeted", ((TextView) tip).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts the launcher; the first start signs in as a guest before the tabs are built. */
    private MainActivity launch() throws Exception {
        // Each call builds a new MainActivity and waits up to 5 s for its tabs.
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> !started.tabs.isEmpty());
        return started;
    }

    private RecyclerView list() {
        return home.mFriendRecycleView;
    }

    /** The item view of a data row, scrolled into sight (adapter position 0 is the header). */
    private View row(int dataPosition) {
        // Adapter positions are data positions plus one for the header; scrolling first ensures
        // the view holder is bound.
        list().scrollToPosition(dataPosition + 1);
        idle();
        return list().findViewHolderForAdapterPosition(dataPosition + 1).itemView;
    }

    private void scrollToEnd() {
        // Scrolling to the last position, the footer, is what triggers the next load more.
        list().scrollToPosition(home.adapter.getItemCount() - 1);
        idle();
    }

    private String footer() {
        // Returns null while the footer is not bound, so Await.until keeps polling instead of
        // failing.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(home.adapter.getItemCount() - 1);
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    private List<IMMessage> messages(String account, int count) throws Exception {
        MsgService service = NIMClient.getService(MsgService.class);
        // Waits until the local store holds exactly count messages for the account, then reads
        // them again.
        Await.until(() -> service.queryLocalMessages(account).size() == count);
        return service.queryLocalMessages(account);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        // Idling after the click runs whatever the click posted to the main looper.
        view.performClick();
        idle();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

}
