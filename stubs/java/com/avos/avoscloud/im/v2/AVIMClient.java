// Stand-in for LeanCloud realtime IM: a user's IM client. The IM server is this process: every client
// and conversation lives here, and calls answer through their callbacks on the main thread.
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AVIMClient {
    private static final Map<String, AVIMClient> clients = new HashMap<>();
    private final String clientId;
    boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    /** One client per id. */
    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    /** The open client with this id, or null. */
    static synchronized AVIMClient openClient(String clientId) {
        AVIMClient client = clients.get(clientId);
        return client != null && client.open ? client : null;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public String getClientId() {
        return clientId;
    }

    /** From now on the client receives the messages sent to its conversations. */
    public void open(final AVIMClientCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                open = true;
                callback.done(AVIMClient.this, null);
            }
        });
    }

    /** The conversation with this id, seen by this client. */
    public AVIMConversation getConversation(String conversationId) {
        return new AVIMConversation(this, AVIMConversation.room(conversationId));
    }

    /**
     * Creates a conversation of the members and this client. A unique one returns the existing
     * conversation of exactly the same members, if there is one. Name, attributes and transience
     * change nothing here.
     */
    public void createConversation(final List<String> members, final String name, final Map<String, Object> attributes,
                                   final boolean isTransient, final boolean isUnique,
                                   final AVIMConversationCreatedCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!open) {
                    callback.done(null, new AVIMException("client " + clientId + " is not open"));
                    return;
                }
                List<String> all = new ArrayList<>(members);
                if (!all.contains(clientId)) {
                    all.add(clientId);
                }
                AVIMConversation.Room room = isUnique ? AVIMConversation.roomOf(new HashSet<>(all)) : null;
                if (room == null) {
                    room = AVIMConversation.newRoom(all);
                }
                callback.done(new AVIMConversation(AVIMClient.this, room), null);
            }
        });
    }
}
