package com.calsatro.utils.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The IM conversations of this session, each with the time it was last active, in the order they
 * became active (latest last).
 */
public class LCIMConversationItemCache {
    private static final LCIMConversationItemCache INSTANCE = new LCIMConversationItemCache();

    private final Map<String, Long> conversationItems = new LinkedHashMap<>();

    public static LCIMConversationItemCache getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the conversation, or marks an existing one as active now.
     */
    public synchronized void insertConversation(String conversationId) {
        conversationItems.remove(conversationId);
        conversationItems.put(conversationId, System.currentTimeMillis());
    }
}
