package com.caldazo.pay.android.controller.dynamic;

import android.os.Bundle;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;
import com.talrirel.ui.dynamic.DynamicMainFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseDtqFragment extends BaseDynamicFragment {

    DynamicMainFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragment = (DynamicMainFragment) getParentFragment();
    }

    @Override
    protected synchronized void loadDataFromNet() {
        super.loadDataFromNet();
        queryDynamicMessageUnread();//获取消息红点
    }

    private void queryDynamicMessageUnread() {
        RetrofitClient.getApiService()
                .queryDynamicMessageUnread("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DyNoticeBean>() {
                    @Override
                    public void onSuccess(DyNoticeBean dyNoticeBean) {
                        super.onSuccess(dyNoticeBean);
                        // The hub shows the unread notices in its badge.
                        if (getActivity() instanceof DynamicMainActivity) {
                            ((DynamicMainActivity) getActivity()).updateNotice(dyNoticeBean);
                        }
                    }
                });
    }
}
