package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of hot themes, hot cities, iJia, search and place detail (A04, A05).
 */
class DiscoveryEndpoints {

    static void register(Backend backend) {
    }
}
