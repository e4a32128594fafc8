/*
 * Fetches one page of messages and delivers it to MessageListFragment. onCreate registers a
 * restartable under REQUEST_DATA whose factory builds the request from the page field.
 * getMessageList stores the page and then starts that restartable, so the factory sees the new
 * value. On success the list goes to setData, and on failure the error goes to onRequestError.
 */
package com.calsatro.ui.message;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.Message;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class MessagePresenter extends RxPresenter<MessageListFragment> {
    public static final int REQUEST_DATA = 25;
    /**
     * getMessageList writes this and the factory reads it later, so the write must come before
     * start.
     */
    private int page;

    public void getMessageList(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The restartable must be registered here before any getMessageList call, since start only
        // runs what was registered under REQUEST_DATA.
        restartableFirst(REQUEST_DATA
                , new Factory<Observable<Message>>() {
                    @Override
                    public Observable<Message> create() {
                        // HttpResultFunc maps the service response to the Message that the success
                        // callback receives.
                        return new ServiceAPI()
                                .getMessageList(page)
                                .map(new HttpResultFunc<Message>());
                    }
                }, new BiConsumer<MessageListFragment, Message>() {
                    @Override
                    public void accept(MessageListFragment view, Message message) throws Exception {
                        view.setData(message.getList());
                    }
                }, new BiConsumer<MessageListFragment, Throwable>() {
                    @Override
                    public void accept(MessageListFragment view, Throwable throwable) throws Exception {
                        view.onRequestError(throwable);
                    }
                });
    }
}
