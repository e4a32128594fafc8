/*
 * Handles paying an order: it loads the order's payment info, fetches parameters through
 * getAliPayInfo or getWechatPayInfo, or pays from the account balance. Each method subscribes a
 * new request, keeps it with add, and hands the first result or error to PayActivity via
 * deliverFirst and split. Error handling differs per call. The getAliPayInfo and getWechatPayInfo
 * paths send ApiException code 99 to gotoSavetyActivity. The balance path separates a wrong
 * password from other API errors. Anything else goes to onRequestError.
 */
package com.calsatro.ui.account.presenters;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.HttpResult;
import com.calsatro.model.PayOrderInfo;
import com.calsatro.model.WechatResult;
import com.calsatro.service.ApiException;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.account.order.PayActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public class PayPresenter extends RxPresenter<PayActivity> {

    /**
     * The mapped String is handed to startAliPay as it is; the presenter never parses it.
     */
    public void getAliPayInfo(String orderId) {
        add(new ServiceAPI().getAliPayInfo(orderId)
                .map(new HttpResultFunc<String>())
                .compose(this.<String>deliverFirst())
                .subscribe(split(new BiConsumer<PayActivity, String>() {
                    @Override
                    public void accept(PayActivity view, String parameter) throws Exception {
                        view.startAliPay(parameter);
                    }
                }, new BiConsumer<PayActivity, Throwable>() {
                    @Override
                    public void accept(PayActivity view, Throwable throwable) throws Exception {
                        // The instanceof test guards the cast, so network and other non-API errors
                        // go straight to onRequestError, as does an ApiException with any code
                        // other than 99.
                        if (throwable instanceof ApiException && ((ApiException) throwable).getErrCode() == 99) {
                            //未设置支付安全
                            view.gotoSavetyActivity();
                        } else {
                            view.onRequestError(throwable);
                        }
                    }
                }))
        );
    }

    public void getWechatPayInfo(String orderId) {
        add(new ServiceAPI().getWechatPayInfo(orderId)
                .map(new HttpResultFunc<WechatResult>())
                .compose(this.<WechatResult>deliverFirst())
                .subscribe(split(new BiConsumer<PayActivity, WechatResult>() {
                    @Override
                    public void accept(PayActivity view, WechatResult wechatResult) throws Exception {
                        view.startWechatPay(wechatResult);
                    }
                }, new BiConsumer<PayActivity, Throwable>() {
                    @Override
                    public void accept(PayActivity view, Throwable throwable) throws Exception {
                        // Same rule as in getAliPayInfo; change both together if the handling of
                        // code 99 changes.
                        if (throwable instanceof ApiException && ((ApiException) throwable).getErrCode() == 99) {
                            //未设置支付安全
                            view.gotoSavetyActivity();
                        } else {
                            view.onRequestError(throwable);
                        }

                    }
                }))
        );
    }

    /**
     * The view's content is built from this response through initContentView; on failure only
     * onRequestError is called.
     */
    public void getPayOrderInfo(String orderId) {
        add(new ServiceAPI().getPayOrderInfo(orderId)
                .map(new HttpResultFunc<PayOrderInfo>())
                .compose(this.<PayOrderInfo>deliverFirst())
                .subscribe(split(new BiConsumer<PayActivity, PayOrderInfo>() {
                    @Override
                    public void accept(PayActivity view, PayOrderInfo payOrderInfo) throws Exception {
                        view.initContentView(payOrderInfo);

                    }
                }, new BiConsumer<PayActivity, Throwable>() {
                    @Override
                    public void accept(PayActivity view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                }))
        );
    }


    /**
     * Runs two requests in sequence. checkPayAccount must succeed before payOrderByBalance is
     * sent, and its HttpResult is discarded. If the check fails, the payment is never sent and the
     * check's error reaches the handler below.
     */
    public void payOrderByBalance(final String orderId, final String payPassword, final int isUsedPoint) {
        add(new ServiceAPI().checkPayAccount()
                .flatMap(new Function<HttpResult, ObservableSource<HttpResult>>() {
                    @Override
                    public ObservableSource<HttpResult> apply(HttpResult httpResult) throws Exception {
                        return new ServiceAPI().payOrderByBalance(orderId, payPassword, isUsedPoint);
                    }
                }).compose(this.<HttpResult>deliverFirst())
                .subscribe(split(new BiConsumer<PayActivity, HttpResult>() {
                    @Override
                    public void accept(PayActivity view, HttpResult payOrderInfo) throws Exception {
                        view.payOK();
                    }
                }, new BiConsumer<PayActivity, Throwable>() {
                    @Override
                    public void accept(PayActivity view, Throwable throwable) throws Exception {
                        // Order matters: the wrong-password test must come first, because any
                        // other ApiException, from either the check or the payment, goes to
                        // gotoSavetyActivity. The message must equal that exact text.
                        if (throwable instanceof ApiException && ((ApiException) throwable).getErrMsg().equals("密码错误")) {
                            view.errorPayPassword();
                        } else if (throwable instanceof ApiException) {
                            view.gotoSavetyActivity();
                        } else {
                            view.onRequestError(throwable);
                        }
                    }
                }))
        );
    }
}
