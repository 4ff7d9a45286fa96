/*
 * Loads images into an ImageView through Glide, from either an Integer (passed to Glide's load as
 * a resource id) or a String source. Plain loads share GLIDE_OPTION and round loads share
 * GLIDE_CIRCLE_OPTION; both are built once and reused by every call. Only the four-argument
 * loadCircleImage builds a new option set per call, so it can use the caller's placeholder.
 */
package com.seltador.bears.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.seltador.bears.R;

public class GlideLoad {

    /**
     * Uses high priority and shows the loading placeholder until the image arrives.
     * DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, and
     * dontAnimate drops the fade-in when the image is set.
     */
    public static final RequestOptions GLIDE_OPTION = new RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(R.mipmap.img_loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    /**
     * Scales and crops to fill the view first, then clips it to a circle, with the default head
     * image as placeholder.
     */
    public static final RequestOptions GLIDE_CIRCLE_OPTION = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.mipmap.default_head)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public static void loadImage(Context mContext, Integer object, ImageView imageView) {
        Glide.with(mContext)
                .load(object)
                .apply(GLIDE_OPTION)
                .into(imageView);
    }

    public static void loadImage(Context mContext, String object, ImageView imageView) {
        Glide.with(mContext)
                .load(object)
                .apply(GLIDE_OPTION)
                .into(imageView);
    }

    public static void loadCircleImage(Context mContext, Integer object, ImageView imageView) {
        Glide.with(mContext)
                .load(object)
                .apply(GLIDE_CIRCLE_OPTION)
                .into(imageView);
    }

    public static void loadCircleImage(Context mContext, String object, ImageView imageView) {
        Glide.with(mContext)
                .load(object)
                .apply(GLIDE_CIRCLE_OPTION)
                .into(imageView);
    }

    /**
     * Applies only centerCrop, with defaultImg as the placeholder, and builds a new RequestOptions
     * on each call instead of sharing one.
     */
    public static void loadCircleImage(Context mContext, String path, ImageView imageView, Integer defaultImg) {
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
