// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project: an image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A picture to share (a bitmap, or the address of one), with an optional title. */
public class UMImage {
    private final Bitmap mBitmap;
    private final String mUrl;
    private String mTitle;

    public UMImage(Context context, Bitmap bitmap) {
        this.mBitmap = bitmap;
        this.mUrl = null;
    }

    public UMImage(Context context, String url) {
        this.mBitmap = null;
        this.mUrl = url;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public Bitmap asBitmap() {
        return mBitmap;
    }
}
