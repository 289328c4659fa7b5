/*
 * Shows a user's photo wall, either the signed-in user's or someone else's, inside a
 * MinePhotoFragment. The jump overloads differ only in which extras they set; initData resolves
 * the user id, defaulting to the signed-in user, decides isMine, and fetches the member record,
 * whose success fills name, avatar and signature and only then builds the fragment in resetData.
 * Picked photos and recorded videos lead to the release screens, and an OK result from those
 * forces the fragment to refresh. Picking a cover photo uploads it, sends the uploaded path to the
 * server, and pushes the new cover into the cached user info and the fragment.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil;
import com.caldazo.pay.android.databinding.ActivityMimePhotoBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MimePhotoActivity extends BaseFucnActivity<ActivityMimePhotoBinding> implements IRequestCode {


    /**
     * No userId extra, so initData falls back to the signed-in user and the screen shows the
     * user's own wall.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, MimePhotoActivity.class);
        intent.putExtra("updateColor", true);
        context.startActivity(intent);
    }

    public static void jump(Context context, String userId, String userName, String userHead) {
        Intent intent = new Intent(context, MimePhotoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("userHead", userHead);
        context.startActivity(intent);
    }

    public static void jump(Context context, String userId, String userName, String userHead, boolean updateColor) {
        Intent intent = new Intent(context, MimePhotoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("userHead", userHead);
        intent.putExtra("updateColor", updateColor);
        context.startActivity(intent);
    }

    public static void jump(Context context, String userId) {
        Intent intent = new Intent(context, MimePhotoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needRequestUser", true);
        context.startActivity(intent);
    }

    public static void jump(Context context, String userId, boolean updateColor) {
        Intent intent = new Intent(context, MimePhotoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("needRequestUser", true);
        intent.putExtra("updateColor", updateColor);
        context.startActivity(intent);
    }


    private String userName;
    private String userHead;
    /**
     * Computed once in initData and used for the title, the avatar fallback and the right title
     * button.
     */
    private boolean isMine;
    /**
     * Null until resetData runs after a successful member request; onActivityResult and
     * updateUserCover dereference it.
     */
    MinePhotoFragment minePhotoFragment;
    private boolean updateColor;
    private String userId;
    /**
     * Set only from the member response and passed to the fragment.
     */
    private String sign;
    private Subscription memberSubscription;

    @Override
    protected void initData() {
        super.initData();
        updateColor = getIntent().getBooleanExtra("updateColor", false);
        if (updateColor) {
            mDataBinding.getRoot().setBackgroundColor(getResources().getColor(R.color.bg_im));
        }
        userId = getIntent().getStringExtra("userId");
        // A missing or empty extra means the signed-in user, for example jump(context) leads to
        // the current id.
        userId = TextUtils.isEmpty(userId) ? UserCenter.getUserId() : userId;
        userName = getIntent().getStringExtra("userName");
        userHead = getIntent().getStringExtra("userHead");
        isMine = TextUtils.equals(userId, UserCenter.getUserId());
        // The fragment is created only when this request succeeds; failure or error closes the
        // screen.
        selectUserBuyId(userId);
    }

    private void resetData() {
        // The own wall always uses the localized title, so a fetched nickname is used only for
        // other users.
        userName = isMine ? I18nPreference.getText("2828") : userName;
        // The cached avatar is used only when the fetched avatar is empty and the wall is the
        // user's own.
        userHead = TextUtils.isEmpty(userHead) && isMine ? UserCenter.getUserAvater() : userHead;
        mDataBinding.titleBar.setTitleText(userName);
        minePhotoFragment = MinePhotoFragment.instance(userId, userHead, updateColor, sign);
        // commitAllowingStateLoss lets this run from a network callback even after the activity's
        // state has been saved, where commit would throw.
        getFragmentManager().beginTransaction().replace(R.id.minePhotoFragment, minePhotoFragment).commitAllowingStateLoss();
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                // Another user's wall opens that user's settings; the own wall opens the notice
                // list instead.
                if (!isMine) {
                    UserSettingActivity.jump(this, userId);
                } else {
                    // Passing "1" when updateColor is set makes MessageListActivity apply the same
                    // bg_im background.
                    MessageListActivity.jump(this, updateColor ? "1" : "0");
                }

                break;
        }
    }


    private void selectUserBuyId(String id) {
        // Kept so onDestroy can cancel it before the callbacks call resetData or finish on a
        // destroyed activity.
        memberSubscription = RetrofitClient.getApiService().selectMemberById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        // The fetched values overwrite whatever name and avatar the intent
                        // carried, before resetData applies its fallbacks.
                        userName = member.getNickname();
                        userHead = member.getAvatar();
                        sign = member.getSignature();
                        resetData();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both error and failure close the screen and show the same localized
                        // toast.
                        finish();
                        OnlyToast.show(I18nPreference.getText("1883"));
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        finish();
                        OnlyToast.show(I18nPreference.getText("1883"));
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mime_photo;
    }

    @Override
    protected void onDestroy() {
        if (memberSubscription != null && !memberSubscription.isUnsubscribed()) {
            memberSubscription.unsubscribe();
        }
        super.onDestroy();
    }



    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> path) {
        super.onSelectPhotoSuccess(path);
        // This single-argument callback sends the picked paths to the release screen with false as
        // the extra flag.
        RelaseDynamicActivity.jump(this, path, false);
    }

    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> path, int requestCode) {
        switch (requestCode) {
            // Code 1 matches the code showSelectPhotoDialog passes to openCamera and openImage;
            // only the first path is used, and a null or empty list changes nothing.
            case 1://cover photo
                if (path != null && path.size() > 0) {
                    updateCover(path.get(0));
                }
                break;
            case DEFAULT_PHOTO_REQUEST:
                RelaseDynamicActivity.jump(this, path);
                break;
        }
    }

    @Override
    protected void onRecordVideoSuccess(String path, int requestCode) {
        switch (requestCode) {
            case DEFAILT_VIDEO_REQUEST:
                // REQUEST_CODE_RELASE_VIDEO is the code onActivityResult checks, so an OK result
                // refreshes the wall.
                RelaseDynamicVideoActivity.jump(this, path, REQUEST_CODE_RELASE_VIDEO, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results never reach the refresh below.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_RELASE:
            case REQUEST_CODE_RELASE_VIDEO:
                // Both release codes force the fragment to reload.
                minePhotoFragment.fouceRefresh();
                break;
            default:
                break;
        }
    }


    public void showSelectPhotoDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{I18nPreference.getText("2388"), I18nPreference.getText("2389")}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Item 0 opens the camera and item 1 the picker, both with code 1 for
                            // the cover.
                            case 0:
                                openCamera(1);
                                break;
                            case 1:
                                openImage(1, 1);
                                break;
                        }
                    }
                })
                .show();
    }

    private void updateCover(String path) {
        // The upload yields a path string that flatMap feeds into updateMemberAvator, so the
        // server call starts only after the upload emits, and both run on the IO scheduler.
        UploadUtil.createUploadObservable(path)
                .flatMap(new Func1<String, Observable<Resp<MemberInfo>>>() {
                    @Override
                    public Observable<Resp<MemberInfo>> call(String path) {
                        return RetrofitClient.getApiService().updateMemberAvator(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MemberInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(MemberInfo memberInfo) {
                        super.onSuccess(memberInfo);
                        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                        // The new circleCover is written into the cached user info and stored
                        // back; without cached info the fragment is not updated either.
                        if (userInfo != null && userInfo.memberInfo != null) {
                            userInfo.memberInfo.circleCover = memberInfo.circleCover;
                            UserCenter.shareInstance().setUserInfo(userInfo);
                            updateUserCover(memberInfo.circleCover);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A server failure shows the server's own message.
                        OnlyToast.show(message);
                    }
                });
    }

    private void updateUserCover(String coverUrl) {
        // Needs minePhotoFragment to exist, which holds once the member request has succeeded.
        minePhotoFragment.updateCover(coverUrl);
    }

}
