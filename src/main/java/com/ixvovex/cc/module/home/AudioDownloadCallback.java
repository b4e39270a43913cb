/*
 * Finishes the download branch of placing a voice clip in the chat history: when the download
 * stream completes, it builds an outgoing peer-to-peer audio message from the saved file and the
 * task's account and duration. It then stores that message in the local message history only, with
 * unread counting off and the status set to read.
 */
package com.ixvovex.cc.module.home;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.data.network.ApiSubscriber;

import java.io.File;

import okhttp3.ResponseBody;

public class AudioDownloadCallback extends ApiSubscriber<ResponseBody> {
    public final File file;
    public final AudioSendTask task;

    public AudioDownloadCallback(AudioSendTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Long.parseLong throws NumberFormatException if the task's duration string is not a whole
        // number, such as "12.5" or an empty string.
        IMMessage audioMessage = MessageBuilder.createAudioMessage(task.account, SessionTypeEnum.P2P, file, Long.parseLong(task.duration));
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        audioMessage.setConfig(config);
        audioMessage.setDirect(MsgDirectionEnum.Out);
        audioMessage.setStatus(MsgStatusEnum.read);
        // Stored in local history with the current time as its timestamp, through
        // saveMessageToLocalEx, rather than through a send call.
        NIMClient.getService(MsgService.class)
                .saveMessageToLocalEx(audioMessage, false, System.currentTimeMillis());
    }

    @Override
    public void onError(String message) {

    }
}
