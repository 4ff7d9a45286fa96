/*
 * Enum with one constant, URL; no other keys are defined.
 */
package com.seltador.bears.delegates.web.route;

/**
 * 主要作用是从路由拦截的url上获取需要的参数
 */

public enum RouteKeys {
    URL
}
