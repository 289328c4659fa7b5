/*
 * Shows and edits one chat group's details. initView turns the launching extra into a server group
 * id, and initData fetches the detail and fills two five-column grids, one of child groups and one
 * of members. Click handlers route to quit, delete, clear history, complaint, QR card and the
 * member screens. Name and icon edits wait in updateGroupName and updateGroupImg until the
 * title-bar save uploads them, and back() reads those same fields to warn before leaving. Photos
 * come from the camera or an image chooser through onActivityResult into addAvatar64, and screens
 * started with REQUEST_CODE_OTHER_INIT trigger a silent reload when they return OK.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.message.ui.SettingProvider;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.databinding.ActivityGroupInfoBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.caldazo.pay.android.entity.chat.GroupMember;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.widget.ClearableEditText;
import com.caldazo.pay.android.widget.SwitchView;
import com.talrirel.ui.im.group.GroupMemberListActivity;
import com.talrirel.ui.im.group.type.GroupOperation;
import com.talrirel.ui.im.group.utils.GroupUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群详情页
 */
public class GroupInfoActivity extends BaseActivity implements View.OnClickListener, IOnClickListerner {
    /**
     * Request codes passed to startActivityForResult and dispatched in onActivityResult. 100 is
     * the gallery pick, 101 is any member or friend screen whose OK result reloads the detail
     * without a progress dialog, and 200 is the camera capture.
     */
    static final int REQUEST_CODE_PHOTO = 100;
    static final int REQUEST_CODE_OTHER_INIT = 101;
    static final int REQUEST_CODE_CAMARE = 200;

    /**
     * Server group id looked up from account in initView; if it stays empty, the screen has
     * already finished and no detail request is sent.
     */
    private String groupId;

    private RecyclerView rlTlz, rlMember;
    private TextView tvDelete;
    private View llTlz;
    private GridLayoutManager rltManager, memberManager;
    private TlzAdapter tlzAdapter;
    private MemberAdapter memberAdapter;

    private URLImageView ivGroupIcon;
    private ClearableEditText etNickname;//修改的群昵称

    /**
     * Child groups from getChildGroup; these are set only when the detail says the group is a
     * parent.
     */
    private List<GroupInfo> groupInfos;
    /**
     * groupMemberList is the plain member list and gates the add-child-group and remove-member
     * tiles; groupMembers also holds the add/remove tiles, fills the member grid and gates the
     * add-member tile.
     */
    private List<GroupMember> groupMemberList, groupMembers;
    /**
     * Refreshed on every detail response; gates the icon picker and the save button, and together
     * with the super-admin binding flag chooses delete over quit.
     */
    private boolean isAdmin;
    /**
     * Server values from the last detail load; oldGroupName is the baseline for deciding whether
     * the typed name is a change, and all three are passed to the QR card screen.
     */
    private String oldGroupName, oldGroupDesc, oldGroupImg;
    private SwitchView mSwitchTopBtn;
    private SwitchView mSwitchDisBtn;
    /**
     * Id taken from the GROUP_ID extra; keys the top and silence settings, the conversation to
     * clear and the complaint.
     */
    private String account;
    private String avatar;
    /**
     * Set after a child group is deleted, so back() goes to the group list through
     * toGroupListForUpdate instead of a plain back.
     */
    private boolean update;

    private String updateGroupName;//更新的group昵称
    /**
     * An empty string means no pending icon change; otherwise this holds the image string built by
     * addAvatar64 until a successful save clears it.
     */
    private String updateGroupImg = "";//更新的group头像

    private ActivityGroupInfoBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else because, after recreation, the camera result reaches
        // onActivityResult and needs this path to find the captured file.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("camera_file_path");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_info);
        // The stored login user counts as super admin when isAdmin is "1"; the flag is bound into
        // the layout and read back by the delete dialog.
        mDataBinding.setIsSuperAdmin("1".equals(LoginPreference.getUserInfo().isAdmin));
        // The status bar was made translucent above, so the root is padded by the bar's height to
        // keep content from drawing under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            View pView = mDataBinding.getRoot();
            pView.setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
        // initView may already have called finish(); groupId is then empty, so no request is made.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        initData(groupId);
    }

    private void initView() {
        // The GROUP_ID extra is treated as the account and mapped to the server group id through
        // the local MemberDataHelper; if either value is empty, a toast is shown and the screen
        // finishes.
        account = getIntent().getStringExtra("GROUP_ID");
        if (TextUtils.isEmpty(account)) {
            showToast(I18nPreference.getText("2231"));
            finish();
            return;
        }
        groupId = MemberDataHelper.getInstance().getGroupIdByAccount(account);
        if (TextUtils.isEmpty(groupId)) {
            showToast(I18nPreference.getText("2231"));
            finish();
            return;
        }
        rlTlz = (RecyclerView) findViewById(R.id.rlTlz);
        rlMember = (RecyclerView) findViewById(R.id.rlMember);
        rltManager = new GridLayoutManager(this, 5);
        memberManager = new GridLayoutManager(this, 5);
        rlTlz.setLayoutManager(rltManager);
        rlMember.setLayoutManager(memberManager);
        tlzAdapter = new TlzAdapter(this);
        memberAdapter = new MemberAdapter(this);
        rlTlz.setAdapter(tlzAdapter);
        rlMember.setAdapter(memberAdapter);

        llTlz = findViewById(R.id.llTlz);
        llTlz.setOnClickListener(this);
        // Both section headers start selected, so both grids start visible; onClick flips the
        // selection and the visibility together.
        llTlz.setSelected(true);
        findViewById(R.id.llMember).setOnClickListener(this);
        findViewById(R.id.llMember).setSelected(true);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(this);
        ivGroupIcon = (URLImageView) findViewById(R.id.ivGroupIcon);
        etNickname = (ClearableEditText) findViewById(R.id.et_userinfo_nickname);

        findViewById(R.id.tvClear).setOnClickListener(this);
        findViewById(R.id.llUpdateGroupHead).setOnClickListener(this);

        mSwitchTopBtn = (SwitchView) findViewById(R.id.switch_top_view);
        mSwitchDisBtn = (SwitchView) findViewById(R.id.switch_disturb_view);
        // Initial states are read from SettingProvider by account; each listener sets the switch
        // state itself, then adds or removes the account in the matching setting.
        mSwitchTopBtn.setState(SettingProvider.containseTop(account));
        mSwitchDisBtn.setState(SettingProvider.containseAccount(account));
        mSwitchTopBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                mSwitchTopBtn.setState(true);

                SettingProvider.addTop(account);
            }

            @Override
            public void toggleToOff() {
                mSwitchTopBtn.setState(false);
                SettingProvider.removeTop(account);
            }
        });
        mSwitchDisBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                mSwitchDisBtn.setState(true);
                SettingProvider.addSilence(account);
            }

            @Override
            public void toggleToOff() {
                mSwitchDisBtn.setState(false);
                SettingProvider.removeSilence(account);
            }
        });
        findViewById(R.id.tvComplaint).setOnClickListener(this);

        findViewById(R.id.qr_code_layout).setOnClickListener(this);

        findViewById(R.id.title_bar_left_view).setOnClickListener(this);
        findViewById(R.id.title_bar_right_view).setOnClickListener(this);

        findViewById(R.id.tvGorupHistoryLive).setOnClickListener(this);
    }

    private void initData(String groupId) {
        initData(groupId, true);
    }

    private void initData(String groupId, final boolean progress) {
        // A logged-in user with memberInfo is required; without one a toast is shown and no
        // request is sent. A progress of false is used for the quiet reloads after a save or a
        // return from member screens.
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            showToast(I18nPreference.getText("1883"));
            return;
        }

        if (progress)
            showProgress();
        RetrofitClient.getApiService().getGroupDetailed(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GroupInfoDetail>() {
                    @Override
                    public void onSuccess(GroupInfoDetail groupInfoDetail) {
                        super.onSuccess(groupInfoDetail);
                        if (groupInfoDetail == null) return;
                        // The response is cached locally before binding, and showGroupInfoDetail
                        // then refreshes the admin flag and the baseline values; a null response
                        // leaves the screen unchanged.
                        MemberDataHelper.getInstance().insertGroupInfo(groupInfoDetail);
                        mDataBinding.setDetail(groupInfoDetail);
                        showGroupInfoDetail(groupInfoDetail);
                        groupMemberList = groupInfoDetail.getGroupMembers();
                        groupMembers = groupInfoDetail.getGroupMembersWithAddAndRemove();
                        if (groupMembers != null) {
                            memberAdapter.setGroupInfos(groupMembers);
                        }
                        // The child-group grid is refilled only for parent groups; otherwise it
                        // keeps what it already showed, which is nothing on the first load.
                        if (groupInfoDetail.isParent()) {
                            groupInfos = groupInfoDetail.getChildGroup();
                            if (groupInfos != null) {
                                tlzAdapter.setGroupInfos(groupInfos);
                            }
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        if (progress)
                            dismissProgress();
                    }
                });

        // This runs right after subscribing, not after the response arrives, so the member-list
        // request goes out alongside the detail request.
        GroupUtils.INSTANCE.requestMemberList(groupId);
    }

    private void showGroupInfoDetail(GroupInfoDetail detail) {
        isAdmin = detail.isAdmin();
        oldGroupName = detail.getGroupName();
        oldGroupDesc = detail.getGroupDesc();
        oldGroupImg = detail.getGroupIcon();
        // Called after every reload, so the server icon replaces a picked preview once a save has
        // succeeded.
        ivGroupIcon.loadURL(oldGroupImg, R.mipmap.ic_launcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTlz:
                view.setSelected(!view.isSelected());
                rlTlz.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.llMember:
                view.setSelected(!view.isSelected());
                rlMember.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.qr_code_layout:
                openGroupMaxCardActivity();
                break;
            case R.id.tvDelete:
                // The message key depends on role. The confirming (negative) button deletes the
                // whole group for group admins and super admins and quits it for everyone else;
                // the neutral button only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle(I18nPreference.getText("2233"))
                        .setMessage(I18nPreference.getText((!isAdmin && !mDataBinding.getIsSuperAdmin()) ? "2257" : "2234"))
                        .setNegativeButton(I18nPreference.getText("1461"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (isAdmin || mDataBinding.getIsSuperAdmin()) {
                                    deleteGroup();
                                } else {
                                    quitGroup();
                                }
                            }
                        })
                        .setNeutralButton(I18nPreference.getText("1447"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.title_bar_left_view:
                back();
                break;
            case R.id.llUpdateGroupHead:
                // For non-admins, clicks on the icon row and on the save button do nothing and
                // show no message.
                if (isAdmin)
                    selectPhoto();
                break;
            case R.id.title_bar_right_view:
                if (isAdmin)
                    updateGroupInfo();
                break;
            case R.id.tvClear:
                emptyHistory();
                break;
            case R.id.tvComplaint: {
                Intent intent = new Intent();
                intent.putExtra("type", "1");
                intent.putExtra("account", account);
                intent.putExtra("groupId", groupId);
                presentController(ComplaintActivity.class, intent);
                break;
            }

            case R.id.tvGorupHistoryLive: {
                if (TextUtils.isEmpty(groupId)) {
                    showToast(I18nPreference.getText("2231"));
                    finish();
                    return;
                }
                WishmeLiveListActivity.openGroupWishmeLiveListActivity(this, groupId);
                break;
            }
        }

    }

    /**
     * Passes the baseline values from the last load, not unsaved edits from the name field.
     */
    private void openGroupMaxCardActivity() {
        Intent intent = new Intent();
        intent.putExtra("groupName", oldGroupName);
        intent.putExtra("groupDesc", oldGroupDesc);
        intent.putExtra("groupImg", oldGroupImg);
        intent.putExtra("groupId", groupId);
        presentController(GroupMaxCardActivity.class, intent);
    }


    /**
     * Needs a user id. On success the cached group is removed and the group list is started with
     * CLEAR_TOP, which finishes activities above an existing list instance. Failures show the
     * server message, and the progress dialog is closed in onFinally in both cases.
     */
    private void quitGroup() {
        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        showProgress();
        RetrofitClient.getApiService().exitGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        MemberDataHelper.getInstance().deleteGroupInfo(groupId);
                        Intent intent = new Intent(GroupInfoActivity.this, GroupListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Same flow as quitGroup, but it deletes the group on the server and returns through
     * toGroupListForUpdate with the slide animation.
     */
    private void deleteGroup() {
        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        showProgress();
        RetrofitClient.getApiService().deleteGroupById(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        MemberDataHelper.getInstance().deleteGroupInfo(groupId);
                        toGroupListForUpdate();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera path across recreation; see the restore in onCreate.
        outState.putString("camera_file_path", mCameraFilePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                @SuppressWarnings("unchecked")
                List<ImageItem> imageItems = (List<ImageItem>) data.getSerializableExtra("image_list");
                // Only the first selected image is used; it is previewed from its path at once,
                // then addAvatar64 swaps in a scaled bitmap and prepares the upload string.
                if (imageItems != null && imageItems.size() > 0) {
                    String sourcePath = imageItems.get(0).sourcePath;

                    ivGroupIcon.loadURL(sourcePath, R.mipmap.ic_launcher);
                    avatar = sourcePath;
                    addAvatar64(avatar);
                }
                break;
            case REQUEST_CODE_OTHER_INIT:
                initData(groupId, false);
                break;
            case REQUEST_CODE_CAMARE:
                // The camera writes to the file chosen in openCamera. If that file exists, the
                // scan broadcast adds it to the media store, and it then follows the same path as
                // a gallery pick.
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    Uri uri = Uri.fromFile(cameraFile);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                    avatar = cameraFile.getAbsolutePath();
                    ivGroupIcon.loadURL(avatar, R.mipmap.ic_launcher);
                    addAvatar64(avatar);
                }
                break;
        }
    }

    /**
     * The member-list screen's OK result comes back as REQUEST_CODE_OTHER_INIT and reloads the
     * detail without a progress dialog.
     */
    private void openGroupMemberList(GroupOperation operation) {
        Intent intent = new Intent(this, GroupMemberListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupOperation", operation);
        startActivityForResult(intent, REQUEST_CODE_OTHER_INIT);
    }

    /**
     * The second argument is stored as GROUP_ID, which initView reads as the account and maps to
     * the server group id.
     */
    public static void toGroupInfo(Activity activity, String groupId, String memberId) {
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        intent.putExtra("OWNER_MEMBER_ID", memberId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
    }

    /**
     * CLEAR_TOP brings an existing group list forward and finishes the activities above it, so the
     * list can show the changed groups.
     */
    private void toGroupListForUpdate() {
        Intent intent = new Intent(this, GroupListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
    }

    private void back() {
        // A change is pending if an image is pending, or if the typed name is non-empty and
        // differs from oldGroupName. For example, with a baseline of "Team", typing "Team" with no
        // image leaves the screen directly, while typing "Team2" prompts first. The prompt's
        // button calls the base onBackPressed, which drops the edits and skips the update check.
        updateGroupName = etNickname.getText().toString();
        if (!TextUtils.isEmpty(updateGroupImg) || (!TextUtils.isEmpty(updateGroupName) && !TextUtils.equals(updateGroupName, oldGroupName))) {
            new ShowMsgWindow(this, I18nPreference.getText("2236"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupInfoActivity.super.onBackPressed();
                }
            }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            if (update) {
                toGroupListForUpdate();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 清空聊天记录
     */
    protected void emptyHistory() {
        // The conversation for account is deleted through EMClient's chat manager only on
        // confirmation; the server-side group is not touched here.
        String msg = getResources().getString(R.string.Whether_to_empty_all_chats);
        EaseAlertDialog alertDialog = new EaseAlertDialog(mContext, null, msg, null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    EMClient.getInstance().chatManager().deleteConversation(account, true);
                }
            }
        }, true);
        alertDialog.show();
    }

    /**
     * 对图片进行压缩处理
     *
     * @param bitmap
     */
    private String compressImage(Bitmap bitmap) {
        // Starts at JPEG quality 100 and recompresses while the output is over 1024 KB using
        // integer division. A 1,049,600-byte result gives 1025 and loops, while 1,049,599 bytes
        // gives 1024 and stops. The quality is lowered by 10 after each pass, so the passes run at
        // 100, 90, 80 and so on. The final bytes are decoded back into a bitmap and turned into a
        // string; any exception returns "", which counts as no pending image.
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int options = 100;
            // 把压缩后的数据存放到bos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
            // 判断压缩后的图片的大小
            while (os.toByteArray().length / 1024 > 1024) {
                // 重置os即清空os
                os.reset();
                // 这里压缩options%，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                options -= 10;
            }
            // 把压缩后的数据bos存放到bitmap中
            bitmap = BitmapFactory.decodeStream(
                    new ByteArrayInputStream(os.toByteArray()), null, null);
            return ToolUtils.convertBitmapToString(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void addAvatar64(String bitmapPath) {
        // Asks for a bitmap scaled to the icon view's current width and height. This bitmap is
        // both shown and compressed.
        Bitmap bitmap = ImageUtils.getScaledBitmap(bitmapPath, ivGroupIcon.getWidth(), ivGroupIcon.getHeight());
        ivGroupIcon.setImageBitmap(bitmap);
        // Only prepares the upload; nothing is sent until the save button runs updateGroupInfo.
        updateGroupImg = compressImage(bitmap);
    }

    private SelectMediaDialog selectDailog;
    private String mCameraFilePath;

    private void selectPhoto() {
        // Created on first use and reused; this activity receives its button clicks through
        // onClickButton.
        if (selectDailog == null) {
            selectDailog = new SelectMediaDialog(GroupInfoActivity.this);
            selectDailog.setOnClickListerner(GroupInfoActivity.this);
        }
        selectDailog.show();
    }

    @Override
    public void onClickButton(View v, Dialog dialog, Object tag) {

        switch (v.getId()) {
            case R.id.openCamera:// 打开相机,
                openCamera(REQUEST_CODE_CAMARE);
                break;
            case R.id.openImage:// 打开图库,
                openImage(REQUEST_CODE_PHOTO);
                break;
        }
        // The dialog is dismissed after any button, including ids not handled above.
        dialog.dismiss();

    }

    public void openCamera(int requestCode) {
        // The path is stored before launching so the result handler can find the file. The
        // authority must match a FileProvider declared for this package, and the ClipData plus the
        // grant flags give the camera app write access to the content Uri.
        File cameraFile = FileUtils.getImageFile();
        mCameraFilePath = cameraFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri(null, uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    public void openImage(int photo) {
        Intent intent = new Intent();
        // Passes 1 as can_add_image_size; the REQUEST_CODE_PHOTO branch reads the returned
        // image_list.
        intent.putExtra("can_add_image_size", 1);
        presentResultController(ImageBucketChooseActivity.class, intent, photo);
    }

    private void updateGroupInfo() {
        updateGroupName = etNickname.getText().toString();
        // Nothing to save when no image is pending and the name is empty or equals oldGroupName.
        // If an image is pending and the name is empty, the request still goes out with the empty
        // name. The description is sent as "".
        if (TextUtils.isEmpty(updateGroupImg) && (TextUtils.isEmpty(updateGroupName)
                || TextUtils.equals(updateGroupName, oldGroupName))) {
            showToast(I18nPreference.getText("2237"));
            return;
        }

        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        showProgress();
        RetrofitClient.getApiService().updateGroupInfo(updateGroupName, "", updateGroupImg, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // The pending image is cleared so back() stops prompting, and the quiet
                        // reload then moves oldGroupName to the saved name.
                        updateGroupImg = "";
                        initData(groupId, false);
                        OnlyToast.show(I18nPreference.getText("2114"));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Grid of child groups. Entries with a non-zero default icon are action tiles loaded from
     * resources; other entries load their server icon with a placeholder. The delete flag applies
     * to the whole adapter, not to one row.
     */
    private class TlzAdapter extends RecyclerView.Adapter<TlzAdapter.TlzHolder> {

        private List<GroupInfo> groupInfos = new ArrayList<>();
        private Activity context;
        private LayoutInflater inflater;
        private boolean delete;

        public TlzAdapter(Activity context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the elements into the adapter's own list, so removals here leave the activity's
         * groupInfos as it was; callers check for null first because addAll rejects null.
         */
        public void setGroupInfos(List<GroupInfo> groupInfo) {
            groupInfos.clear();
            groupInfos.addAll(groupInfo);
            notifyDataSetChanged();
        }

        @Override
        public TlzHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TlzHolder(inflater.inflate(R.layout.item_group_tlz, parent, false));
        }

        @Override
        public void onBindViewHolder(TlzHolder holder, int position) {
            final GroupInfo groupInfo = groupInfos.get(position);
            holder.textView.setText(groupInfo.getGroupName());
            if (groupInfo.getDefaultIcon() != 0) {
                Glide.with(context)
                        .load(groupInfo.getDefaultIcon())
                        .into(holder.imageView);
            } else {
                Glide.with(context)
                        .load(groupInfo.getGroupIcon())
                        .placeholder(R.drawable.ease_group_icon)
                        .centerCrop()
                        .into(holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add tile opens the member list to build a child group, but only once
                    // members have loaded.
                    if (groupInfo.getDefaultIcon() == R.mipmap.group_icon_add) {
                        if (groupMemberList != null && groupMemberList.size() > 0) {
                            openGroupMemberList(GroupOperation.ADD_CHAT_GROUP);
                        }
                    } else if (groupInfo.getDefaultIcon() == R.mipmap.group_icon_remove) {
                        // The remove tile toggles delete mode and rebinds every row, so the delete
                        // badges appear or disappear together.
                        delete = !delete;
                        notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(groupInfo.getImGroupid())) {
                            ChatActivity.toGroupChatAtivity(GroupInfoActivity.this, groupInfo.getImGroupid(), groupInfo.getOwnerMemberId());
                        }
                    }
                }
            });

            // The badge shows only on real groups, meaning a default icon of 0, while delete mode
            // is on.
            if (delete && groupInfo.getDefaultIcon() == 0) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteChildGroup(groupInfo);
                }
            });
        }

        private void deleteChildGroup(final GroupInfo groupInfo) {
            // This local groupId hides the activity field and holds the child's id, so only the
            // child group is deleted.
            String groupId = groupInfo.getId();
            if (TextUtils.isEmpty(UserCenter.getUserId())) {
                showToast(I18nPreference.getText("1883"));
                return;
            }
            showProgress();
            RetrofitClient.getApiService().deleteGroupById(groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber() {
                        @Override
                        public void onSuccess() {
                            // Marks the screen as changed for back(), removes the row by object
                            // and leaves delete mode.
                            update = true;
                            groupInfos.remove(groupInfo);
                            delete = false;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            super.onFail(code, message);
                            showToast(message);
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            dismissProgress();
                        }
                    });
        }

        @Override
        public int getItemCount() {
            return groupInfos.size();
        }

        class TlzHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;
            ImageView ivDelete;

            public TlzHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.ivIcon);
                textView = (TextView) itemView.findViewById(R.id.tvText);
                ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            }
        }
    }

    /**
     * Grid of members using the same tile layout and scheme as TlzAdapter, with add, remove and
     * more action tiles; there is no delete badge or mode.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

        private List<GroupMember> groupInfos = new ArrayList<>();
        private Activity context;
        private LayoutInflater inflater;

        public MemberAdapter(Activity context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void setGroupInfos(List<GroupMember> groupInfo) {
            groupInfos.clear();
            groupInfos.addAll(groupInfo);
            notifyDataSetChanged();
        }

        @Override
        public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MemberHolder(inflater.inflate(R.layout.item_group_tlz, parent, false));
        }

        @Override
        public void onBindViewHolder(MemberHolder holder, int position) {
            final GroupMember groupInfo = groupInfos.get(position);
            holder.textView.setText(groupInfo.getNickname());
            if (groupInfo.getDefaultIcon() != 0) {
                Glide.with(context).load(groupInfo.getDefaultIcon())
                        .into(holder.imageView);
            } else {
                Glide.with(context)
                        .load(groupInfo.getAvatar())
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .into(holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupInfo.getDefaultIcon() == R.mipmap.group_icon_add) {
                        // The add tile opens the friend chooser for this account; its OK result
                        // reloads the detail through REQUEST_CODE_OTHER_INIT.
                        if (groupMembers != null && groupMembers.size() > 0) {
                            Intent data = new Intent();
                            data.putExtra("GROUP_ID", groupId);
                            presentResultController(ChooseFriendActivity.class, data, REQUEST_CODE_OTHER_INIT);
                        }
                    } else if (groupInfo.getDefaultIcon() == R.mipmap.group_icon_remove) {
                        if (groupMemberList != null && groupMemberList.size() > 0) {
                            openGroupMemberList(GroupOperation.REMOVE_MEMBERS);
                        }
                    } else if (groupInfo.getDefaultIcon() == R.drawable.icon_more) {
                        openGroupMemberList(GroupOperation.ONLY_VIEW);
                    } else {
                        // A regular member opens the friend profile only when a customer id is
                        // present.
                        if (!TextUtils.isEmpty(groupInfo.getCustomerId()))
                            FriendInfoActivity.toFriendInfoActivity(GroupInfoActivity.this, groupInfo.getCustomerId(), false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return groupInfos.size();
        }

        class MemberHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;

            public MemberHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.ivIcon);
                textView = (TextView) itemView.findViewById(R.id.tvText);
            }
        }
    }
}
