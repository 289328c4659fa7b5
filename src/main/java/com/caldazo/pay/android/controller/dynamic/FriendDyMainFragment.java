/*
 * Shows the friends' dynamic feed on top of BaseDynamicFragment as one list whose rows are, in
 * adapter order, a header with the user's avatar and cover, an unread-notice row, the dynamics,
 * and a loading footer. Each network load requests the friends page and also queries unread
 * dynamic messages. The notice row gets data only when the server reports notices. Tapping the
 * notice opens MessageListActivity and clears the row, and tapping a dynamic opens its detail
 * screen. After a refresh, the first item's data id is saved to CommonPreference.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.adapter.SingleViewModle;
import com.caldazo.pay.android.adapter.ViewModle;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.chat.ImActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vm.DynamicVm;
import com.caldazo.pay.android.databinding.LayoutDyNoticeBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @des 动态为主界面
 */
public class FriendDyMainFragment extends BaseDynamicFragment {


    /**
     * Backs the notice row; the fragment passes null to setData to drop the notice.
     */
    private NoticeVm noticeVm = new NoticeVm();


    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerview.setBackgroundColor(Color.WHITE);

        // Gives the header model a placeholder object so it has something to bind; bindData reads
        // avatar and cover from UserCenter and ignores this object.
        headViewModel.setData(new Object());

        noticeVm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DyNoticeBean>() {
            @Override
            public void onModleItemClick(DyNoticeBean dyNoticeBean, int position, int type) {
                // A null bean becomes an empty message list. The notice is cleared after the jump
                // and only comes back on the next unread query.
                ArrayList messageList = dyNoticeBean != null ? dyNoticeBean.getMessageList() : new ArrayList<>();
                MessageListActivity.jump(getActivity(), "1", messageList);
                noticeVm.setData(null);
            }
        });
    }

    @Override
    protected DynamicVm createRefreshAndLoadableViewModel() {
        DynamicVm dynamicVm = super.createRefreshAndLoadableViewModel().setViewMode(2, false);
        dynamicVm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DynamicBean>() {
            @Override
            public void onModleItemClick(DynamicBean dynamicBean, int position, int type) {
                // Opens the detail screen by the tapped item's dynamic id, with true as the third
                // argument.
                DynamicDetailActivity.jump(getActivity(), dynamicBean.getDynamicId(), true);
            }
        });
        return dynamicVm;
    }

    @Override
    protected Observable<Resp<List<DynamicBean>>> createReqeust(String startId, String endId) {
        // startId and endId are passed unchanged to the friends-page endpoint, which supplies each
        // page the base class loads.
        return RetrofitClient.getApiService().getDynamicsFriendsPage(startId, endId);
    }

    @Override
    protected RecyclerViewAdapter createAdapter(DynamicVm dynamicVm, LodingFooterViewModel lodingFooterViewModel) {
        // The order of the view models here sets the order of the rows: header, notice, dynamics,
        // footer.
        return new RecyclerViewAdapter(headViewModel, noticeVm, dynamicVm, lodingFooterViewModel);
    }

    /**
     * Each call also refreshes the unread notice, alongside the feed request made by the base
     * class.
     */
    @Override
    protected synchronized void loadDataFromNet() {
        super.loadDataFromNet();
        queryDynamicMessageUnread();
    }

    private void queryDynamicMessageUnread() {
        RetrofitClient.getApiService().queryDynamicMessageUnread("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new SimpleSubscriber<DyNoticeBean>() {
                    @Override
                    public void onSuccess(DyNoticeBean dyNoticeBean) {
                        super.onSuccess(dyNoticeBean);
                        // A null bean gets null in either branch, so in effect the notice row gets
                        // data only when haveNotice() is true.
                        if (dyNoticeBean == null || dyNoticeBean.haveNotice()) {
                            noticeVm.setData(dyNoticeBean);
                        } else {
                            noticeVm.setData(null);
                        }
                    }
                });
    }

    private SingleViewModle headViewModel = new SingleViewModle() {

        @Override
        public int getLayoutId(int itemType) {
            return R.layout.vh_friend_dy_head;
        }

        @Override
        public void bindData(BaseViewHolder holder, Object data, int position, int itemType) {
            // The cover's height is half the screen width, which gives it a 2:1 aspect whatever
            // the device.
            int width = DensityUtils.getScreenWidth() / 2;
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
            holder.setImageView(R.id.iv_main_head_bg).setLayoutParams(layoutParams);
            holder
                    .setImageUrl(R.id.ivUserHead, UserCenter.getUserAvater())
                    .setImageUrl(R.id.iv_main_head_bg, UserCenter.getUserCover())
                    .setOnClickListner(R.id.ivUserHead, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MimePhotoActivity.jump(FriendDyMainFragment.this.getActivity());
                        }
                    })
                    .setOnClickListner(R.id.iv_main_head_bg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ImActivity) FriendDyMainFragment.this.getActivity()).showSelectPhotoDialog();
                        }
                    })

            ;
        }
    };

    /**
     * Binds the single notice bean into layout_dy_notice through data binding, using one view
     * type, 0.
     */
    static class NoticeVm extends ViewModle<DyNoticeBean> {
        @Override
        public BaseViewHolder<DyNoticeBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutDyNoticeBinding layoutDyNoticeBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_dy_notice, parent, false);
            return new BaseDataBingViewHolder<LayoutDyNoticeBinding, DyNoticeBean>(layoutDyNoticeBinding) {
                @Override
                protected void onBindData(DyNoticeBean dyNoticeBean, int position, int type) {
                    mDataBinding.setDyNoticeBean(dyNoticeBean);
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    /**
     * Rebinds the header row at position 0 so it picks up the current avatar and cover from
     * UserCenter.
     */
    public void updateCover() {
        headViewModel.notifyItemChanged(0);
    }

    @Override
    protected void onRequestOver() {
        super.onRequestOver();
        // Only after a refresh that returned items is the newest item's data id stored as the
        // private start id.
        if (isRefreshRequest()) {
            if (refreshAndLoadViewModel.getSize() > 0) {
                CommonPreference.setPrivateStartId(refreshAndLoadViewModel.getItem(0).getDataId());
            }
        }
    }

}
