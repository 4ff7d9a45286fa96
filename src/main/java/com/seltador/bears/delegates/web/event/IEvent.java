/*
 * Contract for web events that turn a params string into a result string.
 */
package com.seltador.bears.delegates.web.event;

/**
 * web端事件接口
 */

public interface IEvent {
    String execute(String params);
}
