/*
 * Parses server JSON into HttpResult with Gson, using an anonymous TypeToken so the String type
 * argument survives erasure, and then applies HttpResultFunc to the result.
 */
package com.calsatro.service;

import com.calsatro.model.HttpResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Rule: a server answer with a failure code becomes ApiException(code, msg); a success gives its
 * data.
 */
public class HttpResultFuncMapsFailureToApiExceptionTest {

    private static HttpResult<String> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<String>>() { }.getType());
    }

    @Test
    public void failedResultThrowsApiExceptionWithCodeAndMsg() {
        try {
            // Code 99 counts as a failure, so apply must throw before fail() is reached. The
            // exception must carry the code and message unchanged.
            new HttpResultFunc<String>().apply(parse("{\"code\":99,\"msg\":\"未设置支付密码\",\"data\":null}"));
            fail("a failed result must throw");
        } catch (ApiException e) {
            assertEquals(99, e.getErrCode());
            assertEquals("未设置支付密码", e.getErrMsg());
        }
    }

    @Test
    public void successResultGivesData() {
        // With code 200, apply returns the data field itself.
        assertEquals("order-1", new HttpResultFunc<String>().apply(parse("{\"code\":200,\"msg\":\"ok\",\"data\":\"order-1\"}")));
    }
}
