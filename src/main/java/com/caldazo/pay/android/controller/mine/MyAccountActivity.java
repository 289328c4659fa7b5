/*
 * Lists the user's saved bank accounts and lets them edit, delete or add one, or pick one when
 * opened for withdrawal. The list loads from initData, pull-to-refresh, onNewIntent and after each
 * successful delete, and each result replaces the adapter's data. Tapping a row either posts
 * SELECT_MEMBER_ENTITY and closes the screen (withdraw mode) or opens an add-account form in
 * "update" mode. A long press asks before deleting. A SELECT_AREA event opens an add form chosen
 * by the selected nation's id.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.ActivityMyAccountBinding;
import com.caldazo.pay.android.databinding.ItemMyAccountBinding;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PackageName : com.caldazo.pay.android.controller.mine
 */
public class MyAccountActivity extends BaseDataBindingActivity<ActivityMyAccountBinding>
        implements ClickBinder, RxEventAcceptor {

    /**
     * Created once in setWidgets and reused; each load swaps in new data through refresh.
     */
    private DataBindingRecyclerAdapter<MemberEntity> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the original intent here because setIntent is not called, so
        // isWinthdraw keeps reflecting the launch intent.
        refreshList();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        mAdapter = new DataBindingRecyclerAdapter<MemberEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder,
                                    final int viewType, final int position, final MemberEntity item) {
                ItemMyAccountBinding dataBinding = (ItemMyAccountBinding) holder.getDataBinding();
                // Cycles the row color through three values; for example, position 4 gives 4 % 3 =
                // 1.
                dataBinding.setColorIndex(position % 3);
                dataBinding.setAccount(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBankItemClick(item);
                    }
                });
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        deleteBank(item);
                        // Returning true consumes the long press, so a tap is not also delivered
                        // for the same gesture.
                        return true;
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, MemberEntity memberEntity) {
                return R.layout.item_my_account;
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 10dp gap between rows.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));
        mDataBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // The result is handed to mAdapter, so this relies on setWidgets having created the
        // adapter before any response arrives.
        refreshList();
    }

    private boolean isWinthdraw() {
        // True only when the "winthdraw" extra is exactly "winthdraw"; a missing extra gives
        // false, because equals is called on the literal.
        return "winthdraw".equals(getIntent().getStringExtra("winthdraw"));
    }

    private void onBankItemClick(MemberEntity entity) {
        if (isWinthdraw()) {
            // In withdraw mode the chosen account goes back through RxBus rather than a result
            // intent, and the screen closes.
            RxBus.get().post(new RxEvent(RxEventType.SELECT_MEMBER_ENTITY, entity));
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("bankInfo", entity);
            intent.putExtra("type", "update");
            // Type "1" opens the domestic form; any other value, including null, opens the
            // overseas form.
            if ("1".equals(entity.getType())) {
                intent.setClass(this, AddDomesticAccountActivity.class);
            } else {
                intent.setClass(this, AddOverseasAccountActivity.class);
            }
            startActivity(intent);
        }
    }

    private void deleteBank(final MemberEntity bank) {
        new EasyDialog(this)
                .setTitle("确定要删除吗?")
                .setConfirm("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Concatenating with an empty string turns the id into the String the
                        // delete request takes.
                        reqDeleteBankInfo(bank.getId() + "");
                        return null;
                    }
                })
                .show();
    }

    private void refreshList() {
        reqGetBankInfoList();
    }

    private void reqGetBankInfoList() {
        showProgress();
        RetrofitClient.getApiService().getBankInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<MemberEntity>>() {
                    @Override
                    public void onSuccess(List<MemberEntity> memberEntityList) {
                        super.onSuccess(memberEntityList);
                        mAdapter.refresh(memberEntityList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Failure shows the server message, and the previous list stays in place.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // The pull indicator stops after both success and failure.
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

    private void reqDeleteBankInfo(String memberId) {
        showProgress();
        RetrofitClient.getApiService().deleteBankInfo(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // Reloads after a delete so the removed account drops out of the list.
                        refreshList();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.add_account_btn})
    public void onClickView(android.view.View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.add_account_btn:
                // The add button goes straight to the domestic form in "add" mode, with no nation
                // info attached.
                openAddDomesticAccountActivity();
                break;
            default:
                break;
        }
    }

    @Override
    @RxEventAccept(RxEventType.SELECT_AREA)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case SELECT_AREA:
                openAddActivity((NationInfo) rxEvent.getData());
                break;
            default:
                break;
        }
    }

    private void openAddActivity(NationInfo nationInfo) {
        Intent intent = new Intent();
        intent.putExtra("info", nationInfo);
        intent.putExtra("type", "add");
        // Nation id "11275" selects the domestic form; every other id selects the overseas form,
        // and both get the NationInfo as "info".
        if ("11275".equals(nationInfo.nationId)) {
            intent.setClass(this, AddDomesticAccountActivity.class);
        } else {
            intent.setClass(this, AddOverseasAccountActivity.class);
        }
        startActivity(intent);
    }

    private void openAddDomesticAccountActivity() {
        Intent intent = new Intent();
        intent.putExtra("type", "add");
        intent.setClass(this, AddDomesticAccountActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }
}
