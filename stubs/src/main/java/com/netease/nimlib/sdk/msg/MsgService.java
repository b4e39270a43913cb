// Stand-in for the NetEase IM SDK's MsgService: keeps local messages in memory, per account, for this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private final Map<String, List<IMMessage>> messages = new HashMap<>();

    /** Stores message in the local history of its account at time (ms); notify is not used here: the chat screen reads the history when it shows. */
    public void saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        String account = message.getSessionId();
        message.setTime(time);
        synchronized (this) {
            List<IMMessage> list = messages.get(account);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(account, list);
            }
            int at = list.size();
            while (at > 0 && list.get(at - 1).getTime() > time) at--;
            list.add(at, message);
        }
    }

    /** The local messages of account, oldest first. */
    public synchronized List<IMMessage> queryLocalMessages(String account) {
        List<IMMessage> list = messages.get(account);
        return list == null ? Collections.<IMMessage>emptyList() : new ArrayList<>(list);
    }
}
