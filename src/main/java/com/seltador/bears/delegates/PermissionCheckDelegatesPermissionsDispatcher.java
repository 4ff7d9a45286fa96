/*
 * Routes the one permission request made by PermissionCheckDelegates. It checks five permissions,
 * then calls the granted handler, shows the rationale, or asks the system with request code 0. The
 * result handler and the rationale request use the same array and code, so each result reaches
 * exactly one of granted, never-ask or denied.
 */
package com.seltador.bears.delegates;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionCheckDelegatesPermissionsDispatcher {
    private static final int REQUEST_EXTENTSLOCATIONPERMISSION = 0;
    /**
     * Requested as one set: if any one is missing, the whole set goes through the rationale or
     * request path.
     */
    private static final String[] PERMISSION_EXTENTSLOCATIONPERMISSION = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };

    private PermissionCheckDelegatesPermissionsDispatcher() {
    }

    //已有权限直接回调，否则先解释用途或直接请求
    static void extentsLocationPermissionWithPermissionCheck(PermissionCheckDelegates target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_EXTENTSLOCATIONPERMISSION)) {
            target.extentsLocationPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_EXTENTSLOCATIONPERMISSION)) {
            target.showLocationPerMission(new PermissionCheckDelegatesExtentsLocationPermissionPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_EXTENTSLOCATIONPERMISSION, REQUEST_EXTENTSLOCATIONPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PermissionCheckDelegates target, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_EXTENTSLOCATIONPERMISSION) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.extentsLocationPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_EXTENTSLOCATIONPERMISSION)) {
                target.StorageNeverAsk();
            } else {
                target.OnPermissionDenied();
            }
        }
    }

    private static final class PermissionCheckDelegatesExtentsLocationPermissionPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending dialog does not keep a destroyed fragment alive; once the reference
         * is cleared, proceed and cancel do nothing.
         */
        private final WeakReference<PermissionCheckDelegates> weakTarget;

        private PermissionCheckDelegatesExtentsLocationPermissionPermissionRequest(PermissionCheckDelegates target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PermissionCheckDelegates target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_EXTENTSLOCATIONPERMISSION, REQUEST_EXTENTSLOCATIONPERMISSION);
        }

        @Override
        public void cancel() {
            PermissionCheckDelegates target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.OnPermissionDenied();
        }
    }
}
