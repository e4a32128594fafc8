package com.calsatro.service;

import com.calsatro.model.HttpResult;

import io.reactivex.functions.Function;

/**
 * Unwraps a server answer: a success (code 200) gives its data, any other code throws an
 * ApiException with the code and the server's message.
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

    public static final int CODE_SUCCESS = 200;

    @Override
    public T apply(HttpResult<T> httpResult) {
        if (httpResult.getCode() != CODE_SUCCESS) {
            throw new ApiException(httpResult.getCode(), httpResult.getMsg());
        }
        return httpResult.getData();
    }
}
