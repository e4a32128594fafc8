package com.calsatro.cloud.mvpkit.nucleus5.presenter;

import io.reactivex.Notification;
import io.reactivex.functions.BiConsumer;

/**
 * A result (value or error) paired with the view it is to be delivered to.
 */
public final class Delivery<View, T> {

    private final View view;
    private final Notification<T> notification;

    Delivery(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    void split(BiConsumer<View, ? super T> onNext, BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (onError != null && notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }
}
