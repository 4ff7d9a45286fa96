// Stand-in for the Transferee image viewer (not served by any registry), written for this project.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

/** What the viewer shows: the picture URLs, the page to open on, placeholders and helpers. */
public class TransferConfig {

    private int nowThumbnailIndex;
    private List<String> sourceImageList = new ArrayList<>();
    private List<ImageView> originImageList = new ArrayList<>();
    private int missPlaceHolder;
    private int errorPlaceHolder;
    private IProgressIndicator progressIndicator;
    private IIndexIndicator indexIndicator;
    private boolean justLoadHitImage;
    private ImageLoader imageLoader;

    public static Builder build() {
        return new Builder();
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    /** The page the viewer opens on. */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public List<String> getSourceImageList() {
        return sourceImageList;
    }

    /** The thumbnails the pictures were opened from (kept; this viewer has no opening animation). */
    public List<ImageView> getOriginImageList() {
        return originImageList;
    }

    /** Drawable resource shown while a picture loads, 0 for none. */
    public int getMissPlaceHolder() {
        return missPlaceHolder;
    }

    /** Drawable resource shown when a picture fails, 0 for none. */
    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public IProgressIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public IIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    /** When true, a page's picture is loaded only once that page is on screen. */
    public boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        /** The list is read when the viewer is shown, so later changes to it are seen. */
        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList != null ? sourceImageList : new ArrayList<String>();
            return this;
        }

        public Builder setOriginImageList(List<ImageView> originImageList) {
            config.originImageList = originImageList != null ? originImageList : new ArrayList<ImageView>();
            return this;
        }

        public Builder setMissPlaceHolder(int missPlaceHolder) {
            config.missPlaceHolder = missPlaceHolder;
            return this;
        }

        public Builder setErrorPlaceHolder(int errorPlaceHolder) {
            config.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
