package com.calsatro.pagerouter;

/**
 * 页面路由扩展接口
 */
public interface IRouterType {
    /**
     * 路由规则
     * @param routePage 页面跳转参数封装示例
     */
    void route(RoutePage routePage);
}
