package com.calsatro.event;

/**
 * One message on the RxBus: the event code and what was sent with it (may be null).
 */
public class Events<T> {

    private final int code;
    private final T content;

    Events(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
