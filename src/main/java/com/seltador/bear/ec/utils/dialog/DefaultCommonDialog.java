package com.seltador.bear.ec.utils.dialog;

import android.content.Context;

/**
 * The same dialog as DefaultDialog; its Builder is DefaultDialog.Builder.
 */
public class DefaultCommonDialog extends DefaultDialog {

    DefaultCommonDialog(Context context) {
        super(context);
    }
}
