/*
 * Builds folders under the external storage root for recorded videos, downloaded videos, crash
 * output and video thumbnails, and writes thumbnails into one of them as JPEG files. Each folder
 * getter returns a File for its path and creates the folder first when it is absent. The path-only
 * helper creates nothing. saveBitmap goes through the thumbnail getter, so that folder is created
 * before the output stream opens.
 */
package com.hyphenate.easeui.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class VideoFileUtil {

    /**
     * Called whenever the folder is needed; mkdirs also creates any missing parent folders on the
     * way.
     */
    public static File getVideoParentFile() {
        File file;
        file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "GloblePay/SmallVideos/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getVideoParentDownFile() {
        File file;
        file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "GloblePay/DownSmallVideos/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Only joins the download folder path with the file name and touches no files, so a caller
     * writing there relies on getVideoParentDownFile having created the folder.
     */
    public static String getVideoParentDownFilePath(String fileName) {
        return Environment.getExternalStorageDirectory()
                + File.separator + "GloblePay/DownSmallVideos/" + fileName;
    }


    public static File getCrashFile() {
        File file;
        file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "GloblePay/crash/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getVideoImageParentFile() {
        File file;
        file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "GloblePay/SmallVideoImages/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 保存缩略图到sd卡
     */
    public static String saveBitmap(Bitmap bitmap) {
        // A null bitmap gives the same empty string as a write failure, so callers test for an
        // empty result rather than null.
        if (bitmap == null)
            return "";
        File file = getVideoImageParentFile();
        // A random UUID name gives each save its own file instead of overwriting earlier
        // thumbnails.
        File imagePath = new File(file, UUID.randomUUID() + ".jpg");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // Only reached when the write succeeded; the caller gets the full path of the new file.
        return imagePath.getAbsolutePath();
    }
}
