// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project.
// No WeChat app is reached: open() hands the share to the device's own share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares one image or one web link. open() reports onStart for the first platform of the display
 * list (WeChat when none is given), starts a chooser with an ACTION_SEND of the image (saved to the
 * device's pictures; the title alone when it can't be saved) or of the link as text (title,
 * description and address), then reports onResult on the main thread.
 * If no app on the device takes the share, onError is reported instead of onResult.
 */
public class ShareAction {
    private final Activity mActivity;
    private UMImage mImage;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mDisplayList = {SHARE_MEDIA.WEIXIN};
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.mImage = image;
        this.mWeb = null;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.mWeb = web;
        this.mImage = null;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) {
            this.mDisplayList = list;
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.mListener = listener;
        return this;
    }

    public void open() {
        final SHARE_MEDIA platform = mDisplayList[0];
        if (mListener != null) {
            mListener.onStart(platform);
        }
        final Intent send = new Intent(Intent.ACTION_SEND);
        final String title;
        if (mWeb != null) {
            title = mWeb.getTitle() == null ? "" : mWeb.getTitle();
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, joinLines(title, mWeb.getDescription(), mWeb.toUrl()));
        } else {
            title = mImage == null || mImage.getTitle() == null ? "" : mImage.getTitle();
            putPicture(send, title);
        }
        try {
            mActivity.startActivity(Intent.createChooser(send, title));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(platform, e);
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onResult(platform);
                }
            }
        });
    }

    /** The image as a stream (saved to the device's pictures), or the title alone when it can't be saved. */
    private void putPicture(Intent send, String title) {
        final Uri picture = savePicture(title);
        if (picture != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, picture);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        send.putExtra(Intent.EXTRA_TEXT, title);
    }

    private static String joinLines(String... lines) {
        final StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (line != null && !line.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }

    private Uri savePicture(String title) {
        if (mImage == null || mImage.asBitmap() == null) {
            return null;
        }
        try {
            final String uri = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                    mImage.asBitmap(), title, null);
            return uri == null ? null : Uri.parse(uri);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
