/*
 * Wraps a Retrofit service so that a call refused with code 400 gets a token refresh and is
 * repeated once, with the stored token put into its header arguments. invoke builds a deferred
 * chain that runs the real method again on each resubscription. retryWhen turns errors into a
 * refresh, a forced logout or a final error. refreshTokenWhenTokenInvalid uses a class lock and a
 * static timestamp shared by all handlers. It sets mIsTokenNeedRefresh, which updateMethodToken
 * reads on the next attempt to rewrite the arguments and then clears.
 */
package com.calsatro.service;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.calsatro.event.RxBus;
import com.calsatro.model.HttpResult;
import com.calsatro.model.TokenInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.http.Header;

/**
 * 代理类， 对于http请求的失败重新请求
 */
public class ProxyHandler implements InvocationHandler{

    private static final String TAG = "Token_Proxy";
    private static final String TOKEN = "token";
    //超过3秒，token的改变才会重新更新token
    private static final int REFRESH_TOKEN_VALID_TIME = 3000;
    // A call refused with 400 is repeated once: the refresh it waits for is synchronous, so a token
    // still refused after it will not pass on a further try.
    private static final int MAX_REPEAT_COUNT = 1;
    /**
     * Time in ms of the last refresh request, shared by all handlers. At 0 the gap to now is far
     * above 3000 ms, so the first 400 always starts a refresh.
     */
    private static long tokenChangedTime = 0;
    private static AtomicBoolean mRefreshing = new AtomicBoolean(false);
    private Object mProxyObject;
    /**
     * Volatile so a set made in the refresh callback is seen by the thread that runs the method
     * again.
     */
    private volatile boolean mIsTokenNeedRefresh;
    private Throwable mRefreshTokenError = null;
    /**
     * Counts 400 retries per handler, so every call through the same proxy shares it and each
     * invoke resets it to 0.
     */
    private int repeatCount = 0;


    public ProxyHandler(Object object) {
        this.mProxyObject = object;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        repeatCount = 0;

        // Starting from just("") and calling the method inside flatMap means each resubscription
        // by retryWhen calls the real method again, instead of replaying the first Observable.
        return Observable.just("")
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public Observable<?> apply(Object o) {
                        try {
                            // Rewrites header arguments before the repeat. args is changed in
                            // place, so the new token stays in it for any further attempt.
                            if (mIsTokenNeedRefresh) {
                                updateMethodToken(method, args);
                            }
                            return (Observable<?>) method.invoke(mProxyObject, args);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            return Observable.error(e.getTargetException());
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                    }
                })
                .retryWhen(new io.reactivex.functions.Function<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new io.reactivex.functions.Function<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> apply(Throwable throwable) {
                                if (!(throwable instanceof ApiException)) {
                                    return Observable.error(throwable);
                                } else if (((ApiException) throwable).getErrCode() == 401 || ((ApiException) throwable).getErrCode() == 98) {
                                    Hawk.put("key_token", null);
                                    RxBus.getInstance().send(12, null);
                                    ApiException exception = new ApiException(((ApiException) throwable).getErrCode(), "登录超期,请重新登录");
                                    return Observable.error(exception);
                                } else if (((ApiException) throwable).getErrCode() == 400 && repeatCount++ < MAX_REPEAT_COUNT) {
                                    // Code 400 retries the call when the returned Observable
                                    // emits, and ends it when the Observable errors. A 400 past
                                    // the limit ends it with that error.
                                    return refreshTokenWhenTokenInvalid();
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }

                });
    }


    /**
     * 用于token过期时的请求
     */
    private Observable<?> refreshTokenWhenTokenInvalid() {
        Observable<?> observable;
        // The class lock makes 400 replies arriving at the same time in different handlers refresh
        // one at a time.
        synchronized (ProxyHandler.class) {
            Log.d("1234", "mRefreshing:" + mRefreshing);
            Log.d("1234", "new Date():" + new Date().getTime());
            // A refresh started less than 3000 ms ago is reused. For example, with a refresh at t
            // and a 400 at t+1500 ms, the stored token is only marked for reinstall and the call
            // is retried, with no new request.
            if ((new Date().getTime()) - tokenChangedTime < REFRESH_TOKEN_VALID_TIME) {
                mIsTokenNeedRefresh = true;
                observable = Observable.just(true);
            } else {
                tokenChangedTime = new Date().getTime();
                mRefreshTokenError = null;
                new ServiceAPI().refreshToken()
                        .subscribe(new Consumer<HttpResult<TokenInfo>>() {
                            @Override
                            public void accept(HttpResult<TokenInfo> tokenInfo) throws Exception {
                                Log.d("123", "accept");
                                Hawk.put("key_token", tokenInfo.getData());
                                mIsTokenNeedRefresh = true;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d("123", "accept_error");
                                mRefreshTokenError = throwable;
                            }
                        });

                // mRefreshTokenError is read as soon as subscribe returns, so it holds an error
                // only when the failure was delivered during that call. Otherwise true is emitted
                // and the call is retried.
                if (mRefreshTokenError != null) {
                    observable = Observable.error(mRefreshTokenError);
                } else {
                    observable = Observable.just(true);
                }
            }

            return observable;
        }
    }


    private void updateMethodToken(Method method, Object[] args) {
        TokenInfo tokenInfo = Hawk.get("key_token");
        // If no refresh is pending, or storage has no non-empty token, args is left as it is. In
        // the second case the flag stays set for the next attempt.
        if (!mIsTokenNeedRefresh || tokenInfo == null || TextUtils.isEmpty(tokenInfo.getToken())) {
            return;
        }
        Annotation[][] annotationsArray = method.getParameterAnnotations();
        if (annotationsArray != null && annotationsArray.length > 0) {
            for (int i = 0; i < annotationsArray.length; i++) {
                Annotation[] annotations = annotationsArray[i];
                for (Annotation a : annotations) {
                    // Every parameter annotated with @Header gets the token string, whatever
                    // header name it declares.
                    if (a instanceof Header) {
                        args[i] = tokenInfo.getToken();
                    }
                }
            }
        }
        mIsTokenNeedRefresh = false;

    }

}
