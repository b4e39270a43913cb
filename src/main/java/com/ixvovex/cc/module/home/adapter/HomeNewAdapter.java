/*
 * Renders a home-feed list in which item type 0 is a banner row and types 1 and 2 are friend rows
 * that share one layout. convert dispatches on the item type. Banner rows configure a carousel
 * from image-type AdItems and send clicks to LinkDispatcher. Friend rows fill in the avatar, name,
 * signature and greet icon. Tapping a row runs a DbHelper transaction and then opens a profile
 * screen. Greet taps either open a chat or call back through clickListener, which the host must
 * set with setClickListener. Type 1 rows also show a one-time greet popup, held in greetDialog.
 */
package com.ixvovex.cc.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.demo.session.SessionHelper;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.ixvovex.cc.R;

import app.base.util.image.ImageLoadUtil;
import lib.base.core.widget.CustomPopup;
import app.ui.Navigator;
import app.ui.home.ItemClickStateCallback;
import app.core.link.LinkDispatcher;
import app.core.util.DisplayUtils;
import app.data.db.DbHelper;
import app.data.model.BannerItem;
import app.data.model.FriendInfo;
import app.data.model.AdItem;
import app.data.model.home.HomeItem;
import app.data.stat.StatUtils;

import app.proxy.e3;

import java.util.List;

public class HomeNewAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {
    public CustomPopup greetDialog;

    public ItemClickStateCallback clickListener;

    public void setClickListener(ItemClickStateCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Types 1 and 2 map to the same layout. They differ only in what a tap on the greet icon does,
     * as decided in bindFriend.
     */
    public HomeNewAdapter(List<HomeItem> data) {
        super(data);
        addItemType(0, R.layout.header_friend_list_banner_image); //banner
        addItemType(1, R.layout.item_home_friend_new); // 好友数据
        addItemType(2, R.layout.item_home_friend_new);

    }

    @Override
    public void convert(BaseViewHolder helper, HomeItem item) {
        if (item.getItemType() == 0) {
            bindBanner(helper, item.banners);
        } else {
            bindFriend(helper, item.friend, item.itemType);
        }
    }

    /**
     * Every AdItem is checked. If several are of type "image" with items, each one reconfigures
     * the same Banner view, so the last of them takes effect. Rows with no qualifying AdItem leave
     * the banner untouched.
     */
    private void bindBanner(BaseViewHolder helper, List<AdItem> bannerList) {
        for (final AdItem adItem : bannerList) {
            if ("image".equals(adItem.getType()) && adItem.getItems() != null && !adItem.getItems().isEmpty()) {

                // 初始化轮播图
                Banner banner = helper.getView(R.id.banner);
                // 开始组装并设置
                banner.c(6).a(1)
                        .b(adItem.getItems())
                        .a(new ImageLoader() {
                            @Override
                            public void a(Context context, Object path, ImageView imageView) {
                                ImageLoadUtil.loadRound(((BannerItem) path).getImageUrl(), imageView, 5);
                            }
                        }).a().setOnBannerClickListener(new d.b0.a.f.a_2() {
                    @Override
                    public void a(int position) {
                        // Banner click positions are treated as one-based, so position 1 selects
                        // the first BannerItem. Positions outside the list, and null entries, are
                        // ignored.
                        int itemPosition = position - 1;
                        if (itemPosition >= adItem.getItems().size() || itemPosition < 0 || adItem.getItems().get(itemPosition) == null) {
                            return;
                        }

						/*  广告数据对应赋值  */
                        BannerItem bannerItem = adItem.getItems().get(itemPosition);
                        if (clickListener != null) {
                            clickListener.hideLoading();
                        }

                        String url = bannerItem.getLinkUrl();
                        // The adapter's context is cast to Activity, so the adapter must be built
                        // with an Activity context or this click throws ClassCastException.
                        LinkDispatcher.dispatch((Activity) mContext, url);

                    }
                });

                // 设置banners不获取焦点，否则会抢占RecyclerView的焦点
                banner.setFocusableInTouchMode(false);
                banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }
    }

    private void bindFriend(final BaseViewHolder helper, final FriendInfo item, int type) {
        ImageLoadUtil.load(item.getAvatar(), helper.getView(R.id.iv_head));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFriendClick(item);
            }

        });
        // Visibility is reset before each bind because holders are recycled. A row whose icon was
        // hidden earlier would otherwise stay hidden.
        helper.getView(R.id.iv_greet).setVisibility(View.VISIBLE);
        // A greetStatus of "0" shows the icon unselected and "1" shows it selected. Any other
        // value, including null, hides it. The selected state later decides whether a tap opens a
        // chat or requests a call.
        if ("0".equals(item.getGreetStatus())) {
            helper.getView(R.id.iv_greet).setSelected(false);
        } else if ("1".equals(item.getGreetStatus())) {
            helper.getView(R.id.iv_greet).setSelected(true);
        } else {
            helper.getView(R.id.iv_greet).setVisibility(View.GONE);
        }
        // An empty or null name colour falls back to the default dark colour. A non-empty value
        // must be a format Color.parseColor accepts, or the bind throws IllegalArgumentException.
        helper.setText(R.id.tv_name, item.getNickname()).setTextColor(R.id.tv_name, Color.parseColor(TextUtils.isEmpty(item.getNameColor()) ? "#1a1a1a" : item.getNameColor()))
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature()) ? "Ta很神秘，什么都没留下" : item.getSignature());

        // For type 1, the first unselected greet tap ever stores the DIALOG_GREET flag and shows
        // the popup instead of requesting the call. Later taps request the call. The flag is only
        // read or written when clickListener is set.
        if (type == 1) {
            helper.getView(R.id.iv_greet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        SessionHelper.startP2PSession(mContext, item.getUserId());
                    } else {
                        if (clickListener != null) {
                            if (!PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.DIALOG_GREET, false)) {
                                PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.DIALOG_GREET, true);
                                showGreetDialog(v);
                            } else {
                                // Subtracting the header count turns the holder's adapter position
                                // into a data index. For example, position 5 with one header gives
                                // index 4.
                                clickListener.requestCall(helper.getPosition() - getHeaderLayoutCount(), item.getUserId());
                            }
                        }
                    }
                }
            });
        } else {
            helper.getView(R.id.iv_greet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        SessionHelper.startP2PSession(mContext, item.getUserId());
                    } else {
                        if (clickListener != null) {
                            clickListener.requestCall(helper.getPosition() - getHeaderLayoutCount(), item.getUserId());
                        }
                    }
                }
            });
        }
    }


    /**
     * A new popup is built on each call and replaces greetDialog. Its width is the screen width
     * minus 30 dp, it dims the background to half and it is centred over the given view. The
     * confirm button dismisses whatever greetDialog holds when it is tapped.
     */
    public void showGreetDialog(View view) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewDialog = layoutInflater.inflate(R.layout.pop_greet_dialog, null, false);
        viewDialog.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greetDialog.dismiss();
            }
        });
        greetDialog = new CustomPopup.Builder(mContext)
                .setOutsideTouchable(true)
                .setDimAmount(0.5f)
                .setView(viewDialog)
                .setSize(DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        greetDialog.prepare();
        greetDialog.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * The DbHelper transaction receives the clicked item before the stat event is logged. A
     * non-empty video URL opens the video profile screen; otherwise the plain profile screen
     * opens.
     */
    public void onFriendClick(final FriendInfo item) {
        DbHelper.getInstance().executeTransaction(new e3.f_2() {
            @Override
            public void a(e3 realm) {
                realm.d(item);

            }

        });
        StatUtils.onEvent(mContext, "HotList_Head_Click");
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            Navigator.startUserInfo(mContext, item.getUserId());
        } else {
            Navigator.startVideoUserInfo(mContext, item.getUserId());
        }
    }
}
