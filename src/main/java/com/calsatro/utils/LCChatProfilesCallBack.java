/*
 * Callback that delivers fetched LCChatKitUser profiles and an exception together in one call.
 */
package com.calsatro.utils;

import com.calsatro.model.LCChatKitUser;

import java.util.List;

public interface LCChatProfilesCallBack {
    void done(List<LCChatKitUser> userList, Exception exception);
}
