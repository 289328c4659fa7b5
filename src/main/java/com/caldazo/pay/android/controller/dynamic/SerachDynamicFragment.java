/*
 * Runs dynamic searches as a paged list: serachDy stores the query in params and forces a reset
 * refresh, and createReqeust sends that query with the start and end ids to the search-by-title
 * endpoint. Tapping a result opens its detail screen.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.text.TextUtils;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.Observable;

public class SerachDynamicFragment extends BaseDynamicFragment {

    /**
     * The last accepted query; it is null until serachDy is first called with non-empty text.
     */
    private String params;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerview.setBackgroundColor(getResources().getColor(R.color.gray_ededed));
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        DynamicVm vm = super.createRefreshAndLoadableViewModel()
                .setViewMode(0, false);
        vm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean bean, int position, int viewType) {
                DynamicDetailActivity.jump(getActivity(), bean.getDynamicId(), false);
            }
        });
        return vm;
    }


    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().searchDynamicsByTitle(startId, endId, params);
    }


    public void serachDy(String params) {
        if (TextUtils.isEmpty(params)) {
            OnlyToast.show(I18nPreference.getText("1926"));
            return;
        }
        // params is set before fouceRefreshResetData so that any request createReqeust builds
        // during the refresh carries the new query.
        this.params = params;
        fouceRefreshResetData();
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected boolean isRefreshResetRequest() {
        return true;
    }
}
