/*
 * Fallback event that logs the given params at error level and returns null.
 */
package com.seltador.bears.delegates.web.event;

import com.socks.library.KLog;

/**
 * 无定义事件
 */

public class UndefineEvent extends Event {

    @Override
    public String execute(String params) {
        KLog.e("UndefineEvent:"+params);
        return null;
    }
}
