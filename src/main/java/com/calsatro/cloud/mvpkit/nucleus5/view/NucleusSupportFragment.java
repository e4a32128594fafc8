/*
 * Forwards each fragment lifecycle callback to a PresenterLifecycleDelegate after the superclass
 * call, and exposes the delegate's factory and presenter through ViewWithPresenter. The delegate
 * is built when the fragment instance is built, with a factory from the annotation on the runtime
 * class.
 */
package com.calsatro.cloud.mvpkit.nucleus5.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calsatro.cloud.mvpkit.nucleus5.factory.PresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.factory.ReflectionPresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

/**
 * A support Fragment with a presenter made from its {@code @RequiresPresenter} annotation. The
 * presenter sees the fragment as its view while the fragment is resumed.
 */
public abstract class NucleusSupportFragment<P extends Presenter> extends Fragment implements ViewWithPresenter<P> {

    /**
     * getClass() is the concrete subclass. Without the annotation the factory is null and
     * getPresenter returns null until a factory is set.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        // The delegate throws once its presenter exists, so this must run before onCreate or the
        // first getPresenter call.
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate destroys the presenter and clears it, so a later getPresenter would make a
        // new one.
        presenterDelegate.onDestroy();
    }
}
