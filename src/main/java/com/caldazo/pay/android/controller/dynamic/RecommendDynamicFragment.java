/*
 * Lists recommended dynamics as a paged feed: createReqeust turns a start and end id into a call
 * to the recommend-page endpoint, and the view model built here opens the detail screen for
 * whichever item is tapped.
 */
package com.caldazo.pay.android.controller.dynamic;

import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;

import java.util.List;

import rx.Observable;

public class RecommendDynamicFragment extends BaseDtqFragment {

    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getDynamicsRecommendPage(startId, endId);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        DynamicVm vm = super.createRefreshAndLoadableViewModel()
                .setViewMode(0, false);
        // A tap uses only the bean's dynamic id; the position and view type are ignored.
        vm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean bean, int position, int viewType) {
                DynamicDetailActivity.jump(getActivity(), bean.getDynamicId(), false);
            }
        });
        return vm;
    }




}
