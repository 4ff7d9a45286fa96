// Stand-in for the PictureSelector image picker (not served by any registry), written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file. This picker does not re-encode pictures: when compression was asked for, the
 * compressed path is the original path and isCompressed() is true; otherwise it is null.
 */
public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;
    private boolean compressed;
    /** PictureConfig.TYPE_IMAGE, TYPE_VIDEO or TYPE_AUDIO. */
    private int pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, int pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    @Override
    public String toString() {
        return "LocalMedia{" + path + (compressed ? ", compressed" : "") + "}";
    }
}
