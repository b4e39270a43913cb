// Stand-in for the NetEase IM SDK's SessionTypeEnum: a one-to-one or a group conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
