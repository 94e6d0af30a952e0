/*
 * Stand-in for the maker's framework class BitmapUtil (not served by any registry): decoding image
 * files within a size budget, measuring, fitting and saving bitmaps.
 */
package com.baidu.homework.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Decodes the file with the smallest power-of-two sample size that keeps w*h within maxPixels. */
    public static Bitmap loadBitmap(File file, int maxPixels) {
        Point size = getImageSize(file.getPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while ((long) (size.x / options.inSampleSize) * (size.y / options.inSampleSize) > maxPixels) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /** Reads only the bounds; an unreadable file gives (-1, -1) or (0, 0). */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /** On OutOfMemoryError doubles options.inSampleSize and tries again, at most maxTries times. */
    public static Bitmap decodeFile(String path, BitmapFactory.Options options, int maxTries) {
        for (int i = 0; i < maxTries; i++) {
            try {
                return BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                options.inSampleSize *= 2;
            }
        }
        return null;
    }

    /**
     * The primary side after fitting actualPrimary x actualSecondary into maxPrimary x maxSecondary
     * with the aspect ratio kept. Called with the sides swapped it gives the other side.
     */
    public static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
        double scale = Math.min((double) maxPrimary / actualPrimary, (double) maxSecondary / actualSecondary);
        return (int) (actualPrimary * scale);
    }

    /** Writes the bitmap as a JPEG of the given quality, replacing the file. */
    public static void saveBitmap(Bitmap bitmap, File file, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
