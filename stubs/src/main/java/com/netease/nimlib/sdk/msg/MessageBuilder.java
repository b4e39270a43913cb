// Stand-in for the NetEase IM SDK's MessageBuilder: makes message objects.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    /** A voice message to account; duration in seconds. */
    public static IMMessage createAudioMessage(String account, SessionTypeEnum sessionType, File file, long duration) {
        return new IMMessage(account, sessionType, file, duration);
    }
}
