package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of travel lines and clubs (A06, A07).
 */
class LineEndpoints {

    static void register(Backend backend) {
    }
}
