/*
 * Hosts three tabs: chat, friends and a private circle feed backed by friendDyMainFragment.
 * Results from title bar actions, scanning and photo or video picking are routed to the right
 * place. setWidgets builds the tabs in that order, and opSelected restyles the labels and swaps
 * the right title icon whenever the tab changes. The right button opens the release dialog on tab
 * 2 and an add menu on the other tabs. onActivityResult and the photo callbacks pass feed results
 * to the fragment: a refresh, a new comment or a new cover. onResume asks the server for the
 * feed's unread count each time the screen returns, and shows it on tab 2's badge.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.HomeAddWindow;
import com.caldazo.pay.android.common.dialog.MineQrCodeDialog;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.BaseFucnActivity;
import com.caldazo.pay.android.controller.dynamic.FriendDyMainFragment;
import com.caldazo.pay.android.controller.dynamic.IRequestCode;
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicActivity;
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity;
import com.caldazo.pay.android.controller.dynamic.bean.RedNotice;
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil;
import com.caldazo.pay.android.controller.help.HelpListActivity;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.controller.scan.StoreQrcodeCreateActivity;
import com.caldazo.pay.android.databinding.ActivityImBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.talrirel.ui.login.LoginActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImActivity extends BaseFucnActivity<ActivityImBinding> implements IRequestCode {


    /**
     * Tab indexes are 0 for chat, 1 for friends and 2 for dynamic. opSelected and onClickView
     * compare against 2 directly.
     */
    private TabHost tabHost;

    /**
     * Looked up from the framework fragment manager at the end of setWidgets. The result and cover
     * callbacks call it without a null check, so the fragment must be present in the layout.
     */
    private FriendDyMainFragment friendDyMainFragment;
    /**
     * These three views come from the custom indicator of tab 2, which carries the numeric badge
     * and the red dot.
     */
    private TextView tvTabDy;
    private TextView tvRedNum;
    private ImageView ivRed;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_tab_private_dy, null);
        tvTabDy = customView.findViewById(R.id.tab_private_dy);
        tvRedNum = customView.findViewById(R.id.tv_red_num);
        ivRed = customView.findViewById(R.id.ivRed);
        // Falls back to the given default text when key 2708 has no translation.
        tvTabDy.setText(I18nPreference.getText("2708", "私密圈"));
        tabHost = mDataBinding.tabhost;
        // setup() is required before addTab when the TabHost comes from a layout rather than a
        // TabActivity.
        tabHost.setup();
        //chat record
        TabHost.TabSpec chatContent = tabHost.newTabSpec("chat").
                setIndicator(newIndicator(I18nPreference.getText("1367"))).setContent(R.id.im_chat_tabcontent);
        tabHost.addTab(chatContent);
        //friends
        TabHost.TabSpec friendContent = tabHost.newTabSpec("friends").
                setIndicator(newIndicator(I18nPreference.getText("1852"))).setContent(R.id.im_friends_tabcontent);
        tabHost.addTab(friendContent);
        //dynamic
        TabHost.TabSpec dyContent = tabHost.newTabSpec("dynamic").
                setIndicator(customView).setContent(R.id.dy_friends_tabcontent);
        // The order of addTab calls fixes the indexes 0, 1 and 2 used elsewhere.
        tabHost.addTab(dyContent);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                opSelected(tabHost.getCurrentTab());
            }
        });
        // Styles tab 0 explicitly, since the change listener is only set for later switches.
        opSelected(0);
        mDataBinding.setRightRes(getResources().getDrawable(R.drawable.icon_friend_top_right));
        if (getIntent().getBooleanExtra("switchToFriends", false)) {
            // Selecting "friends" triggers the change listener, which restyles the labels for
            // index 1.
            tabHost.setCurrentTabByTag("friends");
        }
        friendDyMainFragment = (FriendDyMainFragment) getFragmentManager().findFragmentById(R.id.dy_friends_tabcontent);
    }

    /**
     * Builds a plain 16sp centred label, with the margin_10 dimension converted to pixels as top
     * and bottom padding.
     */
    private View newIndicator(String menuName) {
        TextView textView = new TextView(this);
        textView.setText(menuName);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        int padding10 = DensityUtils.dimenToPx(this, R.dimen.margin_10);
        textView.setPadding(0, padding10, 0, padding10);
        return textView;
    }

    /**
     * The selected tab's label is fake-bold in black35 and the others are normal in gray_06. For
     * example, index 1 bolds "friends" and greys out chat and tab 2.
     */
    private void opSelected(int index) {
        TabWidget tabWidget = mDataBinding.tabhost.getTabWidget();
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            TextView tvChild;
            // Tab 2's indicator is the inflated layout, so its label is the tvTabDy found inside
            // it rather than the tab view itself.
            if (i == 2) {
                tvChild = tvTabDy;
            } else {
                tvChild = (TextView) tabWidget.getChildTabViewAt(i);
            }
            if (index == i) {
                tvChild.getPaint().setFakeBoldText(true);
                tvChild.setTextColor(getResources().getColor(R.color.black35));
            } else {
                tvChild.getPaint().setFakeBoldText(false);
                tvChild.setTextColor(getResources().getColor(R.color.gray_06));
            }
        }
        // Tab 2 shows its own right icon; other tabs restore the default icon set in setWidgets.
        if (index == 2) {
            mDataBinding.setRightRes(getResources().getDrawable(R.drawable.dy_ic_xiangji));
        } else {
            mDataBinding.setRightRes(getResources().getDrawable(R.drawable.icon_friend_top_right));
        }
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.title_bar_right_view:
                if (tabHost.getCurrentTab() == 2) {
                    showRelaseDialog();
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * The popup positions are 0 add friend, 1 scan, 2 own QR code, 3 help and 4 store QR code.
     */
    private void showDialog() {
        HomeAddWindow homeAddWindow = new HomeAddWindow(this);
        homeAddWindow.setOnItemClickListener(new HomeAddWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0://Add Friends
                        // Adding friends needs a login; otherwise the login screen opens without
                        // expecting a result.
                        if (LoginPreference.hasLogin()) {
                            startActivity(new Intent(ImActivity.this, AddFriendActivity.class));
                        } else {
                            startActivity(new Intent(ImActivity.this, LoginActivity.class));
                        }
                        break;
                    case 1://Scan
                        openActivityOrLogin(ScanActivity.class, 200);
                        break;
                    case 2://My QR code
                        // Without cached member info, a 1883 message is shown and no dialog opens.
                        if (UserCenter.shareInstance().getUserInfo().memberInfo == null){
                            OnlyToast.show(I18nPreference.getText("1883"));
                            return;
                        }

                        new MineQrCodeDialog(ImActivity.this, LoginPreference.getCustomerId()).show();
                        break;
                    case 3://Help
                        startActivity(new Intent(ImActivity.this, HelpListActivity.class));
                        break;

                    case 4://store QR Code
                        startActivity(new Intent(ImActivity.this, StoreQrcodeCreateActivity.class));
                        break;
                }
            }
        });
        homeAddWindow.showPopupWindow(mDataBinding.getRoot().findViewById(R.id.title_bar_right_view));
    }

    /**
     * Opens act when logged in and the login screen otherwise. In both cases the same request code
     * is used, so either screen's result reaches onActivityResult under that code.
     */
    private void openActivityOrLogin(Class<?> act, int requestCode) {
        if (LoginPreference.hasLogin()) {
            startActivityForResult(new Intent(this, act), requestCode);
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results are handled before the RESULT_OK check, so they run for any resultCode as
        // long as data is present.
        if (requestCode == 200 && data != null) {
            String qrcode = data.getStringExtra("result");
            QrCodeHandler.getInstance().scan(this, qrcode);
        }

        // The feed request codes below are acted on only when the result is RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode){
            // Publishing an image or video post, or returning from a detail screen, forces the
            // feed to reload.
            case REQUEST_CODE_RELASE:
            case REQUEST_CODE_RELASE_VIDEO:
                friendDyMainFragment.fouceRefresh();
                break;
            case REQUEST_CODE_DETAIL:
                friendDyMainFragment.fouceRefresh();
                break;
            case REQUEST_CODE_COMMENT:
                dealCommentJump(data);
                break;
        }
    }

    private void dealCommentJump(Intent data) {
        if(data == null) return;
        // -1 is the default for a missing position, so a result without dataPosition is ignored.
        int dataPosition = data.getIntExtra("dataPosition", -1);
        if(dataPosition == -1) return;
        String dynamicId = data.getStringExtra("dynamicId");
        String replyCustomerId = data.getStringExtra("replyCustomerId");
        String replyCustomerName = data.getStringExtra("replyCustomerName");
        String content = data.getStringExtra("content");
        // Passes the comment and its reply target to the fragment, along with the list position it
        // belongs to.
        friendDyMainFragment.commentDynamics(dynamicId,replyCustomerId,replyCustomerName,content,dataPosition);
    }

    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> photoList) {
        super.onSelectPhotoSuccess(photoList);
        // The one-argument callback always opens the post screen with its flag set to false.
        RelaseDynamicActivity.jump(this,photoList,false);
    }

    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> photoList, int requestCode) {
        // Code 1 comes from showSelectPhotoDialog and uses only the first picked photo as the new
        // cover. Code 3001 opens the post screen instead. Other codes are ignored, and super is
        // not called here.
        if(requestCode == 1){
            if(photoList != null && photoList.size() > 0){
                updateCover(photoList.get(0));
            }
        }else if(requestCode == 3001){
            RelaseDynamicActivity.jump(this,photoList);
        }
    }

    @Override
    protected void onRecordVideoSuccess(String videoPath) {
        super.onRecordVideoSuccess(videoPath);
        // Opens the video post screen with the recorded path, the value 2 and the flag false.
        RelaseDynamicVideoActivity.jump(this,videoPath,2,false);
    }

    /**
     * Select Album/Take a Photo
     */
    public void showSelectPhotoDialog(){
        // Both choices use request code 1, so the picked or taken photo ends up in updateCover
        // through onSelectPhotoSuccess.
        new AlertDialog.Builder(this)
                .setItems(new String[]{I18nPreference.getText("2388"), I18nPreference.getText("2389")}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                openCamera(1);
                                break;
                            case 1:
                                openImage(1,1);
                                break;
                        }
                    }
                }).show();
    }

    private void updateCover(String path){
        // Uploads the file first, then sends the string the upload emits to updateMemberAvator. A
        // progress indicator is shown from onStart until onFinally.
        UploadUtil.createUploadObservable(path).flatMap(new Func1<String, Observable<Resp<MemberInfo>>>() {
            @Override
            public Observable<Resp<MemberInfo>> call(String s) {
                return RetrofitClient.getApiService().updateMemberAvator(s);
            }
        }).subscribeOn(Schedulers.io())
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
                        // Only circleCover is copied into the cached user info and saved. Without
                        // cached member info the store is left alone, but the fragment still
                        // refreshes its cover.
                        if(userInfo != null && userInfo.memberInfo != null){
                            userInfo.memberInfo.circleCover = memberInfo.circleCover;
                            UserCenter.shareInstance().setUserInfo(userInfo);
                        }
                        updateUserCover();
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        super.onFail(code, errMsg);
                        OnlyToast.show(errMsg);
                    }
                });
    }

    private void updateUserCover() {
        friendDyMainFragment.updateCover();
    }

    private void queryDynamicQuantity() {
        // The query uses the value "1" and the private start id stored in CommonPreference.
        RetrofitClient.getApiService().queryDynamicQuantity("1",CommonPreference.getPrivateStartId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedNotice>() {
                    @Override
                    public void onSuccess(RedNotice redNotice) {
                        super.onSuccess(redNotice);
                        String text = null;
                        // Status "0" gives the count as text, for example 5 becomes "5": the
                        // number shows and the dot hides. Status "1" gives "", which hides the
                        // number and shows the dot. Any other status leaves the text null and
                        // hides both.
                        switch (redNotice.getStatus()){
                            case "0":
                                text = "" + redNotice.getCount();
                                break;
                            case "1":
                                text = "";
                                break;
                        }
                        tvRedNum.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                        ivRed.setVisibility(TextUtils.equals(text, "") ? View.VISIBLE : View.GONE);
                        tvRedNum.setText(text);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge every time the activity resumes, including the first time.
        queryDynamicQuantity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im;
    }


}
