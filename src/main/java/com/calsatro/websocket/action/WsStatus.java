package com.calsatro.websocket.action;

/**
 * The state of the interphone websocket, sent on RxBus as event 27 whenever it changes.
 */
public enum WsStatus {
    CONNECTING,
    CONNECT_SUCCESS,
    CONNECT_FAIL
}
