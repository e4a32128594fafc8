package com.calsatro.service;

/**
 * This is customized exception for server return error code. It wraps those errors of code and
 * message.
 */
public class ApiException extends RuntimeException {
    private int errcode;
    private String errmsg;

    public int getErrCode() {
        return errcode;
    }
    public void setErrCode(int errcode) {
        this.errcode = errcode;
    }
    public String getErrMsg() {
        return errmsg;
    }
    public void setErrMsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Leaves errcode at 0 and errmsg null.
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * The exception message is the code as text, so code 401 gives getMessage() "401". errmsg
     * holds the readable text.
     */
    public ApiException(int errcode, String errmsg) {
        this(String.valueOf(errcode));
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
