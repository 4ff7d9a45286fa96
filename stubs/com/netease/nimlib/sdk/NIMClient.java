// Stand-in for the NetEase IM SDK (an IM server that can't be had), written for this project: the
// one service it has is MsgService, a single instance per process.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final MsgService MSG_SERVICE = new MsgService();

    public static <T> T getService(Class<T> service) {
        if (service == MsgService.class) {
            return service.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no " + service.getName() + " in the IM stand-in");
    }
}
