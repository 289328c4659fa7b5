package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.os.Bundle;

import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.controller.dynamic.vp.IDynamicContact;

import java.util.List;

import rx.Observable;

public class BaseDynamicFragment extends BaseRefresLoadFragment<Resp<List<DynamicBean>>,
        DynamicVm, DynamicBean> implements IDynamicContact.IView {


    protected DynamicPrsenter prsenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prsenter = new DynamicPrsenter(this);
    }


    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        return new DynamicVm(prsenter);
    }

    @Override
    protected RecyclerViewAdapter createAdapter(DynamicVm refreshAndLoadViewModel,
                                                LodingFooterViewModel lodingFooterViewModel) {
        return new RecyclerViewAdapter(refreshAndLoadViewModel, lodingFooterViewModel);
    }

    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        return RetrofitClient.getApiService().getDynamicsNewPage(startId, endId);
    }


    @Override
    public Context getDialogContext() {
        return getActivity();
    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void praiseOrSuccess(DynamicBean dynamicBean, int position) {
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        DynamicBean bean = refreshAndLoadViewModel.getItem(position);
        if (bean == null) {
            return;
        }
        bean.updatePraise(dynamicBean);
        refreshAndLoadViewModel.notifyItemChanged(position, bean);
    }

    /**
     * 评论
     *
     * @param position
     */
    @Override
    public void commentSuccess(DynamicBean discussionListBean, int position) {
        if (discussionListBean == null) {
            return;
        }
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        DynamicBean bean = refreshAndLoadViewModel.getItem(position);
        if (bean == null) {
            return;
        }
        bean.updateComment(discussionListBean);
        refreshAndLoadViewModel.notifyItemChanged(position, bean);

    }

    /**
     * 打赏
     *
     * @param position
     */
    @Override
    public void gratuitySuccess(int position) {
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        DynamicBean bean = refreshAndLoadViewModel.getItem(position);
        if (bean == null) {
            return;
        }
        bean.updateGratuity();
        refreshAndLoadViewModel.notifyItemChanged(position, bean);

    }

    /**
     * 删除评论
     *
     * @param position
     */
    @Override
    public void deleteCommentSuccess(String id, int position) {
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        DynamicBean bean = refreshAndLoadViewModel.getItem(position);
        if (bean == null) {
            return;
        }
        if (bean.updateComment(id)) {
            refreshAndLoadViewModel.notifyItemChanged(position, bean);
        }

    }

    /**
     * 删除动态
     *
     * @param position
     */
    @Override
    public void deleteDynamicSuccess(int position) {
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        refreshAndLoadViewModel.remove(position);

    }

    @Override
    public void followUser(String isFocus, int position) {
        if (position < 0 || position >= refreshAndLoadViewModel.getSize()) {
            return;
        }
        DynamicBean bean = refreshAndLoadViewModel.getItem(position);
        if (bean == null) {
            return;
        }
        bean.setIsFocus(isFocus);
        refreshAndLoadViewModel.notifyItemChanged(position);
    }

    @Override
    protected boolean isRefreshResetRequest() {
        return true;
    }

    public void commentDynamics(String dynamicId, String replyCustomerId, String replyCustomerName, String content, int position) {
        prsenter.commentDynamics(dynamicId, replyCustomerId, replyCustomerName, content, position);
    }

}
