/*
 * Provides a paged list of items by filling in the request and item click that BaseDtqFragment
 * asks for. createReqeust requests type "2" pages between the given ids. The inherited view model
 * is set to view mode 0 and given a click handler that opens DynamicDetailActivity.
 */
package com.caldazo.pay.android.controller.dynamic;

import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;

import java.util.List;

import rx.Observable;

public class VideoDynamicFragment extends BaseDtqFragment {


    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        // startId and endId pass through unchanged, and "2" is the fixed type argument.
        return RetrofitClient.getApiService().getDynamicsTypePage(startId, endId, "2");
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        // The view mode is set on the base model before the listener is attached, and the same
        // instance is returned.
        DynamicVm dynamicVm = super.createRefreshAndLoadableViewModel().setViewMode(0, false);
        dynamicVm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean dynamicBean, int position, int flag) {
                // Only the item's dynamicId is used; position and flag are ignored, and false is
                // always passed to the detail screen.
                DynamicDetailActivity.jump(getActivity(), dynamicBean.getDynamicId(), false);
            }
        });
        return dynamicVm;

    }
}
