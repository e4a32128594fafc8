package com.calsatro.cloud.mvpkit.nucleus5.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calsatro.cloud.mvpkit.nucleus5.factory.PresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

/**
 * Ties a presenter to the lifecycle of an activity or fragment: made on the first getPresenter
 * (at the latest in onCreate), given the view in onResume, losing it in onPause, destroyed in
 * onDestroy.
 */
public final class PresenterLifecycleDelegate<P extends Presenter> {

    @Nullable
    private PresenterFactory<P> presenterFactory;
    @Nullable
    private P presenter;
    @Nullable
    private Bundle savedState;

    public PresenterLifecycleDelegate(@Nullable PresenterFactory<P> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    @Nullable
    public PresenterFactory<P> getPresenterFactory() {
        return presenterFactory;
    }

    public void setPresenterFactory(@Nullable PresenterFactory<P> presenterFactory) {
        if (presenter != null) {
            throw new IllegalArgumentException("setPresenterFactory() must be called before onCreate()");
        }
        this.presenterFactory = presenterFactory;
    }

    /**
     * Makes the presenter when first asked, so a view may use it even before its onCreate.
     */
    @Nullable
    public P getPresenter() {
        if (presenter == null && presenterFactory != null) {
            presenter = presenterFactory.createPresenter();
            presenter.create(savedState);
        }
        return presenter;
    }

    public void onCreate(@Nullable Bundle savedState) {
        this.savedState = savedState;
        getPresenter();
    }

    @SuppressWarnings("unchecked")
    public void onResume(Object view) {
        if (getPresenter() != null) {
            presenter.takeView(view);
        }
    }

    public void onPause() {
        if (presenter != null) {
            presenter.dropView();
        }
    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
