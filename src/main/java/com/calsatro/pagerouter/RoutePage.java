/*
 * Abstract base for a route request. Its pageType is fixed at construction and has no setter.
 * Subclasses supply the string parameters, which routers read by key.
 */
package com.calsatro.pagerouter;

import java.util.Map;

/**
 * RoutePage基类</br>
 * 第一步，封装当前页面跳转的参数
 */
public abstract class RoutePage {

    private String pageType;// 页面类型定义在应用层，可以是任何值，如：田野、活动详情、收藏等

    public RoutePage(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }

    public abstract Map<String, String> getParams();// 保存路由参数键值对的map， 如id--1231，userId--xxx，position--111等


}
