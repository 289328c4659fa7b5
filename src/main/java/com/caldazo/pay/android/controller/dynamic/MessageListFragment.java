/*
 * Lists dynamic notices of one type with refresh and load-more paging supplied by
 * BaseRefresLoadFragment, using NoticeVm as the view model and DyNotice as the item. getInstance
 * packs the type and an optional prefetched list into the arguments, onCreate unpacks them, and
 * createRefreshAndLoadableViewModel seeds the view model with that list, while isAutoRefresh
 * reports true only while the view model is empty. Tapping a notice opens its dynamic; a long
 * press asks for confirmation and deletes that one notice on the server and then locally, while
 * deleteAll does the same for the whole list.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.adapter.ViewModle;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.dynamic.bean.DyNotice;
import com.caldazo.pay.android.databinding.VhItemDyNoticeBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListFragment extends BaseRefresLoadFragment<Resp<List<DyNotice>>, MessageListFragment.NoticeVm, DyNotice> {
    private String type;
    /**
     * May be null when the host was started without a prefetched list.
     */
    private ArrayList<DyNotice> dyNotices;

    public static MessageListFragment getInstance(String type, ArrayList<DyNotice> messageList) {
        MessageListFragment messageListFragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putParcelableArrayList("dyNotices", messageList);
        messageListFragment.setArguments(args);
        return messageListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to "0" when the argument is absent or null.
        type = getArguments().getString("type", "0");
        dyNotices = getArguments().getParcelableArrayList("dyNotices");
    }

    @Override
    protected NoticeVm createRefreshAndLoadableViewModel() {
        NoticeVm vm = new NoticeVm();
        // The prefetched list from the arguments becomes the view model's data.
        vm.setDataList(dyNotices);
        // A non-empty seed list sets the loading footer to state 7 here; an empty one leaves the
        // footer untouched.
        if(vm.getSize()>0)
            lodingFooterViewModel.setState(7);
        vm.setOnModleItemClickLisenter(new OnModleItemClickLisenter<DyNotice>() {
            @Override
            public void onModleItemClick(DyNotice data, int modelPosition, int viewType) {
                // Notices of type "1" open the detail screen with true as the third argument,
                // every other type with false.
                DynamicDetailActivity.jump(getActivity(),data.getDynamicId(),TextUtils.equals(type,"1"));
            }
        });
        return vm;
    }

    @Override
    protected RecyclerViewAdapter createAdapter(NoticeVm dtqVm, LodingFooterViewModel lodingFooterViewModel) {
        return new RecyclerViewAdapter(dtqVm, lodingFooterViewModel);
    }

    @Override
    protected Observable<Resp<List<DyNotice>>> createReqeust(String startId, String endId) {
        // startId is not sent; the server pages this type's notices from endId.
        return RetrofitClient.getApiService().queryDynamicMessage(type, endId);
    }

    @Override
    protected boolean isAutoRefresh() {
        // For example, three prefetched notices give size 3 and so false; with zero items it
        // returns true.
        return refreshAndLoadViewModel.getSize()==0;
    }

    class NoticeVm extends ViewModle<DyNotice> {

        @Override
        public BaseViewHolder<DyNotice> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates vh_item_dy_notice without attaching it to the parent; the holder
            // binds the notice and installs the long-press delete.
            VhItemDyNoticeBinding binding = DataBindingUtil.inflate(mInflater, R.layout.vh_item_dy_notice, parent, false);
            return new BaseDataBingViewHolder<VhItemDyNoticeBinding, DyNotice>(binding){
                @Override
                protected void onBindData(final DyNotice dyNotice, final int dataPosition, int viewType) {
                    mDataBinding.setDyNotice(dyNotice);
                    mDataBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showSureDialog(I18nPreference.getText("2706", "确定删除"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // dataPosition is the position captured at bind time, and it
                                    // is the index removed locally once the server confirms the
                                    // delete.
                                    clearDynamicMessage(dyNotice.getId(),dataPosition);
                                }
                            });
                            // Returning true consumes the long press.
                            return true;
                        }
                    });
                }
            }
            ;
        }

        @Override
        public int getItemViewType(int dateposition) {
            // All rows share view type 0.
            return 0;
        }


    }

    /**
     * The confirm listener is attached to the neutral button, and the negative button only
     * dismisses the dialog.
     */
    public void showSureDialog(String content, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(content)
                .setNeutralButton(I18nPreference.getText("1461", "确定"), listener)
                .setNegativeButton(I18nPreference.getText("1447", "取消"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Deletes one notice by id for this fragment's type; the local row is removed only in
     * onSuccess, so a failed request leaves the list unchanged.
     */
    public void clearDynamicMessage(String id,final int dataPosition) {
        RetrofitClient.getApiService().clearDynamicMessage(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress shown here is dismissed in onFinally.
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        refreshAndLoadViewModel.remove(dataPosition);
                    }
                });
    }

    private void clearDynamicMessage() {
        // This overload sends null in place of an id, and on success clears every item from the
        // local view model.
        RetrofitClient.getApiService().clearDynamicMessage(type, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        refreshAndLoadViewModel.clear();
                    }
                });
    }

    /**
     * Called from the host activity's title button; the server request starts before the dialog is
     * dismissed.
     */
    public void deleteAll() {
        showSureDialog(I18nPreference.getText("2706", "确定删除"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearDynamicMessage();
                dialog.dismiss();
            }
        });
    }


}
