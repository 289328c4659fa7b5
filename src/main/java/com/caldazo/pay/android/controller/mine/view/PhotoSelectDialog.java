/*
 * Shows a bottom sheet for picking a photo from the camera or the album, and hands that work to a
 * PhotoHelp built from the same context. onActivityResult is not a Dialog callback, so results
 * reach it only when a caller passes them on. It handles request codes in steps: a camera or album
 * result starts clipping through PhotoHelp, and the IMAGE_COMPLETE result passes the clipped image
 * path to the ClipResultListener. The constructor calls show(), which runs onCreate to build the
 * view.
 */
package com.caldazo.pay.android.controller.mine.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.DialogVideoPhotoSelectBinding;

public class PhotoSelectDialog extends AlertDialog implements View.OnClickListener {
    /**
     * These are the request codes matched in onActivityResult: 1 for camera, 2 for album and 3 for
     * a finished clip. Any other code is ignored.
     */
    private static final int IMAGE_COMPLETE = 3;
    private static final int ALBUM_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 1;
    Context context;
    PhotoHelp help;
    private ClipResultListener mClipResultListener;

    public PhotoSelectDialog(Context context, ClipResultListener mClipResultListener) {
        super(context);
        // show() triggers onCreate before help is created, so onCreate and initView must not use
        // help. It is used only on click.
        this.show();
        this.context = context;
        this.mClipResultListener = mClipResultListener;
        help = new PhotoHelp(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        DialogVideoPhotoSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_video_photo_select, null, true);
        setContentView(binding.getRoot());
        binding.dialogSelectRecordLayout.setOnClickListener(this);
        binding.dialogSelectNativeLayout.setOnClickListener(this);
        binding.dialogSelectCancelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_select_record_layout:
                help.photoByCamera();
                break;
            case R.id.dialog_select_native_layout:
                help.photoByAlbum();
                break;
            case R.id.dialog_select_cancel_layout:
                dismiss();
                break;
        }
    }

    public interface ClipResultListener {
        void onClipSuccess(String url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than OK, such as backing out of the camera, is dropped before the
        // request code is checked, so no clipping starts and the listener is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                help.clipImageCameraPath();
                break;
            // 读取相册缩放图片
            case ALBUM_REQUEST_CODE:
                help.clipImageAlbumPath(data);
                break;
            // 处理结果
            case IMAGE_COMPLETE:
                // The clipped image path is read from the "path" extra of the returned intent. It
                // is passed on only when a listener was given.
                String path = data.getStringExtra("path");
                if (mClipResultListener != null) {
                    mClipResultListener.onClipSuccess(path);
                }

                break;
        }

    }
}
