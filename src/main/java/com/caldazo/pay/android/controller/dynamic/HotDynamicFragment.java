/*
 * Hot-feed list fragment: it supplies the hot-dynamics request paged by a start and end id, reuses
 * the base view model with view mode 0, opens the detail screen when an item is tapped, and sets
 * the loading footer to state 2 after each request.
 */
package com.caldazo.pay.android.controller.dynamic;

import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;

import java.util.List;

import rx.Observable;

public class HotDynamicFragment extends BaseDtqFragment {

    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getDynamicsHot(startId, endId);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        DynamicVm vm = super.createRefreshAndLoadableViewModel();
        vm.setViewMode(0,false);
        vm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean data, int modelPosition, int viewType) {
                // The false third argument differs from MessageListFragment, which passes true for
                // notices of type "1".
                DynamicDetailActivity.jump(getActivity(),data.getDynamicId(),false);
            }
        });
        return vm;
    }

    @Override
    protected void onRequestOver() {
        super.onRequestOver();
        lodingFooterViewModel.setState(2);
    }
}
