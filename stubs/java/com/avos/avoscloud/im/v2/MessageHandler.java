// Stand-in for LeanCloud realtime IM: receives messages registered with AVIMMessageManager, on the main thread.
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {
    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);
}
