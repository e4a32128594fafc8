package com.calsatro.utils;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.calsatro.event.RxBus;
import com.calsatro.model.LCIMIMTypeMessageEvent;
import com.calsatro.utils.cache.LCIMConversationItemCache;

/**
 * The signed-in user's LeanCloud IM client. Every typed message that reaches it is sent on RxBus
 * as event 25, with an LCIMIMTypeMessageEvent holding the message and its conversation.
 */
public final class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();

    private AVIMClient client;

    private LCChatKit() {
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new AVIMTypedMessageHandler<AVIMTypedMessage>() {
            @Override
            public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient receiver) {
                // Messages for another client id (a user signed in earlier) are not this user's.
                if (client == null || receiver != client) {
                    return;
                }
                LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
                LCIMIMTypeMessageEvent event = new LCIMIMTypeMessageEvent();
                event.message = message;
                event.conversation = conversation;
                RxBus.getInstance().send(25, event);
            }
        });
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the IM client of the user; the callback gets it, or the error.
     */
    public void open(String userId, AVIMClientCallback callback) {
        client = AVIMClient.getInstance(userId);
        client.open(callback);
    }

    /**
     * The client opened last, or null before open.
     */
    public AVIMClient getClient() {
        return client;
    }
}
