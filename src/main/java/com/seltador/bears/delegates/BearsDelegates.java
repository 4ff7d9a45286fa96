/*
 * Adds a typed getter for the parent fragment to the permission-checking base.
 */
package com.seltador.bears.delegates;

public abstract class BearsDelegates extends PermissionCheckDelegates {
    //得到父Fragment
    public <T extends BearsDelegates> T getParentDelegate() {
        return (T) getParentFragment();
    }
}
