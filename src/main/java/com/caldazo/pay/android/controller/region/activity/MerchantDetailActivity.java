/*
 * Shows one merchant's detail page and lets the user pick product quantities and postage counts
 * before buying. initData takes the merchant id either from a serialized ProduceInfo extra or from
 * a "merchantId" string extra, then reqSelectMchByMchId loads the full record into mProduceInfo.
 * On success it sets up the discount banner, fills the product list, loads images and comments
 * through fillData, and starts the live window when the merchant is live. Quantity and postage
 * clicks in product rows keep running totals in the data binding. Click handlers and bus events
 * for the page also work from mProduceInfo, so most of them need the first load to have finished.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.chat.SharedLocationActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.region.PublishCommentActivity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.controller.region.presenter.CommentPresenter;
import com.caldazo.pay.android.controller.region.purchase.PurchaseActivity;
import com.caldazo.pay.android.databinding.ActivityMerchantDetailBinding;
import com.caldazo.pay.android.databinding.ProductOrderItemBinding;
import com.caldazo.pay.android.databinding.RegionCommentItemBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.translate.TranslateUtil;
import com.caldazo.pay.android.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantDetailActivity
        extends BaseDataBindingActivity<ActivityMerchantDetailBinding>
        implements ClickBinder, RxEventAcceptor {
    /**
     * Launch extra, read only in initData for the id and the collect flag; everything else uses
     * the server-loaded mProduceInfo.
     */
    private ProduceInfo produceInfo;
    private DataBindingRecyclerAdapter<ProductEntity> mProductAdapter;
    /**
     * Merchant id used for the detail load and the collect request, whichever extra supplied it.
     */
    private String id;
    /**
     * String form of the collect state, sent with each collect request and flipped on success;
     * stays null when the screen was opened with only "merchantId".
     */
    private String collectFlag;
    /**
     * Null until the first detail load succeeds; product row binding reads postageCoefficient from
     * it, so the product list is refreshed only after this is assigned.
     */
    private ProduceInfo mProduceInfo;
    private DataBindingRecyclerAdapter<CommentInfo> mCommentAdapter;
    private CommentPresenter mCommentPresenter;
    /**
     * Becomes true when a quantity click changes a row and resets at the next row bind. That
     * rebind then does not reset its image flipper.
     */
    private boolean isFlag;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        MemberInfo userInfo = LoginPreference.getUserInfo();
        // Binds the logged-in user's admin flag into isShowDel, which the layout reads for the
        // delete control.
        mDataBinding.setIsShowDel(userInfo.isAdmin);
        mCommentPresenter = new CommentPresenter(this);
        mProductAdapter = new DataBindingRecyclerAdapter<ProductEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, ProductEntity item) {
                ProductOrderItemBinding dataBinding = (ProductOrderItemBinding) holder.getDataBinding();
                dataBinding.setProduct(item);
                float price = item.getPostage();
                // Per-parcel postage with the merchant's coefficient added: postage 5.0 and
                // coefficient 0.2 give 5.0 * 1.2 = 6.0. The click handlers below capture this
                // bind-time value.
                float postagePlus = price * (mProduceInfo.postageCoefficient + 1);
                // The postage controls are shown only for a positive amount; zero or a negative
                // result hides them.
                if (postagePlus > 0) {
                    dataBinding.layoutPostage.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.layoutPostage.setVisibility(View.GONE);
                }
                // Always two decimals, so 6.0 becomes "6.00" and 6.125 becomes "6.12" or "6.13"
                // depending on the format's rounding mode.
                dataBinding.setPostagePlus(new DecimalFormat("0.00").format(postagePlus));

                TranslateUtil.translasteInit(dataBinding.tvProductName);
                TranslateUtil.translasteInit(dataBinding.productDescTv);

                String productImg = item.productImg;
                // The pipe is escaped because split takes a regex; "a.jpg|b.jpg" yields two image
                // paths.
                final String[] images = productImg.split("\\|");

                // isFlag is one field shared by all rows and is cleared right after this check, so
                // only the first bind after a quantity click skips the reset.
                if (isFlag == false) {
                    dataBinding.imageFlipper.setData(images);
                }
                isFlag = false;

                holder.setOnViewClickListener(R.id.decrease_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //减商品数量。
                        int count = item.getCount();
                        // At zero the count and total stay as they are, but the selection flag
                        // below is still recomputed.
                        if (count > 0) {
                            isFlag = true;
                            item.setCount(count - 1);
                            // This rebind runs convertView again with isFlag set, so the row shows
                            // the new count.
                            notifyItemChanged(position, item);

                            // The total moves by one unit price per click: a total of 30.0 and a
                            // price of "12.5" give 17.5. The price string must parse as a float or
                            // parseFloat throws.
                            float total = mDataBinding.getTotal();
                            float productPrice = Float.parseFloat(item.getProductPrice());
                            mDataBinding.setTotal(total - productPrice);
                            //是否显示折扣描述信息
                            if (!TextUtils.isEmpty(mProduceInfo.getDiscount())) {
                                float discount = Float.parseFloat(mProduceInfo.getDiscount());
                                //大于0，小于10折才显示折扣描述
                                if (discount > 0 && discount < 10) {
                                    mDataBinding.setIsShowDiscountMsg(true);
                                    mDataBinding.setDiscount(discount);
                                } else {
                                    mDataBinding.setIsShowDiscountMsg(false);
                                }
                            }
                        }
                        // Recomputed after every decrease, so the flag turns false once the last
                        // selected product returns to zero.
                        setHasSelectProducts();
                    }
                });
                holder.setOnViewClickListener(R.id.increase_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //有库存需要判断
                        if (item.needStock == 1) {
                            if ((item.getCount() + 1) > item.stock) {
                                OnlyToast.showI18nText("2187");
                                return;
                            }
                        }
                        // Set before notifyItemChanged so the rebind it triggers does not reset
                        // the image flipper.
                        isFlag = true;
                        item.setCount(item.getCount() + 1);
                        notifyItemChanged(position, item);
                        float total = mDataBinding.getTotal();
                        float productPrice = Float.parseFloat(item.getProductPrice());
                        // Adds one unit price, for example 17.5 + 12.5 = 30.0; each click adds its
                        // own float step, so small rounding errors can build up.
                        mDataBinding.setTotal(total + productPrice);

                        //是否显示折扣描述信息
                        if (!TextUtils.isEmpty(mProduceInfo.getDiscount())) {
                            float discount = Float.parseFloat(mProduceInfo.getDiscount());
                            //大于0，小于10折才显示折扣描述
                            if (discount > 0 && discount < 10) {
                                mDataBinding.setIsShowDiscountMsg(true);
                                mDataBinding.setDiscount(discount);
                            } else {
                                mDataBinding.setIsShowDiscountMsg(false);
                            }
                        }
                        setHasSelectProducts();
                    }
                });
                holder.setOnViewClickListener(R.id.postage_count_decrease_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //快递数
                        int postageNum = item.getPostageNum();
                        if (postageNum > 0) {
                            item.setPostageNum(--postageNum);
                            notifyItemChanged(position, item);
                            float total = mDataBinding.getPostageTotal();
                            // Subtracts the postagePlus captured when the row was last bound, so
                            // each parcel adds and removes the same amount.
                            mDataBinding.setPostageTotal(total - postagePlus);
                        }
                    }
                });
                holder.setOnViewClickListener(R.id.postage_count_increase_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the product count, the postage count has no upper limit and no
                        // stock check.
                        item.setPostageNum(item.getPostageNum() + 1);
                        //更新快递count
                        notifyItemChanged(position, item);
                        float total = mDataBinding.getPostageTotal();
                        mDataBinding.setPostageTotal(total + postagePlus);
                    }
                });

                holder.setOnViewClickListener(R.id.product_desc_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开商品描数页
                        openProductDescActivity(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, ProductEntity item) {
                return R.layout.product_order_item;
            }
        };
        // Vertical list; the item layout comes from getItemLayoutId.
        mDataBinding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.productRecyclerView.setAdapter(mProductAdapter);

        mCommentAdapter = new DataBindingRecyclerAdapter<CommentInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final CommentInfo item) {
                RegionCommentItemBinding dataBinding = (RegionCommentItemBinding) holder.getDataBinding();

                dataBinding.setComment(item);

                // The presenter fills the comment's nested image list for this row.
                mCommentPresenter.convertCommentImages(dataBinding.recyclerView, item);

                //打开评论详情
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentDetailActivity(item);
                    }
                });

                //赞赏评论
                holder.setOnViewClickListener(R.id.appreciate_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Appreciation and praise go through checkLogin first; when it returns
                        // false the presenter is not called.
                        if (ClickChecker.checkLogin(MerchantDetailActivity.this)) {
                            mCommentPresenter.appreciate(item);
                        }

                    }
                });
                //打赏记录
                holder.setOnViewClickListener(R.id.gratuity_detail_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMerchantGratuityListActivity(MerchantDetailActivity.this, item);

                    }
                });
                //点赞
                holder.setOnViewClickListener(R.id.praise_count_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickChecker.checkLogin(MerchantDetailActivity.this)) {
                            mCommentPresenter.dealPraise(item);
                        }
                    }
                });
                //点赞列表
                holder.setOnViewClickListener(R.id.list_of_points_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMerchantPraiseListActivity(MerchantDetailActivity.this, item);
                    }
                });

                // Same cast as at the top of this method, repeated to pass the comment text view
                // to the translate setup.
                TranslateUtil.translasteInit(((RegionCommentItemBinding) holder.getDataBinding()).tvComment);

            }

            @Override
            public int getItemLayoutId(int viewType, CommentInfo item) {
                return R.layout.region_comment_item;
            }
        };

        mDataBinding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A 1dp divider in colour f0f0f0f between comments.
        CommonItemDecoration commentItemDecoration = new CommonItemDecoration().dpSize(1).color(getResources().getColor(R.color.f0f0f0f));
        mDataBinding.commentRecyclerView.addItemDecoration(commentItemDecoration);
        mDataBinding.commentRecyclerView.setAdapter(mCommentAdapter);

        // Registers the title, remark and merchant name views with the translate helper.
        TranslateUtil.translasteInit(mDataBinding.titleBar.tvCenterTitle);;
        TranslateUtil.translasteInit(mDataBinding.remarkTv);
        TranslateUtil.translasteInit(mDataBinding.tvMerchantName);

        // The share listener is set through a static method on OneKeyShare, and each outcome shows
        // its own localized toast.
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

    /**
     * True as soon as any product has a count above zero. An empty product list, or one with every
     * count at zero, gives false.
     */
    private void setHasSelectProducts() {

        for (ProductEntity productEntity : mProductAdapter.getData()) {
            if (productEntity.getCount() > 0) {
                mDataBinding.setHasSelectProducts(true);
                return;
            }
        }

        mDataBinding.setHasSelectProducts(false);

    }

    @Override
    protected void initData() {
        super.initData();

        // The serialized extra takes priority; only this path sets collectFlag and the collect
        // icon before the load.
        produceInfo = (ProduceInfo) getIntent().getSerializableExtra("ProduceInfo");
        if (produceInfo != null) {
            id = produceInfo.getId();
            collectFlag = produceInfo.getCollectFlag() + "";
            mDataBinding.setRightCollect(collectFlag);

        } else {
            id = getIntent().getStringExtra("merchantId");
        }

        // Every later view state depends on this request; until it succeeds, onClickView ignores
        // most clicks.
        reqSelectMchByMchId(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The live window follows the activity lifecycle through onResume, onPause and onDestroy.
        mDataBinding.liveWindow.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDataBinding.liveWindow.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.liveWindow.onDestroy();
    }

    /**
     * Must run after mProduceInfo is assigned, since the comment request reads its id.
     */
    private void fillData() {

        // The header flipper keeps its current images when merchantImage is null or empty.
        if (!TextUtils.isEmpty(mProduceInfo.merchantImage)) {
            String[] images = mProduceInfo.merchantImage.split("\\|");
            mDataBinding.imageFlipper.setData(images);
        }

        reqSelectMerchantCommentListByMchId();
    }

    //打开评论详情
    private void openCommentDetailActivity(CommentInfo item) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("CommentInfo", item);
        startActivity(intent);
    }

    private void reqSelectMchByMchId(String id) {
        // The matching dismissProgress is in onFinally, so the spinner closes whether the request
        // succeeds or fails.
        showProgress();
        RetrofitClient.getApiService().selectMchByMchId(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProduceInfo>() {

                    @Override
                    public void onSuccess(ProduceInfo produceInfo) {
                        super.onSuccess(produceInfo);

                        // The buy area is hidden when the logged-in customer id equals the
                        // merchant's customer id, and shown otherwise.
                        if (LoginPreference.getCustomerId().equals(produceInfo.getCustomerId())) {
                            mDataBinding.buyLayout.setVisibility(View.GONE);
                        } else {
                            mDataBinding.buyLayout.setVisibility(View.VISIBLE);
                        }
                        // Assigned before the product refresh below, because row binding reads
                        // postageCoefficient from it.
                        mProduceInfo = produceInfo;
                        mDataBinding.setProduceInfo(mProduceInfo);

                        //折扣信息
                        if (!TextUtils.isEmpty(mProduceInfo.getDiscount())) {
                            // Only 0 < discount < 10 shows the discount panel; when the discount
                            // string is empty the panel's visibility is left unchanged.
                            float discount = Float.parseFloat(mProduceInfo.getDiscount());
                            //大于0，小于10折才显示折扣描述
                            if (discount > 0 && discount < 10) {
                                mDataBinding.layoutDiscountMsg.setVisibility(View.VISIBLE);
                                String startValidDate = mProduceInfo.getStartValidDate();
                                String endValidDate = mProduceInfo.getEndValidDate();
                                // The date row needs both dates; they are parsed as long values
                                // and shown as "yyyy-MM-dd~yyyy-MM-dd" after the localized label.
                                if (!TextUtils.isEmpty(startValidDate) && !TextUtils.isEmpty(endValidDate)) {
                                    mDataBinding.discountDateTv.setVisibility(View.VISIBLE);
                                    mDataBinding.discountDateTv.setText(I18nPreference.getText("2814") + ":  "
                                            + DateUtils.formatDate(Long.valueOf(mProduceInfo.startValidDate), "yyyy-MM-dd")
                                            + "~" + DateUtils.formatDate(Long.valueOf(mProduceInfo.endValidDate), "yyyy-MM-dd"));
                                } else {
                                    mDataBinding.discountDateTv.setVisibility(View.GONE);
                                }
                            } else {
                                mDataBinding.layoutDiscountMsg.setVisibility(View.GONE);
                            }
                        }

                        // A null discount defaults to "10", the value the banner rule above treats
                        // as no discount.
                        if (mProduceInfo.discount == null) {
                            mProduceInfo.discount = "10";
                        }

                        // Language id 1 gets a text message built from DateUtils.getOneAmount; the
                        // other branch shows a percentage: discount "8" gives 100 - 8 * 10 = 20.0,
                        // shown as "20.0", and "10" gives 0.0.
                        if (1 == CommonPreference.getLanguageId()) {
                            mDataBinding.setIsShowDiscount(false);
                            mDataBinding.setDiscountMsg(DateUtils.getOneAmount(mProduceInfo.discount) + " " + I18nPreference.getText("2487"));
                        } else {
                            float discountPercent = 100 - Float.parseFloat(mProduceInfo.discount) * 10;
                            mDataBinding.setDiscountMsg(discountPercent + "");
                            mDataBinding.setIsShowDiscount(true);
                        }


                        //填充商品
                        mProductAdapter.refresh(mProduceInfo.getProductList());
                        // Starts the comment request, which opens its own progress while this
                        // request's onFinally closes the first one.
                        fillData();

                        // The live stream is requested only when ifLiveNow is exactly "1".
                        if ("1".equals(produceInfo.getIfLiveNow())) {
                            reqPayLive(produceInfo.getLiveId());
                        }

                    }


                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }


    private void reqPayLive(String liveId) {
        // A second argument of "" is sent. An empty response sets the window to status 0;
        // otherwise the response is handed to play after the live id is set.
        RetrofitClient.getApiService().payLive(liveId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);

                        if (TextUtils.isEmpty(data)) {
                            mDataBinding.liveWindow.setStatus(0);
                        } else {
                            mDataBinding.liveWindow.setLiveId(liveId);
                            mDataBinding.liveWindow.play(data);
                        }
                    }
                });
    }

    private void reqSelectMerchantCommentListByMchId() {
        showProgress();
        // Comments are loaded by the loaded merchant's id, not by the id field, so this needs
        // mProduceInfo.
        RetrofitClient.getApiService().selectMerchantCommentListByMchId(mProduceInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CommentInfo>>() {
                    @Override
                    public void onSuccess(List<CommentInfo> commentInfos) {
                        super.onSuccess(commentInfos);
                        mCommentAdapter.refresh(commentInfos);

                        // The count shown is taken from the adapter after refresh, so it matches
                        // the number of rows displayed.
                        mDataBinding.setCommentCount(mCommentAdapter.getItemCount());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @BindClick({R.id.comment_tv, R.id.chat_tv, R.id.title_bar_left_view, R.id.remark_tv, R.id.locate_tv,
            R.id.postage_desc_tv, R.id.del_right_iv, R.id.title_bar_right_view, R.id.collect_right_iv, R.id.buy_btn})
    @Override
    public void onClickView(View v) {

        // Before the detail load finishes, only back and collect respond; collect works from the
        // id field, not mProduceInfo.
        if (mProduceInfo == null && v.getId() != R.id.title_bar_left_view && v.getId() != R.id.collect_right_iv) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect_right_iv:

                reqCollect();

                break;
            case R.id.del_right_iv:
                // Deletion happens only after the user confirms in the centred dialog, and only
                // when the loaded record has a non-empty id.
                new ShowMsgWindow(this, I18nPreference.getText("2393"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local id hides the id field and comes from the loaded record.
                        String id = mProduceInfo.id;
                        if (!TextUtils.isEmpty(id)) {
                            reqDeleteMerchant(id);
                        }
                    }
                }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                break;
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.locate_tv:
                openLocation();
                break;
            // Postage description and remark open the same remark screen, which receives the whole
            // record.
            case R.id.postage_desc_tv:
            case R.id.remark_tv:
                openMerchatDetailRemarkActivity();
                break;
            case R.id.comment_tv:
                if (ClickChecker.checkLogin(this)) {
                    openCommentActivity();
                }
                break;
            case R.id.chat_tv:
                if (ClickChecker.checkLogin(this)) {
                    openChatActivity();
                }
                break;
            case R.id.title_bar_right_view:
                // Shares the loaded merchant record through the app's share helper; results are
                // reported by the listener set in setWidgets.
                OneKeyShare.shareStore(this, mProduceInfo);
                break;
            case R.id.buy_btn:
                if (ClickChecker.checkLogin(this)) {
                    openPurchaseActivity();
                }

                break;
        }

    }


    private void reqCollect() {
        // Sends the current flag; the server answer decides whether it is flipped.
        RetrofitClient.getApiService().collect(id, null, null, 0, collectFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);

                        // "0" becomes "1"; "1", null or any other value becomes "0". On failure
                        // the flag stays as it was.
                        if ("0".equals(collectFlag)) {
                            collectFlag = "1";
                        } else {
                            collectFlag = "0";

                        }
                        mDataBinding.setRightCollect(collectFlag + "");
                        OnlyToast.show(message);
                        // Reloads the merchant data, keeping the toggled flag.
                        reqSelectMchByMchId(id);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    private void reqDeleteMerchant(String id) {
        showProgress();
        RetrofitClient.getApiService().deleteMerchant(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);

                        // The bus event is posted before finish so other screens can reload their
                        // product lists; on failure the screen stays open with a toast.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST));

                        finish();

                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void openMerchatDetailRemarkActivity() {
        Intent intent = new Intent(this, MerchantRemarkActivity.class);
        // Sent under the key "produceInfo", written in lower case, unlike the "ProduceInfo" launch
        // extra.
        intent.putExtra("produceInfo", mProduceInfo);
        startActivity(intent);
    }


    //点赞列表
    public static void openMerchantPraiseListActivity(Context context, CommentInfo item) {
        Intent intent = new Intent(context, MerchantPraiseListActivity.class);
        intent.putExtra("commentId", item.getId());
        context.startActivity(intent);
    }

    //打赏列表
    public static void openMerchantGratuityListActivity(Context context, CommentInfo item) {
        Intent intent = new Intent(context, MerchantGratuityListActivity.class);
        intent.putExtra("commentId", item.getId());
        context.startActivity(intent);
    }


    //打开商品描数页
    private void openProductDescActivity(ProductEntity item) {
        Intent intent = new Intent(this, ProductDescActivity.class);
        // The product entity is put into the intent whole, including its current count.
        intent.putExtra("productEntity", item);
        startActivity(intent);
    }

    //打开店小位置
    private void openLocation() {
        String latitude = mProduceInfo.latitude;
        String longitude = mProduceInfo.longitude;
        Intent intent = new Intent(this, SharedLocationActivity.class);
        // A LatLng is sent only when both coordinates are non-empty; they must parse as doubles.
        // The address is always sent, even if null.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            intent.putExtra("latLng", new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        }
        intent.putExtra("address", mProduceInfo.address);
        startActivity(intent);
    }

    //打商品评论页
    private void openCommentActivity() {
        Intent intent = new Intent(this, PublishCommentActivity.class);
        // The new comment is tied to the loaded merchant's id.
        intent.putExtra("merchantId", mProduceInfo.getId());
        startActivity(intent);
    }

    //会话
    private void openChatActivity() {
        String account = mProduceInfo.account;
        // A merchant without a chat account gets a toast and no chat screen.
        if (TextUtils.isEmpty(account)) {
            //商家没有聊天账号
            OnlyToast.show(I18nPreference.getText("1883"));
            return;
        }
        // Stores the merchant as a non-friend member, with merchantImage as avatar, before opening
        // the chat by account.
        Member member = new Member();
        member.setAvatar(mProduceInfo.merchantImage);
        member.setNickname(mProduceInfo.merchantName);
        member.setMemberId(mProduceInfo.customerId);
        member.setAccount(account);
        member.setFriend(false);
        //添加到数据库。
        MemberDataHelper.getInstance().insertMember(member);
        ChatActivity.toChatAtivity(this, account);
    }

    public void openPurchaseActivity() {

        // Copies the adapter's list, with the chosen counts and postage numbers, into mProduceInfo
        // itself before it is passed on.
        mProduceInfo.setProductList(mProductAdapter.getData());

        Intent intent = new Intent(this, PurchaseActivity.class);
        intent.putExtra("merchant", mProduceInfo);
        startActivity(intent);
    }

    @Override
    @RxEventAccept({RxEventType.REFRESH_COMMENT_ITEM, RxEventType.REFRESH_COMMENT_LIST})
    public void onAcceptRxEvent(RxEvent event) {
        // A single comment is replaced in place, while a list event reloads every comment from the
        // server.
        switch (event.getType()) {
            case REFRESH_COMMENT_ITEM: {
                CommentInfo item = (CommentInfo) event.getData();
                refreshComment(item);
                break;
            }
            case REFRESH_COMMENT_LIST: {
                reqSelectMerchantCommentListByMchId();
                break;
            }
        }
    }

    /**
     * Finds the first comment whose id equals the event's id, replaces it in the adapter data and
     * redraws that row; with no match nothing changes.
     */
    private void refreshComment(CommentInfo info) {
        for (int i = 0; i < mCommentAdapter.getItemCount(); i++) {
            CommentInfo item = mCommentAdapter.getItem(i);
            if (info.id.equals(item.id)) {
                mCommentAdapter.getData().set(i, info);
                mCommentAdapter.notifyItemChanged(i, info);
                break;
            }
        }
    }
}
