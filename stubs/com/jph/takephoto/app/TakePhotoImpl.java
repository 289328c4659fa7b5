// Stand-in for TakePhoto 4.x com.jph.takephoto.app.TakePhotoImpl: starts the system camera or picker and turns its answer into a TResult of file paths.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.PermissionManager;

import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK_FROM_CAPTURE = 1003;
    static final int PICK_FROM_GALLERY = 1005;
    static final int PICK_MULTIPLE = 1008;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            limit = savedInstanceState.getInt("limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("outPutUri", outPutUri);
            outState.putInt("limit", limit);
        }
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }

    /** A call made while the permission answer is pending runs again once it is granted. */
    private boolean waiting() {
        return PermissionManager.TPermissionType.WAIT.equals(permissionType);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (waiting()) return;
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        if (waiting()) return;
        limit = 1;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, PICK_FROM_GALLERY);
    }

    /**
     * The library opens its own album screen with this limit; this stub opens the system content
     * picker instead and keeps only the first limit items it returns.
     */
    @Override
    public void onPickMultiple(int limit) {
        if (waiting()) return;
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, PICK_MULTIPLE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "No app to handle " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY && requestCode != PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == PICK_FROM_CAPTURE) {
            if (outPutUri != null) {
                images.add(TImage.of(pathOf(outPutUri)));
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && images.size() < limit; i++) {
                    images.add(TImage.of(pathOf(clip.getItemAt(i).getUri())));
                }
            } else if (data.getData() != null) {
                images.add(TImage.of(pathOf(data.getData())));
            }
        }
        TResult result = TResult.of(images);
        boolean ok = !images.isEmpty();
        for (TImage image : images) {
            ok &= image.getOriginalPath() != null;
        }
        if (ok) {
            listener.takeSuccess(result);
        } else {
            listener.takeFail(result, "No picture was returned");
        }
    }

    /** The file path of a file: or media content: uri, or null. */
    private String pathOf(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
