/*
 * Turns repository answers into HomeView calls. loadData pairs a home page with the ad bundle and
 * builds the first screen of rows. loadMoreData builds rows for later pages, and startCall greets
 * a friend for the signed-in user. Friend rows always come from toItems, one HomeItem per friend,
 * tagged with the list type the caller passed. Each answer goes to the view given at construction.
 */
package app.ui.mvp.presenter;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.data.model.AdBundle;
import app.data.model.AdItem;
import app.data.model.BannerInfo;
import app.data.model.ChatSessionInfo;
import app.data.model.FriendInfo;
import app.data.model.HomeDataResponse;
import app.data.model.UserAccount;
import app.data.model.home.HomeItem;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;
import app.ui.mvp.view.HomeView;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home pages, the ads and greetings for HomeView.
 */
public class HomePresenter {

    private final HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * Loads the page at offset together with the ads and answers onDataReady: a type-0 row with
     * the image ads first, then one row of the given type per friend. Pages go by offset; lastId
     * and flag are not sent.
     */
    public void loadData(String lastId, boolean flag, UserAccount account, int offset, final int type, final boolean isRefresh) {
        // zip waits for both the page and the ads. If either request fails, the failure goes to
        // onError and no rows are built.
        Single.zip(DataRepository.getHomeList(account.userId, offset, type), DataRepository.getAds(),
                new BiFunction<HomeDataResponse, AdBundle, Pair<HomeDataResponse, AdBundle>>() {
                    @Override
                    public Pair<HomeDataResponse, AdBundle> apply(HomeDataResponse page, AdBundle ads) {
                        return Pair.create(page, ads);
                    }
                }).subscribe(new ApiCallback<Pair<HomeDataResponse, AdBundle>>() {
            @Override
            public void onSuccess(Pair<HomeDataResponse, AdBundle> result) {
                // Refreshing stops before the rows are built, on success and on error alike.
                view.setRefreshing(false);
                HomeDataResponse page = result.first;
                AdBundle ads = result.second;
                List<AdItem> imageAds = new ArrayList<>();
                if (ads.adList != null) {
                    for (AdItem ad : ads.adList) {
                        // Only ads of type "image" make the ad row, and the constant is compared
                        // first, so an ad with a null type is skipped rather than throwing. For
                        // example, ads typed image, video, image give one row holding the two
                        // image ads.
                        if ("image".equals(ad.getType())) imageAds.add(ad);
                    }
                }
                List<HomeItem> items = new ArrayList<>();
                // With no image ads, row 0 is the first friend instead of the ad row.
                if (!imageAds.isEmpty()) items.add(new HomeItem(imageAds));
                items.addAll(toItems(page, type));
                List<ChatSessionInfo> topList = new ArrayList<>();
                // topList is copied into a fresh list, which is empty when the page has none.
                if (page.topList != null) topList.addAll(page.topList);
                // Banners always go out as a new empty list, while floatAd is passed on as
                // received, null included.
                view.onDataReady(items, topList, new ArrayList<BannerInfo>(), ads.floatAd);
            }

            @Override
            public void onError(String msg) {
                view.setRefreshing(false);
                // The caller's isRefresh is passed on; loadMoreData always passes false here.
                view.onLoadFailed(msg, isRefresh);
            }
        });
    }

    /** Loads the page at offset and answers showMoreData; the list is empty past the end. */
    public void loadMoreData(String lastId, int offset, UserAccount account, final int type) {
        DataRepository.getHomeList(account.userId, offset, type).subscribe(new ApiCallback<HomeDataResponse>() {
            @Override
            public void onSuccess(HomeDataResponse page) {
                // Later pages get no ad row, only friend rows.
                view.showMoreData(toItems(page, type));
            }

            @Override
            public void onError(String msg) {
                // Unlike loadData, this failure path does not call setRefreshing.
                view.onLoadFailed(msg, false);
            }
        });
    }

    /**
     * Greets account for the signed-in user and answers the greet clip; a refusal shows its
     * message.
     */
    public void startCall(final int position, final String account) {
        UserAccount user = SessionManager.getUser();
        // Without a signed-in user nothing is requested and the view hears nothing.
        if (user == null) return;
        DataRepository.greet(user.userId, account).subscribe(new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject clip) {
                // A missing or JSON-null url or duration reaches the view as null, through text().
                view.onAudioItemClick(text(clip.get("url")), text(clip.get("duration")), account, position);
            }

            @Override
            public void onError(String msg) {
                view.showTipDialog(msg);
            }
        });
    }

    private static List<HomeItem> toItems(HomeDataResponse page, int type) {
        List<HomeItem> items = new ArrayList<>();
        // A null dataList yields an empty list, so the view gets an empty list rather than null.
        if (page.dataList != null) {
            for (FriendInfo friend : page.dataList) {
                items.add(new HomeItem(type, friend));
            }
        }
        return items;
    }

    private static String text(JsonElement element) {
        // getAsString turns a number into text: a duration of 12 arrives as "12".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
