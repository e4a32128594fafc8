package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of the shell, settings, profile, feedback, messages (A01-A03).
 */
class HomeEndpoints {

    static void register(Backend backend) {
    }
}
