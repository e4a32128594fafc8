package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of the walkie-talkie (A15).
 */
class InterphoneEndpoints {

    static void register(Backend backend) {
    }
}
