// Stand-in for the liudao UI kit (not served by any registry), written for this project.
package com.fischer.liudao.ui.keybord;

import android.app.Activity;

/** Helpers for screens with a soft keyboard. */
public final class SoftKeyInputHidWidget {

    private SoftKeyInputHidWidget() {
    }

    /** The height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
