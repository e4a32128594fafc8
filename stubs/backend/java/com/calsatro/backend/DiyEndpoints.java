package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of DIY trip design, line publishing and the butler flow (A08, A09).
 */
class DiyEndpoints {

    static void register(Backend backend) {
    }
}
