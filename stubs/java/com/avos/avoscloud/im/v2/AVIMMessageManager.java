// Stand-in for LeanCloud realtime IM: the message handlers of the process. A message goes to every
// handler registered for a class it is an instance of.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.List;

public class AVIMMessageManager {
    private static final List<Class<? extends AVIMMessage>> classes = new ArrayList<>();
    private static final List<MessageHandler<?>> handlers = new ArrayList<>();

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        classes.add(clazz);
        handlers.add(handler);
    }

    /** Hands the message to the handlers, as seen by the given client. */
    @SuppressWarnings("unchecked")
    static synchronized void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(message)) {
                ((MessageHandler<AVIMMessage>) handlers.get(i)).onMessage(message, conversation, client);
            }
        }
    }
}
