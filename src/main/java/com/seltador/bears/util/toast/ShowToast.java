package com.seltador.bears.util.toast;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.seltador.bears.app.Bears;

/**
 * Short toasts on the application context, at the default place or in the screen's centre.
 */
public class ShowToast {

    public static void showShortToast(String msg) {
        Toast.makeText(Bears.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(@StringRes int msg) {
        Toast.makeText(Bears.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortCenterToast(String msg) {
        Toast toast = Toast.makeText(Bears.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
