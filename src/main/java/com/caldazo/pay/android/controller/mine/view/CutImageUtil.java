package com.caldazo.pay.android.controller.mine.view;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Shrinks a cropped image to its final size and stores it as a file of its own.
 */
public class CutImageUtil {

    /** The image at path, loaded at about width x height; null when it cannot be read. */
    public static Bitmap zipImage(String path, int width, int height) {
        return ImageTools.convertToBitmap(path, width, height);
    }

    /** Scales the bitmap to width x height, writes it to the cache directory and returns its path. */
    public static String compressImg(Context context, int width, int height, String path, Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        String name = new File(path).getName();
        String out = new File(context.getCacheDir(), "small_" + name).getAbsolutePath();
        ImageTools.savePhotoToSDCard(scaled, out);
        return out;
    }
}
