/*
 * Each showLoading call opens a new spinner dialog and adds it to a shared static list.
 * stopLoading cancels every dialog still showing and empties the list, whichever screen opened
 * them.
 */
package com.seltador.bears.ui.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;

/**
 * A modal spinner over the screen while a request runs; stopLoading closes every one shown.
 */
public class BearsLoader {
    /**
     * Holds every dialog opened since the last stopLoading, so a single stop call closes all of
     * them.
     */
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        final AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.setContentView(new ProgressBar(context));
        // A non-cancelable dialog ignores back presses and outside taps, so only stopLoading
        // closes it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void stopLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
        // After clearing, a later stopLoading cannot cancel these dialogs a second time.
        LOADERS.clear();
    }
}
