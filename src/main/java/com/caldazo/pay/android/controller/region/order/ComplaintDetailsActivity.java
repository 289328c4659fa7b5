/*
 * Shows an existing order complaint, or a form for filing a new one, depending on the intent
 * extras. A ComplaintEntity gives view mode: its evidence images are shown read-only and open
 * full-screen when tapped. An OrderEntity gives submit mode: the thumbs grid gets a camera slot,
 * and picked or photographed images are scaled, compressed and uploaded one at a time, with each
 * returned server path appended to mThumbs. complaint() joins those paths with "|" and saves the
 * complaint. Closing or resolving a complaint calls the status update endpoint, whose success
 * event also finishes this activity.
 */
package com.caldazo.pay.android.controller.region.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.mine.PictureActivity;
import com.caldazo.pay.android.controller.region.PublishProduceActivity;
import com.caldazo.pay.android.controller.region.adapter.ThumbsAdapter;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.view.GalleryItemDecoration;
import com.caldazo.pay.android.databinding.ActivityComplaintDetailsBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.talrirel.ui.shop.order.OrderArbitrationActivity;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintDetailsActivity extends BaseDataBindingActivity<ActivityComplaintDetailsBinding> implements IOnClickListerner,
        ClickBinder, RxEventAcceptor {

    /**
     * Created in setWidgets and used in both modes; its click callback decides between picking new
     * images and opening the gallery.
     */
    private ThumbsAdapter mThumbsAdapter;

    /**
     * Request codes that onClickButton passes when launching the picker or camera, and that
     * onActivityResult uses to route the result.
     */
    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_CAMERA = 1002;

    /**
     * Server paths of the evidence images in display order. In view mode it is filled once from
     * imageEvidence. In submit mode each successful upload appends one item.
     */
    private List<ImageItem> mThumbs = new ArrayList<>();
    private ComplaintEntity mComplaintEntity;
    private OrderEntity mOrderEntity;

    public static final String KEY_ORDER_COMPLAINT_DETAIL = "order_complaint_detail";
    /**
     * Absolute path of the file the camera writes to. It is kept in saved state because the
     * activity may be recreated while the camera app is in front, and onActivityResult still needs
     * it afterwards.
     */
    private String mCameraFilePath;
    /**
     * True in submit mode. It controls what the thumb clicks, the chat_tv and mediator_tv buttons,
     * and image results do.
     */
    private boolean isSubmitComplaint = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraFilePath = savedInstanceState.getString("camera_file_path");
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mComplaintEntity = (ComplaintEntity) getIntent().getSerializableExtra(KEY_ORDER_COMPLAINT_DETAIL);
        mOrderEntity = (OrderEntity) getIntent().getSerializableExtra("order_detail");
        // Defaults to true when the extra is absent, so a launch that does not set it is treated
        // as the buyer's view.
        mDataBinding.setIsBuyer(getIntent().getBooleanExtra("isBuyer", true));
        mDataBinding.setComplaintEntity(mComplaintEntity);

        // In submit mode, at 9 or more thumbs only a toast is shown; below that, only position 0
        // opens the media chooser. In view mode every position opens the full-screen gallery.
        mThumbsAdapter = new ThumbsAdapter(ComplaintDetailsActivity.this, 4, (holder, position) -> {
            if (isSubmitComplaint) {
                if (mThumbs.size() >= 9) {
                    ToastUtils.showShortToast(ComplaintDetailsActivity.this,I18nPreference.getText("3160"));
                    return;
                }
                //点击凭证图片
                if (position == 0) {
                    updatePic();
                }
            } else {
                //查看投诉凭证大图
                openImageGallery(position);
            }
        });

        mDataBinding.thumbsRv.addItemDecoration(new GalleryItemDecoration(ComplaintDetailsActivity.this)
                .color(getResources().getColor(R.color.gray_14))
                .drawTop(true)
                .margin(8));
        mDataBinding.thumbsRv.setAdapter(mThumbsAdapter);
        //处理订单投诉详情
        if (mComplaintEntity != null) {
            // Forced to false before the order check below, so that block alone can switch the
            // screen into submit mode.
            isSubmitComplaint = false;
            mThumbsAdapter.setShowCamera(isSubmitComplaint);
            //处理订单投诉凭证图片
            if (mComplaintEntity.imageEvidence != null) {
                //使用|分割凭证图片
                String[] pics = mComplaintEntity.imageEvidence.split("\\|");
                // Empty segments are skipped, so "a||b|" yields two thumbs, a and b.
                for (String pic : pics) {
                    if (!TextUtils.isEmpty(pic)) {
                        ImageItem image = new ImageItem();
                        image.servicePath = pic;
                        mThumbs.add(image);
                    }
                }
                //通知适配器展示投诉已有图片
                mThumbsAdapter.setThumbs(mThumbs);
            }
        }

        // Runs after the complaint block, so when both extras are present the screen ends up in
        // submit mode.
        if (mOrderEntity != null) {
            isSubmitComplaint = true;
            mDataBinding.setIsSubmit(isSubmitComplaint);
            mThumbsAdapter.setShowCamera(isSubmitComplaint);
            mDataBinding.topBar.setI18nTitle("『2342』");
        } else {
            mDataBinding.topBar.setI18nTitle("『2358』");
        }
    }

    /**
     * Rebuilds the list with the same empty-segment filter as setWidgets, so adapter positions
     * line up with it. For example, "a||b" gives [a, b], and position 1 opens b with the whole
     * list passed for paging.
     */
    private void openImageGallery(int position) {
        String[] pics = mComplaintEntity.imageEvidence.split("\\|");
        ArrayList list = new ArrayList();
        for (int i = 0; i < pics.length; i++) {
            String pic = pics[i];
            if (!TextUtils.isEmpty(pic)) {
                list.add(pic);
            }
        }
        Intent intent = new Intent(ComplaintDetailsActivity.this, EaseShowBigImageActivity.class);
        intent.putExtra("commonMode", true);
        intent.putExtra("commonImg", true);
        intent.putExtra("url", (String) list.get(position));
        intent.putExtra("imgPathList", list);
        startActivity(intent);
    }

    /**
     * Hands the complaint's order id and number to the arbitration screen; the complaint itself is
     * not changed here.
     */
    private void openApplyMediator() {
        Intent intent = new Intent(ComplaintDetailsActivity.this, OrderArbitrationActivity.class);
        intent.putExtra("orderId", mComplaintEntity.orderId);
        intent.putExtra("orderNo", mComplaintEntity.orderNo);
        startActivity(intent);
    }

    /**
     * Reached only when the user is not the buyer. Confirming a remark resolves the complaint with
     * status 1 through dealComplaint.
     */
    private void showRemarkDialog() {
        View view = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_complaint_remark, null, false).getRoot();
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        EditText remakeEt = (EditText) view.findViewById(R.id.remark_et);
        TextView enterTv = (TextView) view.findViewById(R.id.enter_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);

        enterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming a non-empty remark dismisses this dialog; an empty remark leaves it
                // open and shows a toast.
                String remark = remakeEt.getText().toString().trim();
                // dealComplaint does the empty check and toast itself, so the dismiss below only
                // has to mirror whether a request was sent.
                dealComplaint(remark);
                if (!TextUtils.isEmpty(remark)) {
                    dialog.dismiss();
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 更换图片
     */
    public void updatePic(){

        // The chooser reports the tapped button back to this activity through onClickButton.
        SelectMediaDialog selectMediaDialog =new SelectMediaDialog(this);
        selectMediaDialog.setOnClickListerner(this);
        selectMediaDialog.setTag(100);
        selectMediaDialog.show();
    }

    @Override
    public void onClickButton(View view, Dialog dialog, Object tag) {
        // Other view ids start nothing, but the chooser is still dismissed below.
        switch (view.getId()){
            case R.id.openImage:
                openImage(REQUEST_ALBUM);
                break;
            case R.id.openCamera:
                openCamera(REQUEST_CAMERA);
                break;
        }

        dialog.dismiss();
    }


    /**
     * 打开摄像头
     */
    public void openCamera(int requestCode){
        // The path is stored before launch so onActivityResult can find the photo later.
        File imageFile=FileUtils.getImageFile();
        mCameraFilePath=imageFile.getAbsolutePath();

        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The ClipData together with the grant flags lets the camera app write to this content
        // URI.
        intentFromCapture.setClipData(ClipData.newRawUri(null, uri));
        intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intentFromCapture, requestCode);
    }

    /**
     * 打开相册
     */
    public void openImage(int requestCode){
        Intent intentCallPhoto = new Intent(this,PictureActivity.class);

        // The current count is sent only while fewer than 9 images are held; at 9 or more the
        // picker starts without these extras.
        if (mThumbs != null && mThumbs.size() < 9) {

            intentCallPhoto.putExtra("can_add_image_size", mThumbs.size());
            intentCallPhoto.putExtra("can_add_image", false);
        }
        startActivityForResult(intentCallPhoto,requestCode);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so mCameraFilePath and mThumbs stay as they
        // were.
        if (resultCode != RESULT_OK) return;
        if (data != null) {
            Uri uri = data.getData();
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                List<PhotoInfo> list = (List<PhotoInfo>) data.getSerializableExtra("image_list");
                // Each picked photo starts its own upload. Thumbs are appended in the order the
                // uploads succeed, which may differ from the order in which they were picked.
                if (list != null && list.size() > 0) {
                    for (PhotoInfo photo : list) {
                        if (isSubmitComplaint) {
                            uploadImage(photo.getPath());
                        }
                    }
                }
                break;
            case REQUEST_CAMERA:
                // Asks the media scanner to index the new photo so it shows up in the device
                // gallery.
                Uri uri = Uri.fromFile(new File(mCameraFilePath));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
                this.sendBroadcast(intent);
                if (isSubmitComplaint) {
                    uploadImage(mCameraFilePath);
                }
                break;
        }
    }

    /**
     * Scales the source with 400 by 400 bounds, writes a compressed copy through compressImage,
     * and uploads that copy. The network call runs on the io scheduler and the callbacks run on
     * the main thread. onFinally hides the progress on both success and failure.
     */
    private void uploadImage(String originPath) {
        showProgress();
        Bitmap bitmap = ImageUtils.getScaledBitmap(originPath, 400, 400);
        String imagePath = PublishProduceActivity.compressImage(bitmap);
        RetrofitClient.getApiService()
                .upload(imagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String path) {
                        super.onSuccess(path);
                        // A null path adds nothing and shows no message.
                        if (path != null) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.servicePath = path;

                            List<ImageItem> newThumbs = new ArrayList<>();
                            newThumbs.add(imageItem);
                            mThumbs.addAll(newThumbs);
                            // The whole list is handed back to the adapter so the grid redraws
                            // with the new thumb.
                            mThumbsAdapter.setThumbs(mThumbs);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        OnlyToast.show(errorMsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        //隐藏进度条
                        dismissProgress();
                    }
                });
    }

    @Override
    @BindClick({R.id.mediator_tv, R.id.chat_tv, R.id.close_complaint_tv, R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.chat_tv:
                if (isSubmitComplaint) {
                    complaint();
                } else {
                    chat();
                }
                break;
            case R.id.close_complaint_tv:
                if (mDataBinding.getIsBuyer()) {
                    closeComplaint();
                } else {
                    showRemarkDialog();
                }
                break;
            case R.id.mediator_tv:
                if (isSubmitComplaint) {
                    finish();
                } else {
                    openApplyMediator();
                }
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    private void complaint() {
        // Checks the image limit first, then the text; each failure shows a toast and sends
        // nothing.
        if (mThumbs.size() > 9) {
            ToastUtils.showShortToast(ComplaintDetailsActivity.this,I18nPreference.getText("3160"));
            return;
        }
        String content = mDataBinding.complaintContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            OnlyToast.show(I18nPreference.getText("2361"));
            return;
        }
        // Joins the paths with "|" and no trailing separator: p1, p2, p3 give "p1|p2|p3", and no
        // images give an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mThumbs.size(); i++) {
            sb.append(mThumbs.get(i).servicePath);
            if (i < mThumbs.size() - 1) {
                sb.append("|");
            }
        }
        // The order's customerId is sent as the buyer and toTustomerId as the seller.
        String orderNo = mOrderEntity.orderNo;
        String buyerCustomerId = mOrderEntity.customerId;
        String sellerCustomerId = mOrderEntity.toTustomerId;
        String image = sb.toString();

        RetrofitClient.getApiService().saveOrderComplaint(orderNo, buyerCustomerId, sellerCustomerId, content, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        // Other screens listening on the bus are told about the new complaint
                        // before this one finishes.
                        RxBus.get().post(new RxEvent(RxEventType.ORDER_COMPLAINT_SUCCESS));
                        OnlyToast.show(msg);
                        finish();
                    }
                });
    }

    private void closeComplaint() {
        new ConfirmCancelDialog(this)
                .msgI18nCode("2491")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        // Status 2 with empty content is sent only after the user confirms.
                        reqOrderComplaintStatusUpdate(2, "");
                    }
                })
                .show();
    }

    private void dealComplaint(String content) {
        if (TextUtils.isEmpty(content)) {
            OnlyToast.show(I18nPreference.getText("2362"));
            return;
        }
        reqOrderComplaintStatusUpdate(1, content);
    }

    /**
     * Shared by close (status 2) and the seller's remark (status 1). The complaint's id is sent as
     * the work id. On success only the refresh event is posted, and this activity finishes when it
     * receives that event.
     */
    private void reqOrderComplaintStatusUpdate(int status, String content) {
        String workId = mComplaintEntity.id;
        String orderNo = mComplaintEntity.orderNo;
        RetrofitClient.getApiService().orderComplaintStatusUpdate(workId, status, orderNo, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMPLAINT_LIST));
                    }
                });
    }

    private void chat() {
        String currentUserId = UserCenter.getUserId();
        // When the current user is the complaintCustomerId, the chat goes to complaintPeopleId;
        // otherwise it goes to complaintCustomerId.
        if (currentUserId.equals(mComplaintEntity.complaintCustomerId)) {
            reqMemberInfo(mComplaintEntity.complaintPeopleId);
        } else {
            reqMemberInfo(mComplaintEntity.complaintCustomerId);
        }
    }

    /**
     * Fetches the member, stores it through MemberDataHelper before opening the chat, and opens
     * the chat by the member's account. On failure only the server message is shown.
     */
    private void reqMemberInfo(String userId) {
        RetrofitClient.getApiService().selectMemberById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        MemberDataHelper.getInstance().insertMember(member);
                        openChat(member.getAccount());
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        OnlyToast.show(errorMsg);
                    }
                });
    }

    private void openChat(String singleId) {
        ChatActivity.toChatAtivity(this, singleId);
    }

    @RxEventAccept(RxEventType.REFRESH_COMPLAINT_LIST)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // Only REFRESH_COMPLAINT_LIST acts; this screen closes after any successful status update.
        switch (event.getType()) {
            case REFRESH_COMPLAINT_LIST:
                finish();
                break;
        }
    }

    /**
     * Sets no "order_detail" extra, so a screen opened this way is always in view mode.
     */
    public static void openComplaintDetailsActivity(Context context, ComplaintEntity data, boolean isBuyer) {
        Intent intent = new Intent(context, ComplaintDetailsActivity.class);
        intent.putExtra(KEY_ORDER_COMPLAINT_DETAIL, data);
        intent.putExtra("isBuyer", isBuyer);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_details;
    }
}
