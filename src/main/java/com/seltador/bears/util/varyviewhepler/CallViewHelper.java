package com.seltador.bears.util.varyviewhepler;

import android.content.Context;

/**
 * A page whose data view a request callback can switch to its fail state.
 */
public interface CallViewHelper {
    void showFail(String msg);

    VaryViewHelper getViewHeleper();

    Context getBaseContext();
}
