/*
 * Home-page merchant-category strip: a horizontal list loaded from the server, with each item one
 * sixth of the screen wide. Icons are chosen by list position from MerchantType. Every attach to
 * the window sets the hint text and requests the list, and detaching cancels the pending request.
 * A LANGUAGE_CHANGED event repeats the attach step. Tapping an item opens ShopMainActivity with
 * that category's name, while the location icon and the hint text open it with no extra.
 */
package com.talrirel.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.utils.DensityUtils;
import com.talrirel.extension.android.view.__Kotlin_Ext_TextViewKt;
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter;
import com.talrirel.ui.base.layout.BaseFrameLayout;
import com.talrirel.ui.base.view.BaseTextView;
import com.talrirel.ui.main.type.MerchantType;
import com.talrirel.ui.shop.ShopMainActivity;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MerchantModuleView extends BaseFrameLayout implements ClickBinder, RxEventAcceptor {
    private KotlinRecyclerAdapter<SubConstant> mAdapter;
    /**
     * Holds only the latest request. reqTypeList cancels the previous one before starting another,
     * and onDetachedFromWindow cancels it.
     */
    private Subscription mSubscription;

    public MerchantModuleView(Context context) {
        this(context, null);
    }

    public MerchantModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getOnlyAddedViewId() {
        return com.global.pay.android.R.layout.view_merchant_module;
    }

    @Override
    public void initViews() {
        ((RecyclerView) findViewById(R.id.merchant_module_recycler_view))
                .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new KotlinRecyclerAdapter<SubConstant>() {
            @Override
            public int getItemLayoutId(int viewType, SubConstant item) {
                return com.global.pay.android.R.layout.recycler_item_merchant_module_type;
            }

            @Override
            public void convertView(View itemView, int viewType, int position, SubConstant item) {
                super.convertView(itemView, viewType, position, item);
                //宽度
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Integer sixth of the screen width: on a 1080-px screen each item is 180 px, so
                // about six fit before scrolling.
                layoutParams.width = DensityUtils.getScreenWidth() / 6;
                itemView.setLayoutParams(layoutParams);
                // The server's order must match MerchantType's declaration order. Items beyond
                // MerchantType's count show no icon.
                MerchantType[] merchantTypes = MerchantType.values();
                // Position 0 gets PURCHASE_AGENT's icon and position 15 gets OTHER's.
                int imgResId = position < merchantTypes.length ? merchantTypes[position].getImgResId() : 0;
                //商家类型图标
                ((ImageView) itemView.findViewById(R.id.merchant_type_item_image_iv)).setImageResource(imgResId);
                //商家类型名称
                ((TextView) itemView.findViewById(R.id.merchant_type_item_name_tv)).setText(item.getDictName());
            }
        };
        //设置监听事件
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new KotlinRecyclerAdapter.OnItemClickListener<SubConstant>() {
                @Override
                public void onItemClick(int position, SubConstant item) {
                    //进入商家界面
                    Intent intent = new Intent(getContext(), ShopMainActivity.class);
                    //商家类型
                    intent.putExtra("merchantType", item.getDictName());
                    getContext().startActivity(intent);
                }
            });
        }
        ((RecyclerView) findViewById(R.id.merchant_module_recycler_view))
                .setAdapter(mAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach reloads, which pairs with the cancel in onDetachedFromWindow.
        setI18nData();
    }

    private void setI18nData() {
        //模块查看更多文字描述国际化
        __Kotlin_Ext_TextViewKt.setI18nText((BaseTextView) findViewById(R.id.merchant_module_hint_tv)
                , "\u300e1823\u300f");
        reqTypeList();
    }

    /**
     * 获取商家类型数据
     */
    private void reqTypeList() {
        //加载数据
        if (mSubscription != null) mSubscription.unsubscribe();
        // Cancelling first means only the newest reply can refresh the adapter. The query passes
        // null and "product" as its two arguments.
        mSubscription = RetrofitClient.getApiService().selectSubConstantsListByCode(null, "product")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(List<SubConstant> subConstants) {
                        super.onSuccess(subConstants);
                        // A null list, a failure and an error all end in the same refresh call
                        // with CollectionsKt.emptyList().
                        if (subConstants != null) {
                            if (mAdapter != null) {
                                // A non-null list, even an empty one, replaces the items as is.
                                mAdapter.refresh(subConstants);
                            }
                        } else {
                            if (mAdapter != null) {
                                mAdapter.refresh(CollectionsKt.emptyList());
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        if (mAdapter != null) {
                            mAdapter.refresh(CollectionsKt.emptyList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mAdapter != null) {
                            mAdapter.refresh(CollectionsKt.emptyList());
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before super, so no late reply refreshes the adapter after the view leaves the
        // window.
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDetachedFromWindow();
    }

    @BindClick({com.global.pay.android.R.id.merchant_module_location_iv, com.global.pay.android.R.id.merchant_module_hint_tv})
    @Override
    public void onClickView(View view) {
        // A null view maps to id 0, which matches no case.
        switch (view != null ? view.getId() : 0) {
            case com.global.pay.android.R.id.merchant_module_location_iv:
                // Both ids open ShopMainActivity through AnkoInternals.internalStartActivity with no extras. Unlike item clicks,
                // no merchantType is passed.
                AnkoInternals.internalStartActivity(getContext(), ShopMainActivity.class, new Pair[0]);
                break;
            case com.global.pay.android.R.id.merchant_module_hint_tv:
                AnkoInternals.internalStartActivity(getContext(), ShopMainActivity.class, new Pair[0]);
                break;
        }
    }

    @RxEventAccept(RxEventType.LANGUAGE_CHANGED)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        RxEventType type = event != null ? event.getType() : null;
        // A null event or a null type returns early.
        if (type == null) return;
        switch (type) {
            case LANGUAGE_CHANGED:
                // Takes the same path as attach: relabel the hint and reload, cancelling any
                // pending request.
                setI18nData();
                break;
        }
    }
}
