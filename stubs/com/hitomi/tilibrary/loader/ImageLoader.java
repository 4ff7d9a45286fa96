// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Loads the pictures of the viewer. */
public interface ImageLoader {

    /** Told on the main thread when a picture has loaded or failed. */
    interface Callback {
        void onFinish(boolean success);
    }

    /**
     * Loads {@code imageUrl} into {@code imageView}, showing {@code placeholder} meanwhile and
     * {@code error} if it fails (either may be null), then tells {@code callback}.
     */
    void showImage(String imageUrl, ImageView imageView, Drawable placeholder, Drawable error,
                   Callback callback);
}
