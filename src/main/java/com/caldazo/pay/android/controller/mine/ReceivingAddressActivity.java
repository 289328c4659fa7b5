/*
 * Lists the user's saved addresses from the server and lets the user set a default, edit, delete
 * or add one. In select mode, opened with "selectAddress" true, it also returns a chosen address.
 * Every change reloads the whole list: after setting a default, after a delete, and whenever a
 * REFRESH_ADRESS bus event arrives. The chosen address is kept in mSelectedAddress, seeded from
 * the "address" extra, re-pointed to the fresh copy on each reload and cleared if deleted.
 * onBackPressed, reached from the title bar and from tapping an item, hands it back with result
 * code 2001.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.ActivityReceivingAddressBinding;
import com.caldazo.pay.android.databinding.RecyclerItemReceiveAddressBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivingAddressActivity extends BaseDataBindingActivity<ActivityReceivingAddressBinding> implements RxEventAcceptor {
    /**
     * Created in setWidgets and used in reqListAddress's success path, so setWidgets must have run
     * before the first list response arrives.
     */
    private DataBindingRecyclerAdapter<MerchantAddress> mAdapter;
    /**
     * True only when the caller passes "selectAddress"; otherwise item taps do nothing and going
     * back sets no result.
     */
    private boolean isSelectAddress;
    /**
     * Can be null: when the caller passes no address, and after the chosen address is deleted.
     */
    private MerchantAddress mSelectedAddress;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    @RxEventAccept(RxEventType.REFRESH_ADRESS)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // Acts only on REFRESH_ADRESS, which reloads the list from the server; any other type is
        // ignored.
        switch (rxEvent.getType()){
            case REFRESH_ADRESS:
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller's current choice, kept as passed until a reload finds a row with the same id.
        mSelectedAddress = (MerchantAddress) getIntent().getSerializableExtra("address");
        isSelectAddress = getIntent().getBooleanExtra("selectAddress",false);
        refreshList();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<MerchantAddress>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, MerchantAddress item) {
                RecyclerItemReceiveAddressBinding dataBinding = (RecyclerItemReceiveAddressBinding) holder.getDataBinding();
                dataBinding.setAddress(item);
                dataBinding.setIsInList(true);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In select mode a tap records this row's address and leaves through
                        // onBackPressed, which returns it; outside select mode the tap is ignored.
                        if (isSelectAddress) {
                            mSelectedAddress = item;
                            onBackPressed();
                        }
                    }
                });
                holder.setOnViewClickListener(R.id.default_address_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends "1" with this id to updateAddress and reloads the list on success;
                        // this request shows no progress dialog and no failure message.
                        setDefaultAddress(item.getId());
                    }
                });
                holder.setOnViewClickListener(R.id.edit_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the manage screen with this row's address.
                        ReceivingAddressManageActivity.openRreceivingAddressActivity(mContext,item);
                    }
                });
                holder.setOnViewClickListener(R.id.delete_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The delete request is sent only after the user confirms in the dialog;
                        // cancelling leaves everything as it was.
                        new ConfirmCancelDialog(ReceivingAddressActivity.this)
                                .msgI18nCode("2393")
                                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmCancelDialog dialog) {
                                        reqDeleteAddress(item.getId());
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, MerchantAddress merchantAddress) {
                return R.layout.recycler_item_receive_address;
            }
        };
        //  设置列表适配器
        RecyclerView recyclerView = this.mDataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Lets the list measure itself to fit its rows.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(10)
        );
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The single entry point for reloads, used by initData, the bus event, and the success paths
     * of set-default and delete.
     */
    private void refreshList(){
        reqListAddress();
    }

    private void reqListAddress() {
        RetrofitClient.getApiService()
            .listAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<List<MerchantAddress>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The progress dialog shown here is dismissed in onFinally, whatever the
                    // outcome.
                    showProgress();
                }

                @Override
                public void onFinally() {
                    super.onFinally();
                    dismissProgress();
                }

                @Override
                public void onSuccess(List<MerchantAddress> list) {
                    super.onSuccess(list);
                    mAdapter.refresh(list);
                    // Worked example: the caller passed an address with id "7". After the reload
                    // the loop finds the row whose id is "7" and points mSelectedAddress at that
                    // fresh object, so going back returns the server's current copy. If no id
                    // matches, the old object stays.
                    if (isSelectAddress && mSelectedAddress!=null) {
                        for (MerchantAddress address : list) {
                            if (address.getId().equals(mSelectedAddress.getId())){
                                mSelectedAddress = address;
                                break;
                            }
                        }
                    }
                }
            });
    }

    private void setDefaultAddress(String id){
        RetrofitClient.getApiService()
                .updateAddress(id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        refreshList();
                    }
                });
    }

    private void reqDeleteAddress(final String id) {
        RetrofitClient.getApiService()
                .deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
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
                    public void onSuccess(String msg,Object obj) {
                        super.onSuccess(msg,obj);
                        OnlyToast.show(msg);
                        if (isSelectAddress&&mSelectedAddress!=null) {
                            if (id.equals(mSelectedAddress.getId())){
                                mSelectedAddress = null;
                            }
                        }
                        refreshList();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    @BindClick({R.id.title_bar_left_view,R.id.address_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.address_tv:
                // Opens the manage screen with no address.
                ReceivingAddressManageActivity.openRreceivingAddressActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screen without extras, so isSelectAddress stays false and there is no preselected
     * address: the list can be managed but returns nothing.
     */
    public static void openRreceivingAddressActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ReceivingAddressActivity.class));
    }

    @Override
    public void onBackPressed() {
        // A result is set only in select mode; "address" may be null when nothing was chosen or
        // the choice was deleted, and callers receive code 2001 rather than RESULT_OK.
        if (isSelectAddress) {
            Intent intent = new Intent();
            intent.putExtra("address",mSelectedAddress);
            setResult(2001,intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }
}
