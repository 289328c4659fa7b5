package com.caldazo.pay.android.controller.mine.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.controller.mine.ClipActivity;
import com.caldazo.pay.android.controller.mine.PictureActivity;

import java.io.File;
import java.util.List;

/**
 * Takes a photo with the camera or picks one from the album, then crops it in ClipActivity. The
 * request codes are those PhotoSelectDialog's onActivityResult matches: camera 1, album 2, crop 3.
 */
public class PhotoHelp {
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int ALBUM_REQUEST_CODE = 2;
    private static final int IMAGE_COMPLETE = 3;

    private final Context context;
    private final File cameraFile;

    public PhotoHelp(Context context) {
        this.context = context;
        this.cameraFile = new File(context.getCacheDir(), "camera.jpg");
    }

    /**
     * Camera: the photo is written to a file of the cache directory, through a content uri of the
     * app's FileProvider that the camera is granted to write.
     */
    public void photoByCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) context).startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /** Album: the local picker, one image. */
    public void photoByAlbum() {
        Intent intent = new Intent(context, PictureActivity.class);
        intent.putExtra("can_add_image_size", 1);
        intent.putExtra("one_add_image_size", 1);
        intent.putExtra("can_add_image", true);
        ((Activity) context).startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /** Crops the photo the camera took. */
    public void clipImageCameraPath() {
        clip(cameraFile.getAbsolutePath());
    }

    /** Crops the image picked in the album. */
    @SuppressWarnings("unchecked")
    public void clipImageAlbumPath(Intent data) {
        List<PhotoInfo> list = (List<PhotoInfo>) data.getSerializableExtra("image_list");
        if (list != null && !list.isEmpty()) {
            clip(list.get(0).getPath());
        }
    }

    private void clip(String path) {
        Intent intent = new Intent(context, ClipActivity.class);
        intent.putExtra("path", path);
        ((Activity) context).startActivityForResult(intent, IMAGE_COMPLETE);
    }
}
