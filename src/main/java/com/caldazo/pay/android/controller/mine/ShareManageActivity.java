/*
 * Shows a screen where the signed-in member edits and shares an invite: a background image, a text
 * body and a recommendation code come from the server, and a grid lists members returned by a
 * second request along with a count caption. The user can replace the image from a picker activity
 * or the camera; the chosen file is scaled, encoded to a string and uploaded, and the returned URL
 * becomes both the share image and the new background. Saving posts the current image URL and
 * edited text and then reloads the share record, while sharing hands the fixTv text, the stored
 * content and the image URL to OneKeyShare. The fields imagUrl, content and count are written by
 * network callbacks and read by click handlers, so their values depend on which responses have
 * already arrived. A language drop-down and a language-changed event relabel the visible texts
 * from I18nPreference.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.PhotoInfo;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.region.PublishProduceActivity;
import com.caldazo.pay.android.databinding.ActivityShareManageBinding;
import com.caldazo.pay.android.databinding.ItemShareManageBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownLangBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.mine.ShareManage;
import com.caldazo.pay.android.entity.mine.ShareManageData;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.I18nStatusPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ShareManageActivity 分享管理
 */
public class ShareManageActivity extends BaseDataBindingActivity<ActivityShareManageBinding> implements IOnClickListerner,RxEventAcceptor{

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, which
     * is how picker results are told apart from camera results.
     */
    private static final int REQUEST_CODE_PHOTO  = 100;
    private static final int REQUEST_CODE_CAMARE = 200;

    private DataBindingRecyclerAdapter<MemberInfo> mAdapter;
    private SelectMediaDialog selectDailog;
    /**
     * Absolute path of the file the camera app writes into; it is set in openCamera, read back in
     * onActivityResult, and kept across activity recreation through the instance-state bundle.
     */
    private String mCameraFilePath;
    /**
     * URL of the current share image; it starts from the server record, is replaced after each
     * successful upload, and is sent with both saveShareContent and shareInvite.
     */
    private String imagUrl;

    /**
     * Share text last loaded from the server; when it is empty at share time, the fixTv text is
     * used instead and written back here.
     */
    private String content;

    /**
     * Member count from the last selectShareSecret response; the caption in countTv is only
     * written while this is above zero.
     */
    private int count;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed, so the path is saved here to
        // let onActivityResult still locate the captured file after recreation.
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android only calls this with a non-null saved bundle, so the path stored above can be
        // read back without a null check.
        mCameraFilePath = savedInstanceState.getString("camera_file_path");
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_manage;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Each share outcome shows a toast whose text is looked up by key in I18nPreference, so
        // the message follows the current language.
        OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
            @Override
            public void onShareSuccess(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2499"));
            }

            @Override
            public void onShareFail(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2500"));
            }

            @Override
            public void onShareCancel(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2498"));
            }
        });

        // Rows are bound from LanguageInfo items that reqGetLanguageList supplies later; picking
        // one passes that language to reqInitPageI18n.
        mLangPop = new DropDownView<>(this, R.layout.recycler_item_drop_down_lang, new DropDownView.ConvertCallback<LanguageInfo>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, LanguageInfo item) {
                ((RecyclerItemDropDownLangBinding) holder.getDataBinding()).setLang(item);
            }
            @Override
            public void onItemSelected(int position, LanguageInfo item) {
                reqInitPageI18n(item);
            }
        });

        // Each grid cell binds one MemberInfo into item_share_manage; rows arrive through refresh
        // in reqSelectShareSecret.
        mAdapter = new DataBindingRecyclerAdapter<MemberInfo>() {

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, MemberInfo memberInfo) {
                ItemShareManageBinding shareManageBindingInfo = (ItemShareManageBinding) holder.getDataBinding();
                shareManageBindingInfo.setMemberinfo(memberInfo);
            }

            @Override
            public int getItemLayoutId(int position, MemberInfo memberInfo) {
                return R.layout.item_share_manage;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        // Five items per row, with 10dp of transparent spacing that also covers the top edge.
        recyclerView.setLayoutManager(new GridLayoutManager(this,5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(
                new CommonItemDecoration()
                        .color(Color.TRANSPARENT)
                        .dpSize(10)
                        .drawTop(true));

        OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
            @Override
            public void onShareSuccess(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2499"));
            }

            @Override
            public void onShareFail(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2500"));
            }

            @Override
            public void onShareCancel(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2498"));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These three requests run independently and their callbacks can land in any order, each
        // updating only its own part of the screen.
        reqGetLanguageList();

        reqSelectShareByCustomerIdSecret();

        reqSelectShareSecret();

        // The avatar is read synchronously, so UserCenter must already hold user info with a
        // memberInfo when this screen opens.
        String avatar = UserCenter.shareInstance().getUserInfo().memberInfo.avatar;
        mDataBinding.setUserAvatar(avatar);

    }

    @BindClick({R.id.add_btn,R.id.title_bar_left_view,R.id.share_tv,R.id.save_tv,R.id.drop_down_lang})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view :
                finish();
                break;
            case R.id.drop_down_lang :
                // Opens the language list below the drop-down anchor, shifted down by the
                // margin_05 dimension.
                mLangPop.showAtBottom(mDataBinding.dropDownLang, 0, (int) getResources().getDimension(R.dimen.margin_05));
                break;
            case R.id.add_btn :
                selectPhoto();
                break;
            case R.id.share_tv :
                // Sharing needs a visible recommendation code; this label stays empty until
                // reqSelectShareByCustomerIdSecret receives a non-empty code.
                if(TextUtils.isEmpty(getRecommendationCodeTv())) {
                    OnlyToast.showI18nText("3064");
                    return;
                }
                String text = mDataBinding.fixTv.getText().toString();
                // With no server content, the fixTv text serves as both title and body; because it
                // is stored in content, later shares reuse it until the next reload replaces
                // content.
                if(TextUtils.isEmpty(content)) {
                    content=text;
                }
                OneKeyShare.shareInvite(this,text,content,imagUrl);
                break;
            case R.id.save_tv :
                // Saving is refused when the trimmed edit text is empty, and the same trimmed text
                // is what gets posted.
                if(TextUtils.isEmpty(getEditContent())) {
                    OnlyToast.showI18nText("1433");
                    return;
                }
                reqSaveShareContent(getEditContent());
                break;
        }
    }

    private String getEditContent() {
        return mDataBinding.editText.getText().toString().trim();
    }

    private String getRecommendationCodeTv() {
        return mDataBinding.recommendationCodeTv.getText().toString();
    }


    private String getCustomerId() {
        return LoginPreference.getCustomerId();
    }

    private String getNickName() {
        return UserCenter.shareInstance().getUserInfo().memberInfo.nickname;
    }

    /**
     * Posts imagUrl with the given text and the customer id; on success it reloads the share
     * record so the edit box, image and code show what the server stored.
     */
    private void reqSaveShareContent(String content) {
        RetrofitClient.getApiService().saveShareContent(imagUrl,content,getCustomerId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);
                        OnlyToast.show(message);
                        reqSelectShareByCustomerIdSecret();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * Loads the member list and its count; when the count is zero or less neither the caption nor
     * the grid is touched, so both keep what they showed before.
     */
    private void reqSelectShareSecret() {
        RetrofitClient.getApiService().selectShareSecret().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ShareManageData>() {
                    @Override
                    public void onSuccess(String message, ShareManageData data) {
                        super.onSuccess(message, data);
                        count = data.getCount();
                        if(count>0) {
                            // The localized template gets "{0}" replaced by the count and "{1}" by
                            // the nickname; for example, count 3 and nickname Ann turn "{1} has
                            // {0}" into "Ann has 3".
                            mDataBinding.countTv.setText(I18nPreference.getText("2324").replace("{0}",count+"").replace("{1}",getNickName()));
                            mAdapter.refresh(data.getList1());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    /**
     * Loads the member's saved share record; a null payload leaves every field and view unchanged.
     */
    private void reqSelectShareByCustomerIdSecret() {
        RetrofitClient.getApiService().selectShareByCustomerIdSecret().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ShareManage>() {
                    @Override
                    public void onSuccess(String message, ShareManage data) {
                        super.onSuccess(message, data);
                        if(data!=null) {
                            imagUrl = data.getImageUrl();
                            content = data.getContent();
                            // loadImage also replaces the page background, so the screen shows the
                            // server image as soon as it loads.
                            loadImage(imagUrl);
                            mDataBinding.editText.setText(content);

                            // An empty code hides the code row and leaves the label blank, which
                            // keeps the share button blocked by the check in onClickView.
                            if(!TextUtils.isEmpty(data.getCode())) {
                                mDataBinding.layoutRecommendationCode.setVisibility(View.VISIBLE);
                                mDataBinding.recommendationCodeTv.setText(data.getCode());
                            }else {
                                mDataBinding.layoutRecommendationCode.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    private void selectPhoto() {
        // The dialog is built once and reused, with this activity as its listener so the chosen
        // button reaches onClickButton.
        if(selectDailog==null) {
            selectDailog = new SelectMediaDialog(this);
            selectDailog.setOnClickListerner(this);
        }
        selectDailog.show();
    }

    @Override
    public void onClickButton(View v, Dialog notice, Object object) {
        switch (v.getId()) {
            case R.id.openImage:
                openImage(REQUEST_CODE_PHOTO);
                break;
            case R.id.openCamera:
                openCamera(REQUEST_CODE_CAMARE);
                break;
        }
        // The dialog is dismissed after any button, including buttons not matched by the switch.
        notice.dismiss();
    }

    /**
     * 选择图片
     */
    public void openImage(int requestCode) {
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putExtra("one_add_image_size", 0);
        intent.putExtra("can_add_image", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 手机相机
     */
    public void openCamera(int requestCode) {
        // The target file is created and its path stored before launching, because the result
        // handler gets the photo's location only from mCameraFilePath, not from the returned
        // Intent.
        File newFile = FileUtils.getImageFile();
        mCameraFilePath = newFile.getAbsolutePath();
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider", so a FileProvider must be
        // registered under exactly that authority or this call throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Putting the URI in ClipData together with the grant flags is what lets the camera app
        // receive write access to it; the EXTRA_OUTPUT extra alone does not carry the grant.
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    private void uploadImage(String path) {
        // The picture is scaled within 400 by 400 before encoding; the URL returned by the upload
        // is shown at once but only reaches the server record when Save is pressed.
        Bitmap bitmap = ImageUtils.getScaledBitmap(path, 400, 400);
        String imgBaseFile = PublishProduceActivity.compressImage(bitmap);
        RetrofitClient.getApiService()
                .upload(imgBaseFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        imagUrl = data;
                        loadImage(data);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to OneKeyShare before the RESULT_OK check, so share flows also
        // see cancelled results.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                    // Only the first picked photo is uploaded; the image_list extra must hold at
                    // least one PhotoInfo.
                    List<PhotoInfo> photoList = (List<PhotoInfo>) data.getSerializableExtra("image_list");
                uploadImage(photoList.get(0).getPath());
                break;
            case REQUEST_CODE_CAMARE:
                Uri uri = Uri.fromFile(new File(mCameraFilePath));
                // Asks the media scanner to index the new photo so it shows up in gallery apps.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                uploadImage(mCameraFilePath);
                break;
            default:
                break;
        }
    }

    private void loadImage(String data) {
        // A custom target receives the decoded bitmap so it can be used as a background rather
        // than as an ImageView source.
        Glide.with(this).load(data).asBitmap().error(R.drawable.share_manage_bg).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The same bitmap backs both the root view and bgImg, each through its own
                        // BitmapDrawable.
                        mDataBinding.getRoot().setBackgroundDrawable(new BitmapDrawable(resource));
                        mDataBinding.bgImg.setBackgroundDrawable(new BitmapDrawable(resource));
                    }
                });
    }

    private String compressImage(Bitmap image) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);

            while (baos.toByteArray().length / 1024 > 1024) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
            return ToolUtils.convertBitmapToString(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //================================================================================
    //      多语言
    //================================================================================

    private DropDownView<LanguageInfo> mLangPop;

    private void reqInitPageI18n(final LanguageInfo lang) {
        int langId = CommonPreference.getLanguageId();
        final String langCode = CommonPreference.getLanguageCode();
        CommonPreference.setLanguage(lang.getId(), lang.getCode());
        RetrofitClient.getApiService().initPageI18n("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String,String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    private void reqInitPageI18nStatus() {
        RetrofitClient.getApiService().initPageI18nStatus(I18nStatusPreference.getVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map<String,Map<String, String>>>() {
                    @Override
                    public void onSuccess(Map<String,Map<String, String>> data) {
                        super.onSuccess(data);
                        I18nStatusPreference.saveI18nStatus(data);
                    }
                });
    }

    /**
     * Fills the drop-down with the server's languages and binds the one whose id equals the stored
     * language id; if none matches the binding is left unchanged, and if several match the last
     * one wins.
     */
    private void reqGetLanguageList() {
        RetrofitClient.getApiService().getLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LanguageInfo>>() {
                    @Override
                    public void onSuccess(List<LanguageInfo> data) {
                        super.onSuccess(data);
                        mLangPop.setData(data);
                        int id = CommonPreference.getLanguageId();
                        for ( LanguageInfo info : data ){
                            if(id == info.getId())mDataBinding.setLang(info);
                        }
                    }
                });
    }

    //================================================================================
    //      多语言
    //================================================================================

    @RxEventAccept(value = RxEventType.LANGUAGE_CHANGED)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // Only LANGUAGE_CHANGED is handled; any other event type falls through without effect.
        switch (rxEvent.getType()) {
            case LANGUAGE_CHANGED:
                onLanguageChanged();
                break;
        }
    }
    /**
     * Re-reads each visible label from I18nPreference; the count caption is rebuilt with the same
     * template and substitutions as reqSelectShareSecret, and only while count is positive.
     */
    private void onLanguageChanged() {
        mDataBinding.saveTv.setText(I18nPreference.getText("1028"));
        mDataBinding.shareTv.setText(I18nPreference.getText("2333"));
        mDataBinding.msgTv.setText(I18nPreference.getText("3064"));
        mDataBinding.codeTv.setText(I18nPreference.getText("2521"));
        if(count>0) {
            mDataBinding.countTv.setText(I18nPreference.getText("2324").replace("{0}",count+"").replace("{1}",getNickName()));
        }
        // fixTv is what the share button sends as the title, so after a language change later
        // shares use the new text.
        mDataBinding.fixTv.setText(I18nPreference.getText("2325"));
    }
}
