/*
 * Collects order details for a trip product. It reads the chosen room-nights, the product id and
 * the title from the launching Intent, then fetches the cart detail and fills two lists:
 * quantity-editable line items, and coupons of which at most one is selected. The cart mapping
 * merges the local room selection with the server's additional products and insurance into one
 * flat list, whose type and head fields drive the section labels. Tapping the credential-type or
 * country field fetches its options and opens a picker dialog. The dialog tag routes the picked
 * text back to the matching field in onPickerResult.
 */
package com.caldazo.pay.android.controller.trip;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.trip.entity.CartDetailObj;
import com.caldazo.pay.android.controller.trip.entity.CartDetailSubBean;
import com.caldazo.pay.android.controller.trip.entity.CategoryCredential;
import com.caldazo.pay.android.controller.trip.entity.ProductPriceSub;
import com.caldazo.pay.android.controller.trip.entity.TripCouponInfo;
import com.caldazo.pay.android.databinding.ActivityInputPrdinfoBinding;
import com.caldazo.pay.android.databinding.PrdinfoSelectcouponLayoutBinding;
import com.caldazo.pay.android.databinding.PrdinfoSelectnumLayoutBinding;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as both the picker result handler and the button listener for every SelectDailog it opens.
 */
public class TripInputPrdInfoActivity extends BaseDataBindingActivity<ActivityInputPrdinfoBinding> implements IPickerResultHandler, IOnClickListerner {


    /**
     * Holds one flat list of room-night, additional-product and insurance rows; quantity edits are
     * written straight into these items.
     */
    private DataBindingRecyclerAdapter<CartDetailSubBean> mAdapter;
    private String content;
    private DataBindingRecyclerAdapter<TripCouponInfo> mCouponAdapter;
    /**
     * Room-night prices passed in under the "selectRoom" extra; each one becomes a type-1 row when
     * the cart response is mapped, which iterates this list directly.
     */
    private ArrayList<ProductPriceSub> selectRoom;
    private String prdId;
    /**
     * Last credential types fetched for the picker; the dialog itself receives only their names.
     */
    private List<CategoryCredential> categorylist;
    /**
     * Last nations fetched for the picker; the dialog itself receives only their titles.
     */
    private List<NationInfo> nationlist;

    @Override
    protected void initData() {
        // Intent extras are read before the adapters are built, because the cart request started
        // at the end needs prdId and its mapping reads selectRoom.
        super.initData();
        this.selectRoom = (ArrayList<ProductPriceSub>)this.getIntent().getSerializableExtra("selectRoom");
        this.content = this.getIntent().getStringExtra("content");
        this.prdId = this.getIntent().getStringExtra("prdId");
        this.mDataBinding.tvPrdTitle.setText(this.content);
        this.mDataBinding.setTitle(this.getString(R.string.trip_prdinfo));
        this.mAdapter = new DataBindingRecyclerAdapter<CartDetailSubBean>() {
            @Override
            public int getItemLayoutId(int i, CartDetailSubBean cartDetailSubBean) {
                return R.layout.prdinfo_selectnum_layout;
            }

            @Override
            public void convertView(DataBindingViewHolder viewHolder, int i, final int position, final CartDetailSubBean item) {
                final PrdinfoSelectnumLayoutBinding dataBinding = (PrdinfoSelectnumLayoutBinding) viewHolder.getDataBinding();
                dataBinding.setCartList(item);
                // Every row shows its item's count, so a recycled row shows no other row's count.
                dataBinding.proCountTv.setText(item.getQuantity());
                // A head label shows only on the first row of a run of rows sharing that head. For
                // heads [null, null, A, A], only position 2 shows a label.
                String head = item.getHead();
                if (!TextUtils.isEmpty(head)) {
                    if (position == 0) {
                        dataBinding.tvHead.setText(head);
                        dataBinding.tvHead.setVisibility(View.VISIBLE);
                    } else {
                        // The previous row's head may be null; equals is called on the current
                        // head, which is non-empty here, so the null only gives a mismatch.
                        String head1 = mAdapter.getItem(position - 1).getHead();
                        if (!head.equals(head1)) {
                            dataBinding.tvHead.setText(head);
                            dataBinding.tvHead.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.tvHead.setVisibility(View.GONE);
                        }
                    }
                } else {
                    dataBinding.tvHead.setVisibility(View.GONE);
                }
                // The new count is stored in the item's quantity and shown. An empty count is left
                // unchanged, and there is no upper limit.
                dataBinding.proAddImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The current count is read from the TextView, which each bind sets from
                        // the item's quantity.
                        String countStr = dataBinding.proCountTv.getText().toString();
                        if (!TextUtils.isEmpty(countStr)) {
                            int num = Integer.parseInt(countStr);
                            num += 1;
                            item.setQuantity(num + "");
                            dataBinding.proCountTv.setText(num + "");
                        }
                    }
                });
                // The decrement clamps at zero, so 3 becomes 2 and 0 stays 0; the item then takes
                // whatever text is shown, keeping item and display equal.
                dataBinding.reduceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String countStr = dataBinding.proCountTv.getText().toString();
                        if (!TextUtils.isEmpty(countStr)) {
                            int num = Integer.parseInt(countStr);
                            num -= 1;
                            if (num < 0) {
                                dataBinding.proCountTv.setText("0");
                            } else {
                                dataBinding.proCountTv.setText(num + "");
                            }
                            item.setQuantity(dataBinding.proCountTv.getText().toString());
                        }
                    }
                });
            }
        };
        this.mDataBinding.rvPrdinfo.setLayoutManager(new LinearLayoutManager(TripInputPrdInfoActivity.this));
        this.mDataBinding.rvPrdinfo.setAdapter(mAdapter);

        this.mCouponAdapter = new DataBindingRecyclerAdapter<TripCouponInfo>() {
            @Override
            public int getItemLayoutId(int i, TripCouponInfo tripCouponInfo) {
                return R.layout.prdinfo_selectcoupon_layout;
            }

            @Override
            public void convertView(DataBindingViewHolder viewHolder, int i, final int position, final TripCouponInfo item) {
                final PrdinfoSelectcouponLayoutBinding dataBinding = (PrdinfoSelectcouponLayoutBinding) viewHolder.getDataBinding();
                // Alternates row backgrounds: even positions use bg_02 and odd positions bg_01.
                if (position % 2 == 0) {
                    dataBinding.llCouponSelect.setBackgroundColor(getResources().getColor(R.color.bg_02));
                } else {
                    dataBinding.llCouponSelect.setBackgroundColor(getResources().getColor(R.color.bg_01));
                }
                // The selected look is rebuilt from the item on every bind, because rows are
                // recycled and the click handler changes items, not views.
                if (item.isSelected()) {
                    dataBinding.rbSelect.setSelected(true);
                } else {
                    dataBinding.rbSelect.setSelected(false);
                }
                dataBinding.rbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a selected coupon clears it, so having no coupon selected is
                        // allowed; tapping an unselected coupon selects it.
                        if (dataBinding.rbSelect.isSelected()) {
                            mCouponAdapter.getItem(position).setSelected(false);
                        } else {
                            mCouponAdapter.getItem(position).setSelected(true);
                        }
                        // only one coupon can be selected at a time
                        for (int i = 0; i < mCouponAdapter.getItemCount(); i++) {
                            if (i != position) {
                                mCouponAdapter.getItem(i).setSelected(false);
                            }
                        }
                        // The full refresh re-binds every row, so the other rows drop their
                        // selected look.
                        mCouponAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        this.mDataBinding.rvCoupon.setLayoutManager(new LinearLayoutManager(TripInputPrdInfoActivity.this));
        this.mDataBinding.rvCoupon.setAdapter(mCouponAdapter);
        // Started last so both adapters already exist when the response is delivered.
        reqGetCartDetailQuery();
    }

    /**
     * Fetches the cart detail for prdId in the stored currency, maps it into one CartDetailObj,
     * and hands the result to both adapters.
     */
    private void reqGetCartDetailQuery() {
        String currencyCode = CommonPreference.getCurrencyCode();
        // The request runs on an io thread, the map step on a new thread, and onNext on the main
        // thread, so views are touched only on the main thread.
        RetrofitClient.getApiService().getCartDetail(prdId, currencyCode)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .map(new Func1<Resp<CartDetailObj>, CartDetailObj>() {
                    @Override
                    public CartDetailObj call(Resp<CartDetailObj> resp) {
                        // Stays null when the status is not 1, and onNext then leaves the lists as
                        // they were.
                        CartDetailObj cartDetailObj = null;
                        if (resp.getStatus() == 1) {
                            cartDetailObj = new CartDetailObj();
                            ArrayList<CartDetailSubBean> productInfoList = new ArrayList<CartDetailSubBean>();
                            for (ProductPriceSub productPriceSub : selectRoom) {
                                CartDetailSubBean cartDetailSubBean = new CartDetailSubBean();
                                // The day string is parsed as a long and formatted as yyyy-MM-dd,
                                // and that date becomes the row's name.
                                cartDetailSubBean.setProductName(DateUtils.formatDate(Long.parseLong(productPriceSub.getDay()), "yyyy-MM-dd"));
                                cartDetailSubBean.setPriceValue(productPriceSub.getType1Price());
                                // The room count from the selection becomes the row's starting
                                // quantity.
                                cartDetailSubBean.setQuantity(productPriceSub.getRoomnum());
                                cartDetailSubBean.setPriceSymbol(productPriceSub.getSymbol());
                                cartDetailSubBean.setShowLine(true);
                                cartDetailSubBean.setType(1);
                                productInfoList.add(cartDetailSubBean);
                            }
                            final List<CartDetailSubBean> addtionalProductList = resp.getData().getAddtionalProductList();
                            if (addtionalProductList != null && addtionalProductList.size() > 0) {
                                // Only the last row of each server list gets the divider line,
                                // while every room row gets one, so each section ends with a line.
                                CartDetailSubBean cartDetailSubBean = addtionalProductList.get(addtionalProductList.size() - 1);
                                cartDetailSubBean.setShowLine(true);
                                for (CartDetailSubBean bean : addtionalProductList) {
                                    // Type 2 marks additional products; these keep the head the
                                    // server sent.
                                    bean.setType(2);
                                }
                            }
                            final List<CartDetailSubBean> insuranceList = resp.getData().getInsuranceList();
                            if (insuranceList != null && insuranceList.size() > 0) {
                                CartDetailSubBean cartDetailSubBean = insuranceList.get(insuranceList.size() - 1);
                                cartDetailSubBean.setShowLine(true);
                                for (CartDetailSubBean bean : insuranceList) {
                                    // Every insurance row gets the same head, so the adapter shows
                                    // the insurance label once, above the first insurance row.
                                    bean.setHead(TripInputPrdInfoActivity.this.getString(R.string.trip_insurance));
                                    bean.setType(3);
                                }
                            }
                            cartDetailObj.setProductInfoList(productInfoList);
                            // Null server lists are replaced by empty lists, so the addAll calls
                            // in onNext never receive null.
                            cartDetailObj.setAddtionalProductList(addtionalProductList != null ? addtionalProductList : new ArrayList<CartDetailSubBean>());
                            cartDetailObj.setInsuranceList(insuranceList != null ? insuranceList : new ArrayList<CartDetailSubBean>());
                            cartDetailObj.setCouponAvailable(resp.getData().getCouponAvailable());
                        }
                        return cartDetailObj;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartDetailObj>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CartDetailObj cartDetailObj) {
                        if (cartDetailObj != null) {
                            // Row order is rooms, then additional products, then insurance. The
                            // head-label check compares only neighbouring rows, so rows sharing a
                            // head must stay adjacent.
                            ArrayList<CartDetailSubBean> cartDetailSubBeen = new ArrayList<>();
                            cartDetailSubBeen.addAll(cartDetailObj.getProductInfoList());
                            cartDetailSubBeen.addAll(cartDetailObj.getAddtionalProductList());
                            cartDetailSubBeen.addAll(cartDetailObj.getInsuranceList());
                            mAdapter.refresh(cartDetailSubBeen);
                            List<TripCouponInfo> couponAvailable = cartDetailObj.getCouponAvailable();
                            // The whole coupon section is hidden when the list is null or empty;
                            // otherwise its rows are replaced by the new coupons.
                            if (couponAvailable != null && couponAvailable.size() > 0) {
                                mDataBinding.llCoupon.setVisibility(View.VISIBLE);
                                mCouponAdapter.refresh(couponAvailable);
                            } else {
                                mDataBinding.llCoupon.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_prdinfo;
    }

    /**
     * Fetches the credential types and opens the picker with their names under tag 100; a null or
     * empty result opens nothing.
     */
    private void reqGetPaperType() {
        RetrofitClient.getApiService().getPapertype().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CategoryCredential>>() {
                    @Override
                    public void onSuccess(List<CategoryCredential> categoryCredentials) {
                        super.onSuccess(categoryCredentials);
                        if (categoryCredentials != null && categoryCredentials.size() > 0) {
                            categorylist = categoryCredentials;
                            List<String> mstrings = new ArrayList<>();
                            for (CategoryCredential c : categorylist) {
                                mstrings.add(c.getCategoryName());
                            }
                            showDialog(mstrings, 100);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    // flag is stored as the dialog tag: 100 = credential type, 200 = nation
    private void showDialog(List<String> categoryCredentials, int flag) {
        // The activity is passed in as the picker result handler and set again as the button
        // listener, so both callbacks land in this class.
        SelectDailog selectDailog = new SelectDailog(TripInputPrdInfoActivity.this, TripInputPrdInfoActivity.this, categoryCredentials);
        selectDailog.setTag(flag);
        selectDailog.setOnClickListerner(TripInputPrdInfoActivity.this);
        selectDailog.setTitle("证件类型");
        selectDailog.show();
    }

    /**
     * Fetches the nations and opens the picker with their titles under tag 200; a null or empty
     * result opens nothing.
     */
    private void reqGetNations() {
        RetrofitClient.getApiService().getNations().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<NationInfo>>() {
                    @Override
                    public void onSuccess(List<NationInfo> nationInfos) {
                        super.onSuccess(nationInfos);
                        if (nationInfos != null && nationInfos.size() > 0) {
                            nationlist = nationInfos;
                            List<String> mstrings = new ArrayList<>();
                            for (NationInfo nationInfo : nationlist) {
                                mstrings.add(nationInfo.getTitle());
                            }
                            showDialog(mstrings, 200);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }
                });
    }

    @BindClick({R.id.title_left_btn, R.id.select_credential_category, R.id.iv_arrow_moreimg, R.id.tv_credential, R.id.select_user_country})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.select_user_country:
                reqGetNations();
                break;
            case R.id.select_credential_category:
                reqGetPaperType();
                break;
            case R.id.iv_arrow_moreimg:
                // Toggles the coupon list between VISIBLE and GONE and swaps the arrow icon to
                // match; any other visibility state is left alone.
                if (mDataBinding.rvCoupon.getVisibility() == View.VISIBLE) {
                    mDataBinding.rvCoupon.setVisibility(View.GONE);
                    mDataBinding.ivArrowMoreimg.setImageResource(R.mipmap.icon_arrow_down);
                } else if(mDataBinding.rvCoupon.getVisibility() == View.GONE){
                    mDataBinding.rvCoupon.setVisibility(View.VISIBLE);
                    mDataBinding.ivArrowMoreimg.setImageResource(R.mipmap.icon_arrow_up);
                }
                break;
        }
    }

    @Override
    public void onPickerResult(PickerView view, String text) {
        // The tag is matched against the flags given to showDialog, so 100 fills the credential
        // field and 200 the nation field; any other value changes neither.
        int id = (Integer) view.getTag();
        if (id == 100) {
            mDataBinding.tvCredential.setText(text);
        } else if (id == 200) {
            mDataBinding.tvNation.setText(text);
        }
    }

    @Override
    public void onClickButton(View view, Dialog dialog, Object tag) {
        // Every dialog button just closes the dialog, whatever the view or tag.
        dialog.dismiss();
    }
}
