// Stand-in for the NetEase IM SDK's IMMessage: one chat message (here: a voice clip) of a conversation.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

public class IMMessage {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final File audioFile;
    private final long duration;
    private CustomMessageConfig config = new CustomMessageConfig();
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long time;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, File audioFile, long duration) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.audioFile = audioFile;
        this.duration = duration;
    }

    /** The account of the other side (P2P). */
    public String getSessionId() {
        return sessionId;
    }

    public File getAudioFile() {
        return audioFile;
    }

    /** Length of the clip in seconds. */
    public long getDuration() {
        return duration;
    }

    public CustomMessageConfig getConfig() {
        return config;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** When the message was stored, in milliseconds. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
