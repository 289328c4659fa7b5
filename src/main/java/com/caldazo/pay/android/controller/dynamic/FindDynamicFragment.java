/*
 * Discovery tab of the feed: each refresh or load-more asks getDynamicsDiscoveryPage for the id
 * range the base fragment supplies, shows the rows in list mode 0, and opens the detail screen for
 * a tapped item.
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
 * The discovery feed, paged by startId and endId.
 */
public class FindDynamicFragment extends BaseDtqFragment {
    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        // The base class calls this for each page, passing the id bounds that decide which slice
        // is returned.
        return RetrofitClient.getApiService().getDynamicsDiscoveryPage(startId, endId);
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        // Starts from the base view model and then overrides only the view mode and the click
        // handling.
        DynamicVm viewModel = super.createRefreshAndLoadableViewModel();
        //设置list布局
        viewModel.setViewMode(0, false);
        viewModel.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean dynamicBean, int pos, int clickType) {
                // Every click type opens the detail for the item's dynamic id; pos and clickType
                // are not used.
                DynamicDetailActivity.jump(getActivity(), dynamicBean.getDynamicId(), false);
            }
        });
        return viewModel;
    }
}
