package com.calsatro.backend;

/**
 * Stand-in for the app's REST server: the endpoints of the equipment shop (A13).
 */
class EquipEndpoints {

    static void register(Backend backend) {
    }
}
