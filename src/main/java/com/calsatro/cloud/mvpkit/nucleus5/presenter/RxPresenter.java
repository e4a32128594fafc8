package com.calsatro.cloud.mvpkit.nucleus5.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import com.calsatro.cloud.mvpkit.nucleus5.view.OptionalView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A presenter that runs RxJava work and hands the results to whichever view is attached. Results
 * that arrive while no view is attached are held until one is.
 *
 * @param <View> the type of view this presenter talks to
 */
public class RxPresenter<View> extends Presenter<View> {

    private final BehaviorSubject<OptionalView<View>> views = BehaviorSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Map<Integer, Factory<Disposable>> restartables = new HashMap<>();
    private final Map<Integer, Disposable> running = new HashMap<>();

    /**
     * Registers a request under an id; start(id) makes the observable and subscribes to it. Its
     * first result or error goes to the attached view once, through deliverFirst.
     */
    public <T> void restartableFirst(int restartableId, final Factory<Observable<T>> observableFactory,
                                     final BiConsumer<View, T> onNext, @Nullable final BiConsumer<View, Throwable> onError) {
        restartables.put(restartableId, () -> observableFactory.create()
                .compose(RxPresenter.this.<T>deliverFirst())
                .subscribe(split(onNext, onError)));
    }

    /**
     * Runs the request registered under the id, ending an earlier run of it first.
     */
    public void start(int restartableId) {
        Disposable previous = running.remove(restartableId);
        if (previous != null) {
            previous.dispose();
        }
        running.put(restartableId, restartables.get(restartableId).create());
    }

    /**
     * The disposable is disposed when the presenter is destroyed.
     */
    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Delivers only the first value or error of the source, once, as soon as a view is attached.
     */
    public <T> ObservableTransformer<T, Delivery<View, T>> deliverFirst() {
        return observable -> observable.materialize()
                .filter(notification -> !notification.isOnComplete())
                .take(1)
                .switchMap(notification -> attachedView()
                        .take(1)
                        .map(view -> new Delivery<>(view, notification)));
    }

    /**
     * Keeps the latest value or error of the source and delivers it to every view that attaches,
     * and each new one to the attached view.
     */
    public <T> ObservableTransformer<T, Delivery<View, T>> deliverLatestCache() {
        return observable -> observable.materialize()
                .filter(notification -> !notification.isOnComplete())
                .switchMap(notification -> attachedView()
                        .map(view -> new Delivery<>(view, notification)));
    }

    /**
     * Turns the deliveries back into calls of onNext(view, value) or onError(view, error).
     */
    public <V, T> Consumer<Delivery<V, T>> split(final BiConsumer<V, ? super T> onNext, @Nullable final BiConsumer<V, Throwable> onError) {
        return delivery -> delivery.split(onNext, onError);
    }

    private Observable<View> attachedView() {
        return views.filter(optionalView -> optionalView.view != null)
                .map(optionalView -> optionalView.view);
    }

    @CallSuper
    @Override
    protected void onTakeView(View view) {
        views.onNext(new OptionalView<>(view));
    }

    @CallSuper
    @Override
    protected void onDropView() {
        views.onNext(new OptionalView<View>(null));
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        views.onComplete();
        disposables.dispose();
        for (Disposable disposable : running.values()) {
            disposable.dispose();
        }
        running.clear();
    }
}
