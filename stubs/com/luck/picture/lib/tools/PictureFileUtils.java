// Stand-in for the PictureSelector image picker (not served by any registry), written for this project.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/** The picker's own cache folders. */
public final class PictureFileUtils {

    /** Sub-folders of the app's cache dir where the picker keeps crops and compressed copies. */
    private static final String[] CACHE_DIRS = {"picture_cache", "luban_disk_cache"};

    private PictureFileUtils() {
    }

    /**
     * Deletes the files in the picker's cache folders. This picker writes no copies (a compressed
     * path is the original file), so the picked pictures themselves are never touched.
     */
    public static void deleteCacheDirFile(Context context) {
        for (String name : CACHE_DIRS) {
            File[] files = new File(context.getCacheDir(), name).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
