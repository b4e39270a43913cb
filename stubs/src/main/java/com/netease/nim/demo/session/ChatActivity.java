// Stand-in for the NetEase IM demo's P2P chat screen: a plain list of the local messages of one account.
package com.netease.nim.demo.session;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the local messages of the account named by the intent extra as read-only text rows. The
 * list is rebuilt from MsgService on each resume, so messages saved while the screen was away
 * appear when it returns. The screen has no input and no sending.
 */
public class ChatActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    private String account;
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Chat with " + account);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    /** One row a message: "audio 3s", its time and state; outgoing ones on the right. */
    private void showMessages() {
        list.removeAllViews();
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryLocalMessages(account);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        for (IMMessage message : messages) {
            boolean out = message.getDirect() == MsgDirectionEnum.Out;
            TextView row = new TextView(this);
            row.setText("audio " + message.getDuration() + "s  " + format.format(new Date(message.getTime()))
                    + "  " + (out ? "sent, " : "received, ") + message.getStatus());
            row.setTextColor(Color.BLACK);
            row.setBackgroundColor(out ? Color.rgb(0xC8, 0xE6, 0xC9) : Color.rgb(0xEE, 0xEE, 0xEE));
            row.setPadding(24, 16, 24, 16);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = out ? Gravity.END : Gravity.START;
            params.setMargins(16, 8, 16, 8);
            list.addView(row, params);
        }
        if (messages.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No messages");
            empty.setPadding(24, 16, 24, 16);
            list.addView(empty);
        }
    }
}
