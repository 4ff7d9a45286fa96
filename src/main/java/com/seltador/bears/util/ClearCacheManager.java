package com.seltador.bears.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures a cache folder and writes a byte count as B, KB, MB, GB or TB.
 */
public class ClearCacheManager {

    /** Bytes in the files under file (0 for a missing folder); a plain file counts its own length. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** For example 0 gives "0B", 1536 gives "1.50KB", 3145728 gives "3.00MB". */
    public static String getFormatSize(long size) {
        return getFormatSize((double) size);
    }

    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        if (size < 1024) {
            return new BigDecimal(size).setScale(0, RoundingMode.HALF_UP).toPlainString() + "B";
        }
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
