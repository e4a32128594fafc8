// Stand-in for LeanCloud realtime IM: the message handlers of the process. A message goes to every
// handler registered for a class it is an instance of, or else to the default handler.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.List;

public class AVIMMessageManager {
    private static final List<Class<? extends AVIMMessage>> classes = new ArrayList<>();
    private static final List<MessageHandler<?>> handlers = new ArrayList<>();
    private static MessageHandler<?> defaultHandler;

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        classes.add(clazz);
        handlers.add(handler);
    }

    public static synchronized void registerDefaultMessageHandler(MessageHandler<?> handler) {
        defaultHandler = handler;
    }

    /** Hands the message (or its receipt) to the handlers, as seen by the given client. */
    @SuppressWarnings("unchecked")
    static synchronized void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client, boolean receipt) {
        List<MessageHandler<AVIMMessage>> targets = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(message)) {
                targets.add((MessageHandler<AVIMMessage>) handlers.get(i));
            }
        }
        if (targets.isEmpty() && defaultHandler != null) {
            targets.add((MessageHandler<AVIMMessage>) defaultHandler);
        }
        for (MessageHandler<AVIMMessage> handler : targets) {
            if (receipt) {
                handler.onMessageReceipt(message, conversation, client);
            } else {
                handler.onMessage(message, conversation, client);
            }
        }
    }
}
