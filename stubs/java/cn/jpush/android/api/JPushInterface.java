// Stand-in for the JPush SDK: the push service. No push server is reached; the alias and tags the app
// sets are kept in memory, and the registration id is made once per process in JPush's form
// (19 hexadecimal characters).
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class JPushInterface {
    static String alias;
    static Set<String> tags = new HashSet<>();
    private static String registrationId;

    public static void init(Context context) {
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = new HashSet<>(newTags);
    }

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            StringBuilder id = new StringBuilder("1");
            Random random = new Random();
            while (id.length() < 19) {
                id.append(Integer.toHexString(random.nextInt(16)));
            }
            registrationId = id.toString();
        }
        return registrationId;
    }
}
