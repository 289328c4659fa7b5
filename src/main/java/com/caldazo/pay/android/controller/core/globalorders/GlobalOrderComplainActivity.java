/*
 * Lets the user file a complaint on a withdrawal order with text and photos. Typing enables
 * submission once the text is not blank, and tapping the add tile opens a dialog to choose the
 * camera or the gallery. Each returned image arrives in onActivityResult, is scaled, compressed
 * and uploaded, and its server path is appended to mThumbs. Submitting joins those server paths
 * with "|" and sends them with the text and the order id from the intent extra "withdrawOrder";
 * success posts two RxBus events and closes the screen. mCameraFilePath is saved across recreation
 * so the camera result can still find its file.
 */
package com.caldazo.pay.android.controller.core.globalorders;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.PictureActivity;
import com.caldazo.pay.android.controller.region.PublishProduceActivity;
import com.caldazo.pay.android.controller.region.adapter.ThumbsAdapter;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.view.GalleryItemDecoration;
import com.caldazo.pay.android.databinding.ActivityGlobalOrderComplainBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description：投诉申诉
 */

public class GlobalOrderComplainActivity extends BaseDataBindingActivity<ActivityGlobalOrderComplainBinding> implements IOnClickListerner, ClickBinder {

    /**
     * onActivityResult tells gallery results from camera results by these two request codes.
     */
    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_CAMERA = 1002;

    /**
     * Holds uploaded images only, in upload completion order; the same list feeds the adapter and
     * the submitted photo string.
     */
    private ThumbsAdapter mThumbsAdapter;
    private List<ImageItem> mThumbs = new ArrayList<>();
    /**
     * Absolute path of the file the camera app is told to write into; it is set before launch and
     * read when the result returns.
     */
    private String mCameraFilePath;


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        //订单内容
        RxTextView.textChanges(mDataBinding.complaintContentEt)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Whitespace-only text counts as empty, so the button stays disabled.
                        String trim = charSequence.toString().trim();
                        mDataBinding.setEnable(!TextUtils.isEmpty(trim));
                    }
                });
        //照片
        mThumbsAdapter = new ThumbsAdapter(this, 4, new ThumbsAdapter.IRecycleViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (mThumbs != null && mThumbs.size() >= 9) {
                    ToastUtils.showShortToast(GlobalOrderComplainActivity.this, I18nPreference.getText("3160"));
                } else if (position == 0) { // 选择相片动作
                    updatePic();
                }
            }
        });
        mThumbsAdapter.setAddPicRes(R.drawable.icon_add_pic_gray);
        mDataBinding.thumbsRv.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.thumbsRv.addItemDecoration(new GalleryItemDecoration(this).color(getResources().getColor(R.color.gray_14)).drawTop(true).margin(8));
        mDataBinding.thumbsRv.setAdapter(mThumbsAdapter);
        mThumbsAdapter.setShowCamera(true);
    }

    public void updatePic() {
        SelectMediaDialog selectMediaDialog = new SelectMediaDialog(this);
        selectMediaDialog.setOnClickListerner(this);
        selectMediaDialog.setTag(100);
        selectMediaDialog.show();
    }

    @Override
    public void onClickButton(View v, Dialog dialog, Object data) {
        // onActivityResult branches on the same codes, so both places must change together.
        switch (v.getId()) {
            case R.id.openCamera: //打开照相机
                openCamera(REQUEST_CAMERA);
                break;
            case R.id.openImage://打开图库
                openImage(REQUEST_ALBUM);
                break;
        }
        // The dialog is dismissed for any button, including ids the switch does not handle.
        dialog.dismiss();
    }

    // 打开照相机
    public void openCamera(int requestCode) {
        // The camera app writes the full image into this file through a FileProvider URI; the clip
        // data and grant flags give that app read and write permission on the URI. The authority
        // built from the package name must match the one declared for the FileProvider.
        File file = FileUtils.getImageFile();
        mCameraFilePath = file.getAbsolutePath();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        captureIntent.setClipData(ClipData.newRawUri(null, uri));
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(captureIntent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app is in front; saving the path lets the
        // camera result still locate the photo.
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraFilePath = savedInstanceState.getString("camera_file_path");
    }

    // 打开图库
    public void openImage(int requestCode) {
        Intent intent = new Intent(this, PictureActivity.class);
        // The count already held is passed only while under nine images.
        if (mThumbs != null && mThumbs.size() < 9) {
            intent.putExtra("can_add_image_size", mThumbs.size());
            intent.putExtra("can_add_image", false);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                // Each picked photo is uploaded on its own, so several uploads may run at once and
                // append to mThumbs in the order they finish.
                List<PhotoInfo> imgList = (List<PhotoInfo>) data.getSerializableExtra("image_list");
                if (imgList != null && imgList.size() > 0) {
                    for (PhotoInfo photo : imgList) {
                        String srcImgPath = photo.getPath();
                        uploadImage(srcImgPath);
                    }
                }
                break;
            case REQUEST_CAMERA:
                Uri camUri = Uri.fromFile(new File(mCameraFilePath));
                //通知多媒体数据扫描
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, camUri));
                uploadImage(mCameraFilePath);
                break;
            default:
                break;
        }
    }

    private void uploadImage(final String path) {
        showProgress();
        // The image is scaled to a 400 by 400 bound and compressed to a new file, and that
        // compressed file is what gets uploaded.
        Bitmap bitmap = ImageUtils.getScaledBitmap(path, 400, 400);
        String filePath = PublishProduceActivity.compressImage(bitmap);
        RetrofitClient.getApiService().upload(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String imagePath) {
                        super.onSuccess(imagePath);
                        // A null server path adds nothing; the progress dialog is dismissed in
                        // onFinally whether the upload succeeds or fails.
                        if (imagePath != null) {
                            ImageItem item = new ImageItem();
                            item.servicePath = imagePath;
                            List<ImageItem> mPicList = new ArrayList<ImageItem>();
                            mPicList.add(item);
                            mThumbs.addAll(mPicList);
                            mThumbsAdapter.setThumbs(mThumbs);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @BindClick({R.id.complain_btn, R.id.title_bar_left_view})
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.complain_btn:
                if (mThumbs != null && mThumbs.size() > 9) {
                    OnlyToast.show(I18nPreference.getText("3160"));
                    return;
                }
                reqComplaintWithdraw();
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    private void reqComplaintWithdraw() {
        showProgress();
        // The order id comes from the intent that opened this screen.
        String disputeId = getIntent().getStringExtra("withdrawOrder");
        String content = mDataBinding.complaintContentEt.getText().toString().trim();
        StringBuilder idJoiner = new StringBuilder();
        // Paths "a.jpg" and "b.jpg" build "a.jpg|b.jpg|", and the trailing separator is cut to
        // give "a.jpg|b.jpg"; with no photos the string is empty.
        for (ImageItem item : mThumbs) {
            idJoiner.append(item.servicePath);
            idJoiner.append("|");
        }
        if (idJoiner.length() > 0) {
            idJoiner.setLength(idJoiner.length() - 1);
        }
        String photos = idJoiner.toString();
        RetrofitClient.getApiService().complaintWithdraw(disputeId, content, photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String content, Object extra) {
                        super.onSuccess(content, extra);
                        // One event reports the complaint success and the other asks for the order
                        // list to refresh; the server message is then shown and the screen closes.
                        RxBus.get().post(new RxEvent(RxEventType.GLOBAL_ORDER_COMPLAIN_SUCCESS));
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_GLOBAL_ORDER_LIST));
                        OnlyToast.show(content);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_order_complain;
    }
}
