package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of the Me tab, social graph, travellers, cars, addresses, comments (A16-A18).
 */
class AccountEndpoints {

    static void register(Backend backend) {
    }
}
