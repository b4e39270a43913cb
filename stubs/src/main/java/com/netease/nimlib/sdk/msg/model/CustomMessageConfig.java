// Stand-in for the NetEase IM SDK's CustomMessageConfig: per-message switches.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {

    /** Whether the message counts towards the conversation's unread count. */
    public boolean enableUnreadCount = true;
}
