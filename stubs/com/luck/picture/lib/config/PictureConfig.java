// Stand-in for the PictureSelector image picker (not served by any registry), written for this project.
package com.luck.picture.lib.config;

/** Request code, selection modes, media types and the result extra of the picker. */
public final class PictureConfig {

    /** The request code the callers pass to forResult. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Intent extra holding the picked media, an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
