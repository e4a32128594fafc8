package com.calsatro.cloud.mvpkit.nucleus5.factory;

import android.support.annotation.Nullable;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

/**
 * Makes the presenter named by a view class's {@link RequiresPresenter} annotation.
 */
public class ReflectionPresenterFactory<P extends Presenter> implements PresenterFactory<P> {

    private final Class<P> presenterClass;

    /**
     * Gives null when the view class (or a superclass) carries no RequiresPresenter.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> ReflectionPresenterFactory<P> fromViewClass(Class<?> viewClass) {
        RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
        return annotation == null ? null : new ReflectionPresenterFactory<>((Class<P>) annotation.value());
    }

    public ReflectionPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    @Override
    public P createPresenter() {
        try {
            return presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
