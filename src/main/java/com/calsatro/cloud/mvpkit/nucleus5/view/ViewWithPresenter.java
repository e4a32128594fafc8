package com.calsatro.cloud.mvpkit.nucleus5.view;

import com.calsatro.cloud.mvpkit.nucleus5.factory.PresenterFactory;
import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

/**
 * Base MVP PresenterActivity 存持`Presenter`
 *
 * @param <P> Presenter
 */
public interface ViewWithPresenter<P extends Presenter> {
    /**
     * 设置 presenter 工厂
     */
    void setPresenterFactory(PresenterFactory<P> presenterFactory);

    /**
     * 获取 presenter 工厂
     */
    PresenterFactory<P> getPresenterFactory();

    /**
     * 获取 P
     */
    P getPresenter();
}
