/*
 * Single-method factory contract that produces a presenter of type P.
 */
package com.calsatro.cloud.mvpkit.nucleus5.factory;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

public interface PresenterFactory<P extends Presenter> {
    /**
     * 创建 Presenter
     */
    P createPresenter();
}
