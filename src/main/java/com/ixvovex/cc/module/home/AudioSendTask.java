/*
 * Places a voice clip from a URL into the local chat history with an account, downloading the clip
 * first if it is not on disk. HomeFragment starts run on a background thread. run maps the URL to
 * a file in the app's external music folder. An existing file becomes a message right away;
 * otherwise a download to that path starts, and AudioDownloadCallback builds the same message when
 * it completes. Both paths build the message with identical settings, so a change to one must be
 * copied to the other.
 */
package com.ixvovex.cc.module.home;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ixvovex.cc.App;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.data.repository.DataRepository;

import java.io.File;

public class AudioSendTask implements Runnable {
    public final String url;
    public final String account;
    public final String duration;
    public final HomeFragment fragment;

    public AudioSendTask(HomeFragment fragment, String url, String account, String duration) {
        this.fragment = fragment;
        this.url = url;
        this.account = account;
        this.duration = duration;
    }

    @Override
    public void run() {
        // A null or empty URL returns before any file lookup, download or message.
        if (TextUtils.isEmpty(url)) return;
        // The file name is the whole url, encoded, so ".../a/v.aac" and ".../b/v.aac" are cached
        // apart.
        String fileName = Uri.encode(url);
        // The app's own context, so the clip is kept even once the screen is gone.
        File dir = App.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(dir, fileName);
        // A file already on disk skips the network: the first tap on a given URL downloads the
        // clip, and later taps reuse the file.
        if (!file.exists()) {
            // The subscriber keeps this task so it can read account and duration after the
            // download completes.
            DataRepository.downloadFile(url, file.getAbsolutePath())
                    .subscribe(new AudioDownloadCallback(this, file));
        } else {
            // Same construction as AudioDownloadCallback.onComplete: a P2P audio message marked
            // outgoing and read, with unread counting disabled.
            IMMessage audioMessage = MessageBuilder.createAudioMessage(account, SessionTypeEnum.P2P, file, Long.parseLong(duration));
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            audioMessage.setConfig(config);
            audioMessage.setDirect(MsgDirectionEnum.Out);
            audioMessage.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class)
                    .saveMessageToLocalEx(audioMessage, false, System.currentTimeMillis());
        }
    }
}
