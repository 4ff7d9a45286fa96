/*
 * Marker event posted when the permission check ends, whether granted or denied.
 */
package com.seltador.bears.delegates;

/**
 * 描    述：权限检查结束后通过EventBus发送的事件
 */
public class PermissionCheckSuccessEvent {
    public PermissionCheckSuccessEvent() {
    }
}
