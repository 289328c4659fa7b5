/*
 * Lists the stores the logged-in member has published and lets them open one, publish a new one,
 * or start a live stream for one. The list loads on initData, on pull to refresh, and on the
 * publish-list refresh and login success events. Every one of these goes through refreshList,
 * which requests only when the login check passes. Each loaded store gets a distance string
 * computed from the app's current location before the adapter is refreshed, and an empty list
 * shows a message instead. The fragment also sets the share result listener on OneKeyShare and
 * forwards activity results to it, so share outcomes produce localized toasts.
 */
package com.caldazo.pay.android.controller.region;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.databinding.FragmentRegionMineBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ToolUtils;
import com.talrirel.view.TopBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyStoreFragment extends BaseDataBindingFragment<FragmentRegionMineBinding>
        implements View.OnClickListener, AdapterView.OnItemClickListener, RxEventAcceptor {
    /**
     * Adapter in type 1 mode. Its edit and share click listeners are this fragment, whose onClick
     * reads the row position from the clicked view's tag.
     */
    private RegionAdapter adapter;
    /**
     * Initial empty list the adapter is built with; each successful response replaces it.
     */
    private List<ProduceInfo> mProduceInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_region_mine;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // A single action menu, so the callback does not check which action was tapped.
        TopBar.ActionMenu[] actionMenus = {new TopBar.ActionMenu("publish", "『2267』", Color.parseColor("#353535"), 0)};
        mDataBinding.topBar.setActionMenus(actionMenus, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // Publishing requires login; the check runs before the publish screen opens.
                if (ClickChecker.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), PublishProduceActivity.class);
                    startActivity(intent);
                }
                return null;
            }

        });

        adapter = new RegionAdapter(getActivity(), mProduceInfoList);
        adapter.setType(1);
        mDataBinding.listView.setAdapter(adapter);

        mDataBinding.listView.setOnItemClickListener(this);
        adapter.setEditOnClicLisenter(this);
        adapter.setShareOnClickLister(this);

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            // Load more does nothing beyond the base call, because the request takes no paging
            // arguments and returns the whole list.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Set through a static call on OneKeyShare; each share outcome shows its own localized
        // toast.
        OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
            @Override
            public void onShareSuccess(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2499"));
            }

            @Override
            public void onShareFail(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2500"));
            }

            @Override
            public void onShareCancel(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2498"));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so OneKeyShare can complete share flows that return through an activity
        // result.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row opens the publish screen with the store passed as the ProduceInfo extra.
        ProduceInfo produceInfo = (ProduceInfo) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), PublishProduceActivity.class);
        intent.putExtra("ProduceInfo", produceInfo);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The position comes from the view's tag, so this handler expects every clicked view to
        // carry an Integer tag.
        int position = (Integer) v.getTag();
        final ProduceInfo info = (ProduceInfo) adapter.getItem(position);
        switch (v.getId()) {
            // Only the live icon is handled. After confirmation it opens live settings with the
            // store id as merchantId and merchantLive as the type.
            case R.id.item_live_iv:
                new ConfirmCancelDialog(getActivity()).msgI18nCode("2801").confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        Intent intent = new Intent(getActivity(), LiveSettingActivity.class);
                        intent.putExtra("merchantId",info.getId());
                        intent.putExtra("type","merchantLive");
                        startActivity(intent);
                    }
                }).show();
        }
    }

    private void refreshList() {
        // Every load path goes through here, so no request is made while the login check fails.
        if (ClickChecker.checkLogin(getActivity())) {
            reqSelectMchListByMemberId();
        }
    }

    private void reqSelectMchListByMemberId() {
        // Progress shown here is dismissed in onFinally.
        showProgress();
        RetrofitClient.getApiService().selectMchListByMemberId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> data) {
                        super.onSuccess(data);
                        DecimalFormat decimalFormat = new DecimalFormat();

                        //此处为当前位置
                        LatLng latLng = new LatLng(GPApplication.shareInstance().aMapLocation.getLatitude(),
                                GPApplication.shareInstance().aMapLocation.getLongitude());

                        for (ProduceInfo info : data) {
                            String latitude = info.latitude;//纬度
                            String longitude = info.longitude;//经度

                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                // Distance from the current location to the store comes from
                                // ToolUtils. Stores with a blank latitude or longitude keep their
                                // distance field untouched.
                                double distance = ToolUtils.getDistance(latLng, new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                                // Distances of 1000 and over are shown in kilometres and shorter
                                // ones as whole metres. For example, 2345.6 becomes 2.35 Km and
                                // 512.4 becomes 512 m.
                                if (distance >= 1000) {
                                    decimalFormat.applyPattern("0.00 Km");
                                    info.distance = decimalFormat.format(distance / 1000);
                                } else {
                                    decimalFormat.applyPattern("0 m");
                                    info.distance = decimalFormat.format(distance);
                                }

                            }
                        }

                        // The field is swapped for the response list, and the adapter is refreshed
                        // with that list.
                        mProduceInfoList = data;
                        showProgress();
                        adapter.refresh(mProduceInfoList);
                        dismissProgress();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure the adapter is refreshed with null; onFinally's count check
                        // then decides whether the empty message shows.
                        adapter.refresh(null);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Ends the pull-to-refresh state after every load, including loads that
                        // were not started by a pull.
                        mDataBinding.refreshLayout.finishRefreshing();
                        // The empty-state message appears whenever the adapter has no rows after a
                        // load, and it is hidden otherwise.
                        if (adapter.getCount() == 0) {
                            mDataBinding.showMsgTv.setVisibility(View.VISIBLE);
                            mDataBinding.showMsgTv.setText(I18nPreference.getText("2800"));
                        } else {
                            mDataBinding.showMsgTv.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    @RxEventAccept({RxEventType.REFRESH_PUBLIST_PRODUCT_LIST
            , RxEventType.LOGIN_SUCCESS})
    public void onAcceptRxEvent(RxEvent event) {
        // Both events reload the same list, and refreshList still applies the login check.
        switch (event.getType()) {
            case REFRESH_PUBLIST_PRODUCT_LIST:
                refreshList();
                break;
            case LOGIN_SUCCESS:
                refreshList();
                break;
        }
    }
}
