package com.calsatro.cloud.mvpkit.nucleus5.presenter;

/**
 * 抽象工厂，用于创建 Presenter
 */
public interface Factory<T> {
    /**
     * Presenter 创建方法
     */
    T create();
}
