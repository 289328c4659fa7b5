/*
 * Lists the newest dynamics on top of BaseDtqFragment. The start and end ids are passed straight
 * to getDynamicsNewPage for paging.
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
 * 新的动态
 */

public class NewDynamicFragment extends BaseDtqFragment {

    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getDynamicsNewPage(startId, endId);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        DynamicVm dynamicVm = super.createRefreshAndLoadableViewModel().setViewMode(0, false);
        // View mode 0 with the flag off. Tapping an entry opens its detail screen with the dynamic
        // id and false.
        dynamicVm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean data, int position, int viewType) {
                DynamicDetailActivity.jump(getActivity(), data.getDynamicId(), false);
            }
        });
        return dynamicVm;
    }

}
