/*
 * Adds a permission flow to pages: getLocationPermission hands off to the dispatcher, which goes
 * straight on, explains or requests, and results come back through onRequestPermissionsResult. A
 * grant and a denial both post a PermissionCheckSuccessEvent on the default EventBus, so listeners
 * learn that the check ended, not whether it passed. The never-ask case posts nothing unless
 * StorageNeverAsk is overridden.
 */
package com.seltador.bears.delegates;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public abstract class PermissionCheckDelegates extends BaseDelegates {
    /**
     * Package-private so the dispatcher in the same package can call it once all the permissions
     * are held.
     */
    void extentsLocationPermission() {
        EventBus.getDefault().post(new PermissionCheckSuccessEvent());
    }

    //用户拒绝并勾选“不再询问”后调用
    public void StorageNeverAsk() {
    }

    /**
     * 向用户解释权限用途的对话框
     */
    private void showRationaleDialog(final PermissionRequest request) {
        // Not cancelable, so the dialog closes only through a button, which either proceeds or
        // cancels the request.
        new AlertDialog.Builder(getContext())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("某些权限被禁用可能导致应用无法正常使用，如需要请在系统设置-应用权限管理中修改设置")
                .show();
    }

    /**
     * 需要向用户解释权限用途时调用
     */
    public void showLocationPerMission(PermissionRequest request) {
        showRationaleDialog(request);
    }

    public void OnPermissionDenied() {
        EventBus.getDefault().post(new PermissionCheckSuccessEvent());
    }

    //请求位置、相机、存储等权限
    public void getLocationPermission() {
        PermissionCheckDelegatesPermissionsDispatcher.extentsLocationPermissionWithPermissionCheck(PermissionCheckDelegates.this);
    }


    //在这个方法中派发权限请求的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code on so the dispatcher can match it against its own.
        PermissionCheckDelegatesPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
