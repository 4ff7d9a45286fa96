// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
// The original loads through Universal Image Loader; here Glide does the loading.
package com.hitomi.universalloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomi.tilibrary.loader.ImageLoader;

/** The viewer's picture loader, on Glide. */
public class UniversalImageLoader implements ImageLoader {

    private final Context context;

    private UniversalImageLoader(Context context) {
        this.context = context;
    }

    public static UniversalImageLoader with(Context context) {
        return new UniversalImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, Drawable placeholder, Drawable error,
                          final Callback callback) {
        Glide.with(imageView)
                .load(imageUrl)
                .placeholder(placeholder)
                .error(error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        if (callback != null) {
                            // This stub reports only the finish; the real loader's callback is
                            // also told when loading starts and how far the download has got.
                            callback.onFinish(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onFinish(true);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public String toString() {
        return "UniversalImageLoader{" + context + "}";
    }
}
