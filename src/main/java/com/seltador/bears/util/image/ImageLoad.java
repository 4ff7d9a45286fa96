/*
 * Offers the same Glide loading helpers as GlideLoad, but each method does nothing when the
 * context is null, so callers need no null check of their own. The shared option sets differ from
 * GlideLoad's. Plain loads also centerCrop the image. Round loads set no priority and no
 * dontAnimate, and skip the disk cache. The four-argument variant builds its own options with the
 * caller's placeholder on each call.
 */
package com.seltador.bears.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seltador.bears.R;

public class ImageLoad {

    /**
     * centerCrop scales the image to fill the whole view and cuts off the overflow, so the view
     * shows no letterboxing.
     */
    public static final RequestOptions GLIDE_OPTION = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .placeholder(R.mipmap.img_loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * DiskCacheStrategy.NONE writes nothing to disk, so a round image whose memory-cache entry is
     * gone is fetched and decoded again. No priority is set, so Glide's normal priority applies.
     */
    public static final RequestOptions GLIDE_CIRCLE_OPTION = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.mipmap.default_head)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public static  void loadImage(Context mContext, Integer object, ImageView imageView) {
        // With a null context the call is a no-op and the view keeps whatever it shows now.
        if (mContext != null)
        {
            Glide.with(mContext)
                    .load(object)
                    .apply(GLIDE_OPTION)
                    .into(imageView);
        }
    }

    public static  void loadImage(Context mContext, String object, ImageView imageView) {
        if (mContext != null)
        {
            Glide.with(mContext)
                    .load(object)
                    .apply(GLIDE_OPTION)
                    .into(imageView);
        }
    }

    public static  void loadCircleImage(Context mContext, Integer object, ImageView imageView) {
        if (mContext != null)
        {
            Glide.with(mContext)
                    .load(object)
                    .apply(GLIDE_CIRCLE_OPTION)
                    .into(imageView);
        }
    }

    public static  void loadCircleImage(Context mContext, String object, ImageView imageView) {
        if (mContext != null)
        {
            Glide.with(mContext)
                    .load(object)
                    .apply(GLIDE_CIRCLE_OPTION)
                    .into(imageView);
        }

    }

    /**
     * The option set is created only after the null check passes. Unlike GLIDE_CIRCLE_OPTION, it
     * caches on disk and applies no circle crop.
     */
    public static  void loadCircleImage(Context mContext, String path, ImageView imageView, Integer defaultImg) {
        if (mContext != null)
        {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultImg)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
            Glide.with(mContext)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
    }

}
