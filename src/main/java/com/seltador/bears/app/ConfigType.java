/*
 * Keys for app configuration entries, such as hosts, context, interceptors, WeChat credentials,
 * handler and status-bar height.
 */
package com.seltador.bears.app;

public enum ConfigType {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON,
    INTERCEPTOR,
    LOADER_DELAYED,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    //状态栏高度,
    STATUS_BAR_HEIGHT,
    //handler,
    HANDLER,
    //js调用java的方法
    JAVASCRIPT_INTERFACE,
    //web地址
    WEB_HOST,
    GLIDE_CIRCLE_OPTION_NO_CENTER

}
