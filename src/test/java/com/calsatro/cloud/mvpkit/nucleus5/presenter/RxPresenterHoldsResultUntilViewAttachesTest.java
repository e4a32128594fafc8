/*
 * Drives RxPresenter with a plain list as the view, so delivered values and errors can be counted.
 * Each restartable or request is started before any view exists. The list is attached afterwards,
 * and in the first test it is dropped and attached again.
 */
package com.calsatro.cloud.mvpkit.nucleus5.presenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

/**
 * Rule: a restartableFirst result that arrives with no view attached is held, handed over once
 * when a view attaches, and not again on a later attach.
 */
public class RxPresenterHoldsResultUntilViewAttachesTest {

    @Test
    public void resultWaitsForViewAndIsDeliveredOnce() {
        final PublishSubject<String> server = PublishSubject.create();
        final List<String> delivered = new ArrayList<>();
        RxPresenter<List<String>> presenter = new RxPresenter<>();
        presenter.create(null);
        // The error callback writes "error" into the view, so an error would also raise the list
        // count.
        presenter.restartableFirst(1, () -> server, List::add, (view, error) -> view.add("error"));
        presenter.start(1);

        server.onNext("line list");
        // Only the first value is held, so attaching gives one item, "line list", not two.
        server.onNext("second value");
        assertEquals(0, delivered.size());

        presenter.takeView(delivered);
        assertEquals(1, delivered.size());
        assertEquals("line list", delivered.get(0));

        // Dropping the view and taking it again must not replay the held value, so the count stays
        // at 1.
        presenter.dropView();
        presenter.takeView(delivered);
        assertEquals(1, delivered.size());
        presenter.destroy();
    }

    @Test
    public void errorIsHeldAndDeliveredToo() {
        final List<String> delivered = new ArrayList<>();
        RxPresenter<List<String>> presenter = new RxPresenter<>();
        presenter.create(null);
        // split sends the error to the second callback, which adds its message "offline". With no
        // view attached yet, that delivery waits for takeView.
        presenter.add(Observable.<String>error(new RuntimeException("offline"))
                .compose(presenter.<String>deliverFirst())
                .subscribe(presenter.split(List::add, (view, error) -> view.add(error.getMessage()))));

        presenter.takeView(delivered);
        assertEquals(1, delivered.size());
        assertEquals("offline", delivered.get(0));
    }
}
