package com.seltador.bear.ec.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers for sharing. */
public class BitMapUtil {
    /** Largest size a compressed share image may have, in bytes. */
    private static final int MAX_BYTES = 200 * 1024;
    /** Longest side a share image keeps, in pixels. */
    private static final int MAX_SIDE = 1280;

    /** Shrinks a bitmap for sharing: at most MAX_SIDE pixels a side, then JPEG quality lowered until it fits MAX_BYTES. */
    public static Bitmap ImageCompress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap source = bitmap;
        final int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            final float scale = MAX_SIDE / (float) side;
            source = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        final byte[] bytes = out.toByteArray();
        final Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return compressed != null ? compressed : source;
    }
}
