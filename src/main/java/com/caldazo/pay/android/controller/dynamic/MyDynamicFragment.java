/*
 * Lists the signed-in user's own dynamics on top of BaseDynamicFragment. The start and end ids are
 * passed straight to getSelfDynamicsPage for paging.
 */
package com.caldazo.pay.android.controller.dynamic;

import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;

import java.util.List;

import rx.Observable;

/**
 * 我的动态
 */

public class MyDynamicFragment extends BaseDynamicFragment {
    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getSelfDynamicsPage(startId, endId);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        // Uses view mode 0 with the flag off. Tapping an entry opens its detail screen with the
        // dynamic id and false.
        DynamicVm dynamicVm = super.createRefreshAndLoadableViewModel().setViewMode(0, false);

        dynamicVm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean data, int position, int viewType) {

                DynamicDetailActivity.jump(getActivity(), data.getDynamicId(), false);

            }
        });
        return dynamicVm;
    }

}
