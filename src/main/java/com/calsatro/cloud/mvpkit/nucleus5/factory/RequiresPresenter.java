/*
 * Runtime-visible annotation naming a Presenter class; because it is inherited, subclasses of an
 * annotated class report it too.
 */
package com.calsatro.cloud.mvpkit.nucleus5.factory;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：{@link Presenter}  注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
/** 注解类的声明与接口声明相似,声明: @interface **/
public @interface RequiresPresenter {
    Class<? extends Presenter> value();
}
