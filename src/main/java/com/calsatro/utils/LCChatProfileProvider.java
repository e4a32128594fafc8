package com.calsatro.utils;

import java.util.List;

/**
 * Supplies chat profiles for user ids, answering through a callback.
 */
public interface LCChatProfileProvider {

    /**
     * Fetch the profiles of the given user's Id
     *
     * @param userIds  the ids of users to be fetched.
     * @param callBack when done, will callback with the fetched user profiles
     */
    void fetchProfiles(List<String> userIds, LCChatProfilesCallBack callBack);
}
