// Stand-in for the Hyphenate IM SDK: the folders it keeps chat files in, under the app's files folder.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The current user's image folder, made when missing; the system temp folder before EMClient.init. */
    public File getImagePath() {
        Context context = EMClient.getInstance().getContext();
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(new File(root, "hyphenate"), user == null ? "_" : user), "image");
        dir.mkdirs();
        return dir;
    }
}
