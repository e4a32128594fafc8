/*
 * Serves InterPhoneListFragment with two requests: a paged list of travel lines, and the
 * conversation id for one line. The list is a restartable registered in onCreate under
 * REQUEST_DATA. Its factory reads the page field, so getInterPhoneTravelLine stores the page
 * before starting it. The conversation lookup is a one-off subscription made on each call.
 */
package com.calsatro.ui.interphone.presenters;

import android.os.Bundle;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Factory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.RxPresenter;
import com.calsatro.model.LineEntity;
import com.calsatro.model.Parameter;
import com.calsatro.service.HttpResultFunc;
import com.calsatro.service.ServiceAPI;
import com.calsatro.ui.interphone.InterPhoneListFragment;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public class InterPhoneListPresenter extends RxPresenter<InterPhoneListFragment> {
    public static final int REQUEST_DATA = 25;

    private int page;
    private String travelLineId;

    /**
     * Setting page before start matters because the factory reads the field only when it runs; for
     * example, passing 3 here makes that run fetch page 3.
     */
    public void getInterPhoneTravelLine(int page) {
        this.page = page;
        start(REQUEST_DATA);
    }

    /**
     * The line id handed back to the fragment is this call's final parameter, captured by the
     * callback rather than read from a field, so overlapping calls each report their own id.
     */
    public void getConversationId(final String travelLineId) {
        add(new ServiceAPI().getConversationId(travelLineId)
                .map(new HttpResultFunc<>())
                .compose(deliverFirst())
                .subscribe(split(new BiConsumer<InterPhoneListFragment, Parameter>() {
                    @Override
                    public void accept(InterPhoneListFragment f, Parameter pc) throws Exception {
                        f.onConversationCreated(travelLineId, pc.getConversationId());
                    }
                }, new BiConsumer<InterPhoneListFragment, Throwable>() {
                    @Override
                    public void accept(InterPhoneListFragment tListFragment, Throwable throwable) throws Exception {

                        tListFragment.onRequestError(throwable);
                    }
                })));
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // On success the whole LineEntity goes to setData, which passes its list on to the
        // adapter; failures go to the fragment's onRequestError.
        restartableFirst(REQUEST_DATA, new Factory<Observable<LineEntity>>() {
            @Override
            public Observable<LineEntity> create() {
                return new ServiceAPI().getInterPhoneTravelLine(page)
                        .map(new HttpResultFunc<>());
            }
        }, new BiConsumer<InterPhoneListFragment, LineEntity>() {
            @Override
            public void accept(InterPhoneListFragment tListFragment, LineEntity list) throws Exception {
                tListFragment.setData(list);
            }
        }, new BiConsumer<InterPhoneListFragment, Throwable>() {
            @Override
            public void accept(InterPhoneListFragment tListFragment, Throwable throwable) throws Exception {
                tListFragment.onRequestError(throwable);
            }
        });
    }
}
