// Stand-in for the NetEase IM SDK's MsgService: keeps local messages in memory, per account, for this process.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgService {

    /** Told the account of every stored message (the chat screen refreshes with it). */
    public interface LocalMessageListener {
        void onLocalMessage(String account);
    }

    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final List<LocalMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Stores message in the local history of its account at time (ms); notify: whether listeners hear of it. */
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
        if (notify) {
            for (LocalMessageListener listener : listeners) listener.onLocalMessage(account);
        }
    }

    /** The local messages of account, oldest first. */
    public synchronized List<IMMessage> queryLocalMessages(String account) {
        List<IMMessage> list = messages.get(account);
        return list == null ? Collections.<IMMessage>emptyList() : new ArrayList<>(list);
    }

    public void observeLocalMessages(LocalMessageListener listener, boolean register) {
        if (register) listeners.add(listener);
        else listeners.remove(listener);
    }
}
