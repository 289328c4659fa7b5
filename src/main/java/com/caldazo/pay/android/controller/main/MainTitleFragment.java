package com.caldazo.pay.android.controller.main;

import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.HomeAddWindow;
import com.caldazo.pay.android.common.dialog.MineQrCodeDialog;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.controller.chat.AddFriendActivity;
import com.caldazo.pay.android.controller.help.HelpListActivity;
import com.caldazo.pay.android.controller.mine.LightMessageCenterActivity;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.controller.scan.StoreQrcodeCreateActivity;
import com.caldazo.pay.android.controller.search.SearchActivity;
import com.caldazo.pay.android.databinding.FragmentMainTitleBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.login.LoginActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home title bar with add, message and search buttons. The unread count is refreshed each time the
 * fragment resumes.
 */
public class MainTitleFragment extends BaseDataBindingFragment<FragmentMainTitleBinding> {


    @BindClick({R.id.add_btn, R.id.msg_btn, R.id.search_btn})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.msg_btn://跳转消息中心
                openActivityOrLogin(LightMessageCenterActivity.class);
                break;
            case R.id.search_btn:
                // Search is open without logging in.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.add_btn:
                showDialog();
                break;

        }
    }

    private void showDialog() {
        HomeAddWindow indicatorWindow = new HomeAddWindow(getActivity());
        indicatorWindow.setOnItemClickListener(new HomeAddWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions follow the HomeAddWindow item order. Only position 3, help, skips the
                // login check.
                switch (position) {
                    case 0:
                        if ( LoginPreference.hasLogin() ) {
                            startActivity(new Intent(getActivity(), AddFriendActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 1:
                        // Request code 200 is what onActivityResult uses to pick out scan results.
                        openActivityOrLogin(ScanActivity.class, 200);
                        break;
                    case 2:
                        if ( LoginPreference.hasLogin() ) {
                            new MineQrCodeDialog( getActivity(), LoginPreference.getCustomerId() ).show();
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), HelpListActivity.class ));
                        break;
                    case 4:
                        if ( LoginPreference.hasLogin() ) {
                            startActivity(new Intent(getActivity(), StoreQrcodeCreateActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                }
            }
        });
        // The popup opens below the add button, shifted by margin_10. getDimension returns pixels
        // as a float, and the cast truncates it.
        indicatorWindow.showAtBottom(mDataBinding.addBtn, 0, (int) getActivity().getResources().getDimension(R.dimen.margin_10));
    }

    private void openActivityOrLogin(Class<?> cls, int requestCode) {
        if (LoginPreference.hasLogin()) {
            startActivityForResult(new Intent(getActivity(), cls), requestCode);
        } else {
            // The login screen is also started with the caller's code. A result with code 200 can
            // therefore come from login, and it reaches the handler whenever it carries data.
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), requestCode);
        }
    }

    private void openActivityOrLogin(Class<?> cls){
        if(LoginPreference.hasLogin()) {
            startActivity(new Intent(getActivity(), cls));
        } else{
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any non-null data with code 200 is passed on, and "result" is
        // null if that extra is absent.
        if(requestCode == 200 && data!=null){
            String result = data.getStringExtra("result");
            QrCodeHandler.getInstance().scan(getActivity(), result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here refreshes the count after returning from the message center or any other
        // screen.
        reqGetUnreadMessageCount();
    }

    private void reqGetUnreadMessageCount(){
        RetrofitClient.getApiService().getUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(){

                    @Override
                    public void onSuccess(String msg, Integer count) {
                        super.onSuccess(msg, count);
                        mDataBinding.setMessageCenterCount(count);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_title;
    }

}
