package com.caldazo.pay.android.utils;

import com.caldazo.pay.android.base.GPApplication;

import java.io.File;
import java.util.Locale;

/**
 * Files the app writes (camera pictures) and the kind of a picked file.
 */
public class FileUtils {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_FILE = 3;

    /**
     * A new, not yet existing picture file in the app's external (else internal) files.
     */
    public static File getImageFile() {
        GPApplication app = GPApplication.shareInstance();
        File root = app.getExternalFilesDir("images");
        if (root == null) {
            root = new File(app.getFilesDir(), "images");
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return new File(root, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 1 image, 2 video, 3 any other file, by the name's extension; 0 for no path.
     */
    public static int getFileType(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return TYPE_IMAGE;
            case "mp4":
            case "3gp":
            case "mkv":
            case "avi":
            case "mov":
            case "webm":
                return TYPE_VIDEO;
            default:
                return TYPE_FILE;
        }
    }
}
