/*
 * Follow tab: behaves like NewDynamicFragment but pages through getDynamicsFocusPage, and after a
 * refresh that returns items it stores the first item's id as the public start id in
 * CommonPreference.
 */
package com.caldazo.pay.android.controller.dynamic;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.preference.CommonPreference;

import java.util.List;

import rx.Observable;

/**
 * @描述：关注
 */

public class FollowDynamicFragment extends NewDynamicFragment {
    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getDynamicsFocusPage(startId, endId);
    }

    @Override
    protected void onRequestOver() {
        super.onRequestOver();
        // Only a refresh with at least one item updates the stored id; load-more results and empty
        // refreshes leave it unchanged.
        if (isRefreshRequest() && refreshAndLoadViewModel.getSize() > 0) {
            String startId = refreshAndLoadViewModel.getItem(0).getDataId();
            CommonPreference.setPublicStartId(startId);
        }
    }
}
