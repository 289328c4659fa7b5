/*
 * Creates a chat group, or a sub-group when a parent group id is passed, from a member list
 * supplied in the intent, with an optional avatar image. initView checks the members and records
 * parentId, createGroup fills mapParems from the inputs, validates name and capacity, adds member
 * ids and sends "createGroup", and onSuccess stores the returned GroupInfo, opens its chat, posts
 * a group list refresh event and closes. mapParems is state shared by these steps: the avatar flow
 * (media dialog, then camera or gallery, then onActivityResult and addAvatar64) writes "groupImg"
 * into it before creation. mCameraFilePath is kept in the saved instance state so the photo path
 * is still known if the activity is recreated while the camera runs.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.databinding.ActivityCreateGroupBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.widget.ClearableEditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建群组
 *
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener,IOnClickListerner {

    /**
     * Avatar preview; its current width and height are also the target size when scaling the
     * chosen image.
     */
    private URLImageView ivUserinfoHead;

    /**
     * The two request codes tell gallery results apart from camera results in onActivityResult.
     */
    static final int REQUEST_CODE_PHOTO = 100;
    static final int REQUEST_CODE_CAMARE = 200;

    /**
     * Request parameters built up over the screen's life: parentId at setup, groupImg after an
     * avatar pick, the rest on each createGroup call, which overwrites earlier values.
     */
    private Map<String, Object> mapParems = new HashMap<>();
    private ClearableEditText etGroupName;
    private ClearableEditText etGroupMs;
    private ClearableEditText etMaxNum;
    /**
     * Members from the intent; its size is the lower bound for the capacity and its ids go into
     * customerIds.
     */
    private List<Member> list;
    private String avatar;
    private SelectMediaDialog selectDailog;

    private ActivityCreateGroupBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("camera_file_path");
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_path", mCameraFilePath);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        list = (List<Member>) getIntent().getSerializableExtra("GROUP_MEMBER");
        // Without members there is nothing to create, so the screen toasts and closes; the return
        // stops the rest of setup.
        if(null == list || list.size() == 0){
            showToast(I18nPreference.getText("2215"));
            finish();
            return;
        }
        //parentId 不为空，则为创建下级群
        String parentId = getIntent().getStringExtra("PARENT_GROUP");
        // parentId is stored even when null; the title key is chosen by whether it is empty.
        mapParems.put("parentId", parentId);
        setBackTitle(I18nPreference.getText(TextUtils.isEmpty(parentId) ? "2217" : "2216"));

        ivUserinfoHead = (URLImageView) findViewById(R.id.iv_userinfo_head);
        etGroupName = (ClearableEditText) findViewById( R.id.etGroupName );
        etGroupMs = (ClearableEditText) findViewById( R.id.etGroupMs );
        etMaxNum = (ClearableEditText) findViewById( R.id.etMaxNum );
        ivUserinfoHead.setOnClickListener( this );
        findViewById( R.id.btn_create ).setOnClickListener( this );
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_create:
                createGroup();
                break;
            case R.id.iv_userinfo_head:
                selectPhoto();
                break;
        }

    }

    public void createGroup(){
        String customerId = UserCenter.getUserId();
        if (TextUtils.isEmpty(customerId)) {
            showToast( I18nPreference.getText( "1883" ) );
            return;
        }
        // Inputs are read into the map on every tap; the checks below read them back, and a blank
        // name or capacity stops with a toast before any request.
        mapParems.put( "customerId", customerId );
        mapParems.put( "groupname", etGroupName.getText().toString() );
        mapParems.put( "maxusers", etMaxNum.getText().toString() );
        mapParems.put( "groupDesc", etGroupMs.getText().toString() );
        if(!mapParems.containsKey("groupname")){
            showToast( I18nPreference.getText( "2218" ) );
            return;
        }else{
            if(TextUtils.isEmpty(mapParems.get("groupname").toString())){
                showToast( I18nPreference.getText( "2218" ) );
                return;
            }
        }

        if(!mapParems.containsKey("maxusers")){
            showToast( I18nPreference.getText( "2219" ) );
            return;
        }else{
            String maxUsers = mapParems.get("maxusers").toString();
            if(TextUtils.isEmpty(maxUsers)){
                showToast( I18nPreference.getText( "2219" ) );
                return;
            }else{
                // A non-numeric capacity leaves max at 0, which fails against any non-empty member
                // list; e.g. "abc" with 3 members gives 0 < 3 and a toast, while 3 or 5 passes.
                int max = 0;
                try {
                    max = Integer.parseInt(maxUsers);
                }catch (Exception e){}
                if(max < list.size()){
                    showToast( I18nPreference.getText( "2220" ) );
                    return;
                }
            }
        }

        // Member ids must parse as integers; the first that does not ends createGroup silently,
        // with no toast and no request.
        List<Integer> customerIds = new ArrayList<>();
        for(Member m : list){
            try{
                customerIds.add(Integer.parseInt(m.getMemberId()));
                mapParems.put("customerIds", customerIds);
            }catch (Exception e){
                return;
            }
        }
        // Progress is dismissed when the "createGroup" result arrives in onSuccess.
        showProgress();
        doTask( "createGroup",mapParems );
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        if("createGroup".equals(action)){
            dismissProgress();
            showToast(I18nPreference.getText("2221"));
            GroupInfo info = (GroupInfo) response.data;
            // A null payload still shows the success toast but leaves the screen open and sends no
            // refresh event.
            if(info != null) {
                MemberDataHelper.getInstance().insertGroupInfo(info);
                // The new group is saved locally before its chat opens, and the refresh event lets
                // group list screens reload.
                ChatActivity.toGroupChatAtivity(this,info.getImGroupid(),info.getOwnerMemberId());
                RxBus.get().post(new RxEvent(RxEventType.REFRESH_GROUP_FREIND_LIST));
                finish();
            }
        }
    }

    private void toGroupChat(String id) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        // id为群聊id
        intent.putExtra("userId", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Encodes at quality 100, and while the result is over 1024 KB (integer division, so from 1025
     * KB up) re-encodes at options, then 10 lower each pass; the first pass reuses 100, so a large
     * image goes 100, 100, 90, 80 until it fits. The result is decoded back and converted to a
     * string; any exception yields "".
     */
    private String compressImage(Bitmap bmp) {
        try {
            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while ((baos.toByteArray().length / 1024) > 1024) {
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
            Bitmap picture = BitmapFactory.decodeStream(is, null, null);
            return ToolUtils.convertBitmapToString(picture);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void addAvatar64(String image) {
        // The image is scaled to the preview's current size before compression, and each new pick
        // overwrites groupImg.
        Bitmap compressBitmap = ImageUtils.getScaledBitmap(image, ivUserinfoHead.getWidth(), ivUserinfoHead.getHeight());
        String base64 = compressImage(compressBitmap);
        mapParems.put("groupImg", base64);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving any earlier avatar in place.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == REQUEST_CODE_PHOTO) {
            // Only the first chosen image is used; openImage asks the picker for at most one.
            List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("image_list");
            if (list != null && list.size() > 0) {
                String path = list.get(0).sourcePath;
                ivUserinfoHead.loadURL(path, R.mipmap.ic_launcher);
                avatar = path;
                addAvatar64(path);
            }
        } else if (requestCode == REQUEST_CODE_CAMARE) {
            File f = new File(mCameraFilePath);
            // A missing output file leaves the avatar unchanged.
            if (f.exists()) {
                Uri uri = Uri.fromFile(f);
                // Asks the media scanner to index the new photo so it appears in galleries.
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                avatar = f.getAbsolutePath();
                ivUserinfoHead.loadURL(avatar, R.mipmap.ic_launcher);
                addAvatar64(avatar);
            }
        }
    }

    private void selectPhoto(){
        if (selectDailog == null) {
            selectDailog = new SelectMediaDialog(this);
            selectDailog.setOnClickListerner(this);
        }
        selectDailog.show();
    }

    /**
     * Set by openCamera before launching, read when the camera result returns and saved across
     * recreation.
     */
    private String mCameraFilePath;

    @Override
    public void onClickButton(View v, Dialog dialog, Object data) {
        switch (v.getId()) {
            case R.id.openCamera:
                openCamera(REQUEST_CODE_CAMARE);
                break;
            case R.id.openImage:
                openImage(REQUEST_CODE_PHOTO);
                break;
        }
        // The dialog closes after any button, including ones not handled above.
        dialog.dismiss();
    }


    public void openCamera(int requestCode) {
        File temp = FileUtils.getImageFile();
        mCameraFilePath = temp.getAbsolutePath();
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider"; the ClipData and both grant
        // flags let the camera app write the photo through this content URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", temp);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intentFromCapture.setClipData(ClipData.newRawUri(null, uri));
        intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intentFromCapture, requestCode);
    }

    public void openImage(int requestCode) {
        Intent intent = new Intent();
        // Limits the picker to a single image for the avatar.
        intent.putExtra("can_add_image_size", 1);
        presentResultController(ImageBucketChooseActivity.class, intent, requestCode);
    }
}
