package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of travel notes (A14).
 */
class NoteEndpoints {

    static void register(Backend backend) {
    }
}
