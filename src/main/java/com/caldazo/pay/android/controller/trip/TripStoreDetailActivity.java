/*
 * Shows one store's detail screen: a list of the store's products below a header view that holds
 * banner images, sales and comment counts, a star rating and a chat link. The company id comes
 * from the launch bundle, and initContentView builds the list and header, adds language and
 * currency to the same request parameters, and asks for the first page. reqGetStoreDetail and
 * onSuccess share startNo, hasMore, refreshRequet and list. A refresh resets paging and clears the
 * list, a later page appends to it, and the header is filled only from refresh responses.
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.NoScrollGridView;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.adpter.TripMoreImgAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripProductListAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripMoreImage;
import com.caldazo.pay.android.controller.trip.entity.TripProductInfo;
import com.caldazo.pay.android.controller.trip.entity.TripStoreDetail;
import com.caldazo.pay.android.controller.trip.entity.TripStoreParmInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class TripStoreDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{
    private ListView listView;
    private TripProductListAdapter listAdapter;
    private RelativeLayout rl_moreimg;
    private ImageView iv_arrow_moreimg;
    private NoScrollGridView gv_moreimg;
    private TripMoreImgAdapter adapter;
    private TextView tv_order_count;
    private TextView tv_comment_count;
    private URLImageView uiv_company_img;
    private TextView tv_company_name;
    private TextView count_sucess;
    private TextView count_comment;
    private TextView count_product;
    private RatingBar item_rating;
    private TextView good_rating;
    private URLImageView uiv_logo;
    private TextView tv_gotochat;
    private ImageView ibtn_back;

    /**
     * One request object reused for every call: companyId is set in initDataBundle, language and
     * currency in initContentView, and startNo again before each request.
     */
    private TripStoreParmInfo tripStoreParmInfo = new TripStoreParmInfo();
    /**
     * Grows by one for each further page and goes back to 0 on refresh, so it counts pages rather
     * than records; it is sent as text through setStartNo.
     */
    private int startNo = 0; // 分页起始记录
    /**
     * Set from the last response: true only when that page held at least Config.PAGESIZE products,
     * since a shorter page is taken to be the last.
     */
    private boolean hasMore = true;//判断是否有更多数据
    /**
     * Kept so onSuccess can tell whether the response it gets belongs to a refresh, which also
     * fills the header.
     */
    private boolean refreshRequet; // 是否是刷新列表操作
    /**
     * Products gathered over all loaded pages; the same list is handed to the product adapter
     * after each response.
     */
    private List<TripProductInfo> list = new ArrayList<>();

    @Override
    public void initDataBundle(Bundle bundle) {
        // Bundle.getString gives null when the launcher put no "companyId" extra, and that null is
        // then sent as the company id.
        tripStoreParmInfo.setCompanyId(bundle.getString("companyId"));
    }

    @Override
    public void initContentView() {
        super.initContentView();
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listAdapter = new TripProductListAdapter(this);
        // The header is inflated with the list as parent but not attached, so it can take
        // list-style layout params that fill the width and wrap the height.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
        View headerview = getLayoutInflater().inflate(R.layout.store_detail_header,listView,false);
        headerview.setLayoutParams(param);
        // The header is added before setAdapter, because on older Android versions a ListView
        // accepts headers only before its adapter is set.
        listView.addHeaderView(headerview);
        listView.setAdapter(listAdapter);
        /*******Header View*******/
        ibtn_back = (ImageView) headerview.findViewById(R.id.ibtn_back);
        ibtn_back.setOnClickListener(this);

        uiv_logo = (URLImageView) headerview.findViewById(R.id.uiv_logo);
        tv_order_count = (TextView) headerview.findViewById(R.id.tv_order_count);
        tv_comment_count = (TextView) headerview.findViewById(R.id.tv_comment_count);

        rl_moreimg = (RelativeLayout) headerview.findViewById(R.id.rl_moreimg);
        rl_moreimg.setOnClickListener(this);

        iv_arrow_moreimg = (ImageView) headerview.findViewById(R.id.iv_arrow_moreimg);
        gv_moreimg = (NoScrollGridView) headerview.findViewById(R.id.gv_moreimg);
        adapter = new TripMoreImgAdapter(this);
        gv_moreimg.setAdapter(adapter);

        uiv_company_img = (URLImageView) headerview.findViewById(R.id.uiv_company_img);
        tv_company_name = (TextView) headerview.findViewById(R.id.tv_company_name);
        count_sucess = (TextView) headerview.findViewById(R.id.count_sucess);
        count_comment = (TextView) headerview.findViewById(R.id.count_comment);
        count_product = (TextView) headerview.findViewById(R.id.count_product);
        item_rating = (RatingBar) headerview.findViewById(R.id.item_rating);
        good_rating = (TextView) headerview.findViewById(R.id.good_rating);
        tv_gotochat = (TextView) headerview.findViewById(R.id.tv_gotochat);
        tv_gotochat.setOnClickListener(this);
        // The numeric language id is turned into a string by concatenation, since the request
        // object holds it as text.
        tripStoreParmInfo.setLanguageId("" + CommonPreference.getLanguageId());
        tripStoreParmInfo.setCurrency(CommonPreference.getCurrencyCode());
        // The first load is a refresh, so paging starts at 0 and the header is filled from the
        // reply.
        reqGetStoreDetail(true);
    }
    /*
	 * 获取店铺详情
	 */
    private void reqGetStoreDetail(boolean refresRequett){
        this.refreshRequet = refresRequett;
        if(refreshRequet) {
            this.startNo = 0;
            list.clear();
        }else{
            // When the last page was short, no request is sent and a localized "last page" toast
            // is shown.
            if (!hasMore) {
                showToast(I18nPreference.getText("2773"));
                return; /*已是最后一页*/
            }
            // For example, after a refresh startNo is 0, and two later load-more calls send 1 and
            // then 2.
            this.startNo += 1;
        }
        /*分页起始记录 */
        tripStoreParmInfo.setStartNo("" + startNo);
        showProgress();
        // The reply comes back through onSuccess under the method name "getTripStoreDetail".
        doTask("getTripStoreDetail", tripStoreParmInfo);
    }
    @Override
    public void onSuccess(String method, Response response) {
        super.onSuccess(method, response);

        if ("getTripStoreDetail".equals(method)) {
            // The progress indicator is dismissed before the null check, so it also goes away when
            // the reply carries no data.
            dismissProgress();
            TripStoreDetail tripStoreDetail = (TripStoreDetail) response.data;
            if (null == tripStoreDetail) {
                return;
            }
            // Example: a page holding exactly Config.PAGESIZE products sets hasMore to true, while
            // a shorter page or a null product list sets it to false.
            if (null != tripStoreDetail.getProductList() && tripStoreDetail.getProductList().size() >= Config.PAGESIZE) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (null != tripStoreDetail.getProductList()) {
                // New products are appended; on a refresh the list was already cleared in
                // reqGetStoreDetail, so it then holds only the first page.
                list.addAll(tripStoreDetail.getProductList());
            }
            listAdapter.setDatas(list);
            listAdapter.notifyDataSetChanged();

            // Later pages leave the header alone, so store info is read only from the refresh
            // reply.
            if(refreshRequet) {
                //refresh store header view to show detail data;
                initData(tripStoreDetail);
            }
        }
        // Every successful reply is logged, whatever the method name.
        log("onSuccess->" + response.toString());
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_trip_store_detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        // The row toggles the image grid between VISIBLE and GONE and flips the arrow to match:
        // down when hidden, up when shown; a grid in any other state is left unchanged.
        if (v.getId() == R.id.rl_moreimg) {
            if (gv_moreimg.getVisibility() == View.VISIBLE) {
                gv_moreimg.setVisibility(View.GONE);
                iv_arrow_moreimg.setImageResource(R.mipmap.icon_arrow_down);
            } else if (gv_moreimg.getVisibility() == View.GONE) {
                gv_moreimg.setVisibility(View.VISIBLE);
                iv_arrow_moreimg.setImageResource(R.mipmap.icon_arrow_up);
            }
        } else if (v.getId() == R.id.ibtn_back) {
            finish();
        } else if (v.getId() == R.id.tv_gotochat) {
        // Opens TripHomeActivity with the "gotochat" extra set to TripHomeActivity.GOTOCHAT.
        Intent intent = new Intent();
        intent.putExtra("gotochat", TripHomeActivity.GOTOCHAT);
        presentController(TripHomeActivity.class, intent);
        }
    }

    /**
     * Fills the header from one detail reply. With a non-empty banner list, the first banner
     * becomes the logo and every banner fills the image grid; with no banners, the logo and grid
     * are left unchanged. It expects getCompanyBaseInfo to be non-null and getStarLevel to hold a
     * number that Float.parseFloat can read.
     */
    private void initData(TripStoreDetail detail) {
        // logo
        if(null != detail.getImgBanner() && detail.getImgBanner().size() > 0)
        {
            uiv_logo.loadURL(detail.getImgBanner().get(0).getImageUrl(),R.mipmap.icon_mine_gallery);
            // Each banner's URL and title are copied into a TripMoreImage, because the grid
            // adapter takes that type.
            ArrayList<TripMoreImage> datas = new ArrayList<>();
            for(int i = 0; i < detail.getImgBanner().size(); i++)
            {
                TripMoreImage image = new TripMoreImage();
                image.setImage(detail.getImgBanner().get(i).getImageUrl());
                image.setTitle(detail.getImgBanner().get(i).getImgTitle());
                datas.add(image);
            }
            // The new list replaces the grid's data; notifyDataSetChanged makes the grid draw it.
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        }
        /*
          get info data
        */
        // 订单量
        tv_order_count.setText(String.format(getResources().getString(R.string.trip_detail_order_count), ""+detail.getCompanyBaseInfo().getTotalSale()));
        // 评论量
        tv_comment_count.setText(String.format(getResources().getString(R.string.trip_detail_comment_count), ""+detail.getCompanyBaseInfo().getTotalVisit()));
        // 公司图像
        uiv_company_img.loadURL(detail.getCompanyBaseInfo().getLogo(),R.mipmap.icon_mine_gallery);
        // 公司名称
        tv_company_name.setText(detail.getCompanyBaseInfo().getCompanyName());
        // 成交量
        count_sucess.setText(String.format(getResources().getString(R.string.trip_trade_num), detail.getCompanyBaseInfo().getSuccessSale()));
        // 评价数量
        count_comment.setText(String.format(getResources().getString(R.string.trip_appraise_num), detail.getCompanyBaseInfo().getTotalComments()));
        // 产品数量
        count_product.setText(String.format(getResources().getString(R.string.trip_product_num), detail.getCompanyBaseInfo().getProductCount()));
        // 产品评分
        item_rating.setRating(Float.parseFloat(detail.getCompanyBaseInfo().getStarLevel()));
        // 好评率
        good_rating.setText(String.format(getResources().getString(R.string.trip_good_rating), detail.getCompanyBaseInfo().getPositiveComRate()));
    }
}
