package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of line sign-up, insurance, orders, payment and wallet (A10-A12).
 */
class OrderEndpoints {

    static void register(Backend backend) {
    }
}
