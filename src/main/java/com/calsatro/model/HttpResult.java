package com.calsatro.model;

/**
 * The JSON envelope of every server answer: a status code, a message and the payload.
 * Code 200 means success; any other code is an error whose text is in msg.
 */
public class HttpResult<T> {

    /** A result the app builds itself (EditSharePresenter's stand-in for an upload) is a success. */
    private int code = 200;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
