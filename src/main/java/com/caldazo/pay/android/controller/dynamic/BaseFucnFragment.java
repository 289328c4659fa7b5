package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFucnFragment<T extends ViewDataBinding> extends BaseDataBindingFragment<T> {

    public static final int DEFAULT_PHOTO_REQUEST = 3001;

    public static final int DEFAILT_VIDEO_REQUEST = 3003;

    private static final int REQUEST_CODE_OPEN_CAMARA = 3001;

    private static final int REQUEST_CODE_OPEN_IMAGE = 3002;

    private static final int REQUEST_CODE_OPEN_VIDEO = 3003;

    private static final int REQUEST_CODE_SELECT_VIDEO = 3004;

    private int photoRequestId = DEFAULT_PHOTO_REQUEST;

    private int videoRequestId = DEFAILT_VIDEO_REQUEST;

    protected void onSelectPhotoSuccess(ArrayList<String> selectList) {

    }

    protected void onRecordVideoSuccess(String filePath) {

    }

    protected void onSelectPhotoSuccess(ArrayList<String> selectList, int requestId) {
        onSelectPhotoSuccess(selectList);
    }

    protected void onRecordVideoSuccess(String filePath, int requestId) {
        onRecordVideoSuccess(filePath);
    }

    public void openCamera() {
        openCamera(DEFAULT_PHOTO_REQUEST);
    }

    public void openCamera(int requestId) {
        photoRequestId = requestId;
        File file = FileUtils.getImageFile();
        mCameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //下面这句指定调用相机拍照后的照片存储的路径
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_OPEN_CAMARA);

    }

    public void openImage(int size) {
        openImage(size, DEFAULT_PHOTO_REQUEST);
    }

    public void openImage(int size, int requestId) {
        photoRequestId = requestId;
        Intent intent = new Intent(getActivity(), ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", size);
        startActivityForResult(intent, REQUEST_CODE_OPEN_IMAGE);

    }

    public void openSmallVideo() {
        openSmallVideo(DEFAILT_VIDEO_REQUEST);
    }

    public void openSmallVideo(int requestId) {
        videoRequestId = requestId;
        Intent intent = new Intent(getActivity(), DynamicRecorderActivity.class);
        startActivityForResult(intent, REQUEST_CODE_OPEN_VIDEO);
    }

    private String mCameraFilePath;

    private static final String KEY_CAMERA_FILE_PATH = "camera_file_path";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString(KEY_CAMERA_FILE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAMERA_FILE_PATH, mCameraFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //有些返回的resultCode是RESULT_CANCELED
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPEN_CAMARA://照相机拍照
                String filePath = mCameraFilePath;
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                getActivity().sendBroadcast(intent);
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                onSelectPhotoSuccess(list, photoRequestId);
                break;

            case REQUEST_CODE_OPEN_IMAGE://打开本地相册
                ArrayList<String> list1 = new ArrayList<>();
                List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra("image_list");
                if (items != null) {
                    for (ImageItem item : items) {
                        list1.add(item.sourcePath);
                    }
                    onSelectPhotoSuccess(list1, photoRequestId);
                }
                break;

            case REQUEST_CODE_OPEN_VIDEO:
                String videoPath = data.getStringExtra("FilePath");
                onRecordVideoSuccess(videoPath, videoRequestId);
                break;

            case REQUEST_CODE_SELECT_VIDEO:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Video.VideoColumns.SIZE};
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                //获得用户选择的视频路径
                                picturePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (picturePath == null) {
                        break;
                    }

                    // 判读文件大小
                    File videoFile = new File(picturePath);
                    if (videoFile.exists()
                            && videoFile.length() / 1024 / 1024 > 30) {
                        OnlyToast.showI18nText("2520");
                        return;
                    }

                    onRecordVideoSuccess(picturePath, DEFAILT_VIDEO_REQUEST);
                }
                break;
        }
    }

    public void replaceFrgamnt(int layoutId, Fragment f) {
        getFragmentManager().beginTransaction().replace(layoutId, f).commit();
    }

    protected void showRelaseDialog() {
        if (CommonPreference.getSwitchCircleViedo() == 1) {//有视频
            String[] picsModeItems = {I18nPreference.getText("2713"), I18nPreference.getText("2388"),
                    I18nPreference.getText("2389"), I18nPreference.getText("3032", "本地视频"), I18nPreference.getText("3033", "文本")};
            new AlertDialog.Builder(getActivity())
                    .setItems(picsModeItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    openSmallVideo();
                                    break;
                                case 1:
                                    openCamera();
                                    break;

                                case 2:
                                    int size = 9;
                                    openImage(size);
                                    break;
                                case 3:
                                    selectVideoFromLocal();
                                    break;
                                case 4:
                                    ArrayList<String> list = new ArrayList<>();
                                    onSelectPhotoSuccess(list);
                                    break;
                            }
                        }
                    }).show();
        } else {
            String[] picsModeItems = {I18nPreference.getText("2713"),
                    I18nPreference.getText("2388"), I18nPreference.getText("2389"),
                    I18nPreference.getText("3033", "文本")};
            new AlertDialog.Builder(getActivity())
                    .setItems(picsModeItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    openSmallVideo();
                                    break;
                                case 1:
                                    openCamera();
                                    break;

                                case 2:
                                    int size = 9;
                                    openImage(size);

                                    break;

                                case 3:
                                    ArrayList<String> list = new ArrayList<>();
                                    onSelectPhotoSuccess(list);
                                    break;
                            }
                        }
                    }).show();
        }
    }

    protected void selectVideoFromLocal() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/mp4");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
    }
}
