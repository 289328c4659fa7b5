/*
 * Shows a single dynamic through the refresh-and-load list base, replacing the cursor-paged
 * request with one detail request by id. The list view model gets detail mode and a view mode from
 * the arguments, and the adapter gets no footer. Every refresh or load-more fetches the same
 * detail again. share opens a share sheet for the shown item and, after a successful share,
 * records a forward and reloads the detail; deleting the dynamic finishes the host activity with
 * RESULT_OK.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.os.Bundle;

import com.sollazo.beibei.ui.share.ShareUI;
import com.sollazo.share.ShareStatus;
import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicDetailFragment extends BaseDynamicFragment {

    private String dynamicId;
    private boolean isFriend;
    private boolean flag;

    /**
     * Leaves isFriend and flag out, so onCreate reads both as false.
     */
    public static DynamicDetailFragment instance(String dynamicId) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dynamicId",dynamicId);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static DynamicDetailFragment instance(String dynamicId,boolean isFriend,boolean flag) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dynamicId",dynamicId);
        bundle.putBoolean("isFriend",isFriend);
        bundle.putBoolean("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here so isFriend and flag are set before
        // createRefreshAndLoadableViewModel uses them.
        dynamicId = getArguments().getString("dynamicId");
        isFriend = getArguments().getBoolean("isFriend");
        flag = getArguments().getBoolean("flag");
    }

    /**
     * Only the list view model is passed; the footer view model is not given to this adapter.
     */
    @Override
    protected RecyclerViewAdapter createAdapter(DynamicVm viewModle, LodingFooterViewModel footerViewModel) {
        return new RecyclerViewAdapter(viewModle);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        // Detail mode is set on the presenter before the base view model is built; view mode 2 is
        // used for friend views and 1 otherwise, with flag passed along.
        prsenter.setDetail(true);
        return super.createRefreshAndLoadableViewModel().setViewMode(isFriend?2:1,flag);
    }

    /**
     * Replaces the paged request: the cursor is ignored, footer states are not changed and
     * onRequestOver is not called.
     */
    @Override
    protected synchronized void loadDataFromNet() {
        reqGetDynamicsDetails();
    }


    private void reqGetDynamicsDetails() {
        RetrofitClient.getApiService().getDynamicsDetails(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<DynamicBean>() {
            @Override
            public void onSuccess(DynamicBean data) {
                super.onSuccess(data);
                // The single bean is handed to the list view model.
                refreshAndLoadViewModel.setData(data);
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                // Same spinner and swipe reset as the base class's onFinally.
                mDataBinding.swipeRefreshLayout.setRefreshing(false);
                mDataBinding.swipeRefreshLayout.setEnabled(true);
            }
        });

    }


    /**
     * Records a forward of this dynamic; on success it toasts the server message and fetches the
     * detail again so the shown data follows.
     */
    private void reqForwardDynamicRecord() {
        RetrofitClient.getApiService().forwardDynamicRecord(dynamicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
            @Override
            public void onSuccess(String message,Object data) {
                super.onSuccess(message,data);
                OnlyToast.show(message);
                reqGetDynamicsDetails();
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFinally() {
                super.onFinally();

            }
        });

    }



    /**
     * The row position is not used; the host activity finishes with RESULT_OK for whoever started
     * it with REQUEST_CODE_DETAIL.
     */
    @Override
    public void deleteDynamicSuccess(int currentDataPosition) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    public void share() {
        // The first row is the shown dynamic; without it, share does nothing.
        DynamicBean item = refreshAndLoadViewModel.getItem(0);
        if (item == null) {
            return;
        }
        ShareUI shareUI = new ShareUI(getActivity(),item.getShareTitle(),item.getShareContent(),item.getShareUrl(),item.getShareImg(), new Function2<ShareStatus, String, Unit>() {
            @Override
            public Unit invoke(ShareStatus status, String s) {
                // Only a successful share records a forward; the Kotlin callback returns null for
                // its Unit result.
                if (status == ShareStatus.SUCCESS) {
                    reqForwardDynamicRecord();
                }
                return null;
            }
        });
        shareUI.show();

    }

}
