/*
 * Every send goes into one shared serialized PublishSubject. Each subscription made by
 * SubscriberBuilder.create filters that stream to its own code and moves delivery to the main
 * thread. It also registers a lifecycle callback that disposes it. A subscriber sees only events
 * sent after create, none from before. Build order: withActivity or withFragment, then setEvent,
 * onNext and optionally onError, then create.
 */
package com.calsatro.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. send(code, content) reaches every subscriber registered for that code.
 * Subscribers are built with withActivity / withFragment, get their events on the main thread,
 * and are disposed when the activity is destroyed or the fragment's view is destroyed.
 */
public class RxBus {

    /**
     * Lazy singleton with double-checked locking; volatile makes the fully built instance visible
     * to other threads.
     */
    private static volatile RxBus instance;

    /**
     * toSerialized lets send be called from several threads at once while the subject still emits
     * one event at a time.
     */
    private final Subject<Events<?>> bus = PublishSubject.<Events<?>>create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Goes straight to every subscription's filter; content may be null, and an event no
     * subscription asked for is dropped.
     */
    public void send(int code, Object content) {
        bus.onNext(new Events<>(code, content));
    }

    /**
     * The subscription ends when the activity is destroyed.
     */
    public static SubscriberBuilder withActivity(Activity activity) {
        return new SubscriberBuilder(activity, null);
    }

    /**
     * A fragment passed here is treated as in withFragment.
     */
    public static SubscriberBuilder withActivity(Fragment fragment) {
        return withFragment(fragment);
    }

    /**
     * The subscription ends when the fragment's view is destroyed.
     */
    public static SubscriberBuilder withFragment(Fragment fragment) {
        return new SubscriberBuilder(null, fragment);
    }

    public static class SubscriberBuilder {

        private final Activity activity;
        private final Fragment fragment;
        private int event;
        private Consumer<Events<?>> onNext;
        private Consumer<Throwable> onError;

        private SubscriberBuilder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public SubscriberBuilder setEvent(int event) {
            this.event = event;
            return this;
        }

        public SubscriberBuilder onNext(Consumer<Events<?>> onNext) {
            this.onNext = onNext;
            return this;
        }

        public SubscriberBuilder onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public void create() {
            // Copied so the filter keeps the code set at create time; without setEvent it is 0.
            final int code = event;
            // Without an onError the stack trace is printed; any error, including one thrown by
            // onNext, ends this subscription.
            Consumer<Throwable> errorConsumer = onError != null ? onError : new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
            // observeOn queues each event on the main thread, so onNext runs later, not inside
            // send, even when send is called on the main thread.
            Disposable disposable = getInstance().bus
                    .filter(e -> e.getCode() == code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNext, errorConsumer);
            // The factory methods set exactly one of activity and fragment, so one of these
            // branches always takes the disposable.
            if (activity != null) {
                disposeOnDestroy(activity, disposable);
            } else {
                disposeOnViewDestroyed(fragment, disposable);
            }
        }

        private static void disposeOnDestroy(final Activity activity, final Disposable disposable) {
            final Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // Compared by identity, so another instance of the same activity class, such
                    // as one recreated after rotation, does not end it; unregistering afterwards
                    // removes the callback from the application.
                    if (a == activity) {
                        disposable.dispose();
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
        }

        private static void disposeOnViewDestroyed(final Fragment fragment, final Disposable disposable) {
            final FragmentManager fragmentManager = fragment.getFragmentManager();
            // Fires when the fragment's view goes, not the fragment itself, so a fragment kept on
            // the back stack must subscribe again when its view is recreated; false limits the
            // callback to fragments of this manager, not their children.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                    if (f == fragment) {
                        disposable.dispose();
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }
    }
}
