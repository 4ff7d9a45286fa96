package com.seltador.bear.ec.utils.dialog;

import android.content.Context;

/**
 * The compass screens' confirm dialog, the same as DefaultDialog; its Builder is DefaultDialog.Builder.
 */
public class LuoPanDialog extends DefaultDialog {

    LuoPanDialog(Context context) {
        super(context);
    }
}
