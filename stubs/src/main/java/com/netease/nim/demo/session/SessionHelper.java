// Stand-in for the NetEase IM demo's SessionHelper: opens a one-to-one chat.
package com.netease.nim.demo.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SessionHelper {

    /** Opens the chat screen with account. */
    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
