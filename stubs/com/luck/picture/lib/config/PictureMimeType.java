// Stand-in for the PictureSelector image picker (not served by any registry), written for this project.
package com.luck.picture.lib.config;

import java.util.Locale;

/** Media kinds (PictureConfig.TYPE_*) and the file suffixes the picker knows. */
public final class PictureMimeType {

    public static final String PNG = ".png";
    public static final String JPEG = ".jpg";

    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".webm"};
    private static final String[] AUDIO_SUFFIXES = {".mp3", ".amr", ".aac", ".wav", ".ogg", ".m4a"};

    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** The media kind of a picked item (LocalMedia.getPictureType()): video, audio, or image. */
    public static int pictureToVideo(int pictureType) {
        if (pictureType == PictureConfig.TYPE_VIDEO || pictureType == PictureConfig.TYPE_AUDIO) {
            return pictureType;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    /** The media kind of a file, from its suffix; files with an unknown suffix count as images. */
    public static int fileToType(String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (endsWithAny(lower, VIDEO_SUFFIXES)) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (endsWithAny(lower, AUDIO_SUFFIXES)) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    private static boolean endsWithAny(String s, String[] suffixes) {
        for (String suffix : suffixes) {
            if (s.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
