// Stand-in for LeanCloud realtime IM: a conversation, seen by one client. Its members and message
// history are kept in this process; a message sent to it reaches the other members' open clients
// through AVIMMessageManager. An id the process has not seen yet (one stored by the backend, say)
// names a conversation with no members and no history yet, which clients can join.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AVIMConversation {

    static final class Room {
        final String id;
        final List<String> members = new ArrayList<>();
        final List<AVIMMessage> history = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    private static final Map<String, Room> rooms = new HashMap<>();
    private final AVIMClient client;
    private final Room room;

    AVIMConversation(AVIMClient client, Room room) {
        this.client = client;
        this.room = room;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static synchronized Room room(String id) {
        Room room = rooms.get(id);
        if (room == null) {
            room = new Room(id);
            rooms.put(id, room);
        }
        return room;
    }

    static synchronized Room roomOf(Set<String> members) {
        for (Room room : rooms.values()) {
            if (new HashSet<>(room.members).equals(members)) {
                return room;
            }
        }
        return null;
    }

    static synchronized Room newRoom(List<String> members) {
        Room room = room(newId());
        room.members.addAll(members);
        return room;
    }

    public String getConversationId() {
        return room.id;
    }

    public List<String> getMembers() {
        return new ArrayList<>(room.members);
    }

    public void join(AVIMConversationCallback callback) {
        List<String> self = new ArrayList<>();
        self.add(client.getClientId());
        addMembers(self, callback);
    }

    public void addMembers(final List<String> memberIds, final AVIMConversationCallback callback) {
        AVIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (String id : memberIds) {
                    if (!room.members.contains(id)) {
                        room.members.add(id);
                    }
                }
                callback.done(null);
            }
        });
    }

    /** The last limit messages, oldest first. */
    public void queryMessages(final int limit, final AVIMMessagesQueryCallback callback) {
        AVIMClient.post(new Runnable() {
            @Override
            public void run() {
                int from = Math.max(0, room.history.size() - limit);
                callback.done(new ArrayList<>(room.history.subList(from, room.history.size())), null);
            }
        });
    }

    /**
     * Only an open client that is a member can send. The message is kept in the history and
     * handed to the handlers once for each other member whose client is open.
     */
    public void sendMessage(final AVIMMessage message, final AVIMMessageOption option, final AVIMConversationCallback callback) {
        AVIMClient.post(new Runnable() {
            @Override
            public void run() {
                if (!client.open || !room.members.contains(client.getClientId())) {
                    callback.done(new AVIMException(client.getClientId() + " cannot send to conversation " + room.id));
                    return;
                }
                message.conversationId = room.id;
                message.from = client.getClientId();
                room.history.add(message);
                for (String member : new ArrayList<>(room.members)) {
                    AVIMClient receiver = member.equals(client.getClientId()) ? null : AVIMClient.openClient(member);
                    if (receiver != null) {
                        AVIMMessageManager.dispatch(message, new AVIMConversation(receiver, room), receiver);
                    }
                }
                callback.done(null);
            }
        });
    }
}
