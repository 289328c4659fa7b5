/*
 * Shows a trip product's detail screen. It reads request parameters from the launch bundle, fills
 * in default stay dates and requests the product detail, then binds the cover, tags, price, image
 * grid, company card and description tabs when the response arrives. For hotel products it
 * inflates an extra section with room and facility lists and start and end date pickers. Changing
 * a date updates the shared TripProductParmInfo and requests the detail again, which clears any
 * chosen rooms. Rooms picked in the room dialog come back through assertprd and must be present
 * before reserve opens the order input screen.
 */
package com.caldazo.pay.android.controller.trip;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.NoScrollGridView;
import com.caldazo.pay.android.common.NoScrollListView;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.TimeDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.adpter.TripCommentListAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripFacilityListAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripMoreImgAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripRommListAdapter;
import com.caldazo.pay.android.controller.trip.entity.ProductHotelRoomList;
import com.caldazo.pay.android.controller.trip.entity.ProductPriceSub;
import com.caldazo.pay.android.controller.trip.entity.TripProductDetail;
import com.caldazo.pay.android.controller.trip.entity.TripProductParmInfo;
import com.caldazo.pay.android.controller.trip.widget.FlowLayout;
import com.caldazo.pay.android.controller.trip.widget.SelectPrdInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.caldazo.pay.android.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every view it wires up, and as the SelectPrdInfo receiver for the
 * rooms chosen in the room dialog.
 */
public class TripPrdDetailActivity extends BaseActivity implements View.OnClickListener, IPickerResultHandler, SelectPrdInfo{
    private ImageView ibtn_back;//返回键

    /**
     * Selectors passed to startTimer(int) to choose whether the picker edits the stay's start date
     * or its end date.
     */
    private static final int    HOTEL_START     = 0;
    private static final int    HOTEL_END       = 1;

    private URLImageView uiv_logo;//网络加载图（产品主图）
    private TextView tv_order_count;//成交量
    private TextView tv_comment_count;//评论量
    private TextView tv_title;//标题
    private RatingBar item_rating;//实心空心星星控件（星级评分）
    private FlowLayout fl_tag;//flowlayout
    private TextView tv_price;
    private TextView tv_desc;
    private RelativeLayout rl_moreimg;
    private ImageView iv_arrow_moreimg;
    private NoScrollGridView gv_moreimg;
    private URLImageView uiv_company_img;
    private TextView tv_company_name;

    private TextView count_sucess;
    private TextView count_comment;
    private TextView count_product;

    private TextView tv_tab_btn_1;
    private TextView tv_tab_btn_2;
    private TextView tv_tab_btn_3;
    private TextView tv_tab_btn_4;

    private TextView tv_gotostore;
    private TextView tv_gotochat;
    private TextView tv_gotocomment;
    /**
     * Adapter for the collapsible extra-image grid; each detail response replaces its data.
     */
    private TripMoreImgAdapter adapter;

    private TextView tv_prd_detail_content;
    private NoScrollListView comment_listview;



    /**
     * Last detail response; it stays null until the first one arrives, and onClick uses that as
     * its gate.
     */
    private TripProductDetail productDetail;
    /**
     * Hotel section inflated from view_stub, kept so later responses reuse it, since a ViewStub
     * can be inflated only once.
     */
    private View view;
    private ViewStub view_stub;
    private TextView hotel_tv_start_time;
    private TextView hotel_tv_end_time;
    private TextView hotel_tv_count;

    private TextView tv_reserve;
    /**
     * Product id from the launch parameters, sent as queryId when comments are requested.
     */
    private String productId;
    private TripCommentListAdapter tripCommentListAdapter;
    /**
     * Request parameters shared by detail requests and the date pickers; the stay dates are held
     * as yyyy-MM-dd strings.
     */
    private TripProductParmInfo tripProductParmInfo;
    /**
     * Room prices chosen through assertprd; every detail request clears them, so a date change
     * means choosing rooms again.
     */
    private ArrayList<ProductPriceSub> selectRoom;


    @Override
    public int getLayoutID() {
        return R.layout.act_trip_prd_detail;
    }

    /**
     * Binds the views, routes their clicks to this activity, attaches the image and comment
     * adapters, then starts the first detail request.
     */
    @Override
    public void initContentView() {
        super.initContentView();
        ibtn_back = (ImageView) findViewById(R.id.ibtn_back);
        ibtn_back.setOnClickListener(this);


        uiv_logo= (URLImageView) findViewById(R.id.uiv_logo);
        tv_order_count= (TextView) findViewById(R.id.tv_order_count);
        tv_comment_count= (TextView) findViewById(R.id.tv_comment_count);
        tv_title= (TextView) findViewById(R.id.tv_title);
        item_rating= (RatingBar) findViewById(R.id.item_rating);
        fl_tag= (FlowLayout) findViewById(R.id.fl_tag);
        tv_price= (TextView) findViewById(R.id.tv_price);
        tv_desc= (TextView) findViewById(R.id.tv_desc);
        rl_moreimg= (RelativeLayout) findViewById(R.id.rl_moreimg);
        rl_moreimg.setOnClickListener(this);
        iv_arrow_moreimg= (ImageView) findViewById(R.id.iv_arrow_moreimg);
        gv_moreimg= (NoScrollGridView) findViewById(R.id.gv_moreimg);
        adapter = new TripMoreImgAdapter(this);
        gv_moreimg.setAdapter(adapter);

        uiv_company_img= (URLImageView) findViewById(R.id.uiv_company_img);
        tv_company_name= (TextView) findViewById(R.id.tv_company_name);

        count_sucess= (TextView) findViewById(R.id.count_sucess);
        count_comment= (TextView) findViewById(R.id.count_comment);
        count_product= (TextView) findViewById(R.id.count_product);

        tv_tab_btn_1 = (TextView) findViewById(R.id.tv_tab_btn_1);
        tv_tab_btn_1.setOnClickListener(this);
        tv_tab_btn_2 = (TextView) findViewById(R.id.tv_tab_btn_2);
        tv_tab_btn_2.setOnClickListener(this);
        tv_tab_btn_3 = (TextView) findViewById(R.id.tv_tab_btn_3);
        tv_tab_btn_3.setOnClickListener(this);
        tv_tab_btn_4 = (TextView) findViewById(R.id.tv_tab_btn_4);
        tv_tab_btn_4.setOnClickListener(this);
        tv_gotostore = (TextView) findViewById(R.id.tv_gotostore);
        tv_gotostore.setOnClickListener(this);
        tv_gotochat = (TextView) findViewById(R.id.tv_gotochat);
        tv_gotochat.setOnClickListener(this);
        tv_gotocomment = (TextView) findViewById(R.id.tv_gotocomment);
        tv_gotocomment.setOnClickListener(this);

        tv_prd_detail_content = (TextView) findViewById(R.id.tv_prd_detail_content);
        comment_listview  = (NoScrollListView) findViewById(R.id.comment_listview);
        tripCommentListAdapter = new TripCommentListAdapter(this);
        comment_listview.setAdapter(tripCommentListAdapter);

        // The hotel section stays uninflated until a hotel-type response arrives.
        view_stub = (ViewStub) findViewById(R.id.view_stub);

        // Expects initDataBundle to have already set tripProductParmInfo; the current language and
        // currency are copied into it so the detail request uses them.
        tripProductParmInfo.setLanguageId(""+CommonPreference.getLanguageId());
        tripProductParmInfo.setPriceUnit(CommonPreference.getCurrencyCode());

        reqGetProductDetail();

    }

    @Override
    public void initDataBundle(Bundle data) {
        // The product id is taken from the parameters the bundle carried. Comment requests
        // use this same field.
        // The bundle must hold a TripProductParmInfo under "data", or the next line throws.
        tripProductParmInfo = (TripProductParmInfo) data.getSerializable("data");
        productId = tripProductParmInfo.getProductId();
        tripProductParmInfo.setProductId(productId);
        // Without a start date the stay defaults to today, in the yyyy-MM-dd form that the pickers
        // and getDateTime read.
        if(TextUtils.isEmpty(tripProductParmInfo.getStartTime())){
            String str=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            tripProductParmInfo.setStartTime(str.toString());
        }

        // Without an end date the stay ends one calendar day after the start, giving one night.
        if(TextUtils.isEmpty(tripProductParmInfo.getEndTime())){
            tripProductParmInfo.setEndTime(getTomorrow(tripProductParmInfo.getStartTime()));
        }

    }

    /**
     * Binds one detail response to the screen. It runs again after each date change, so every step
     * overwrites what is shown rather than adding to it.
     */
    private void initData(TripProductDetail productDetail) {

        uiv_logo.loadURL(productDetail.getProduct().getCover(), R.mipmap.icon_mine_gallery);
        tv_order_count.setText(String.format(getResources().getString(R.string.trip_detail_order_count), productDetail.getProduct().getTotalSaleCount()+""));
        tv_comment_count.setText(String.format(getResources().getString(R.string.trip_detail_comment_count), productDetail.getProduct().getHits()+""));
        tv_title.setText(productDetail.getProduct().getProductName());
        // The star rating arrives as a string; a value that Float.parseFloat can't read throws
        // here.
        item_rating.setRating(Float.parseFloat(productDetail.getComment().getStartNum()));
        initFlowLayout(productDetail);
        tv_price.setText(String.format(getResources().getString(R.string.trip_product_price), productDetail.getProduct().getSymbol(), productDetail.getProduct().getMinPrice()+""));

        adapter.setDatas(productDetail.getMoreImg());
        adapter.notifyDataSetChanged();

        // Only hotel-type products get the dates and room section; for other types the stub is
        // left as it is.
        if("hotel".equals(productDetail.getProduct().getType())){
            view_stub.setLayoutResource(R.layout.tip_prd_detail_hotel);

            // Inflating only while view is null keeps a refresh from inflating the stub a second
            // time, which ViewStub does not allow.
            if(view == null){
                view =view_stub.inflate();
            }
            initHotelData(view,productDetail);
        }


        uiv_company_img.loadURL(productDetail.getCompanyInfo().getLogo(), R.mipmap.icon_mine_gallery);
        tv_company_name.setText(productDetail.getCompanyInfo().getTitle());
        count_sucess.setText(String.format(getResources().getString(R.string.trip_trade_num), productDetail.getCompanyInfo().getOrderSuccess()));
        count_comment.setText(String.format(getResources().getString(R.string.trip_appraise_num), productDetail.getCompanyInfo().getCommentNum()));
        count_product.setText(String.format(getResources().getString(R.string.trip_product_num), productDetail.getCompanyInfo().getProductTotalCount()));

        // The first tab starts highlighted, matching the description content set on the next line.
        tv_tab_btn_1.setBackgroundResource(R.color.bg_02);
        tv_prd_detail_content.setText(Html.fromHtml(productDetail.getProductDescription().getContent()));

    }

    /**
     * Rebuilds the tag row from the product's extra tag titles, one styled TextView per title, or
     * hides the row when there are none.
     */
    private void initFlowLayout(TripProductDetail productDetail) {
        if(productDetail.getProduct().getExtraTagsTitle() != null && productDetail.getProduct().getExtraTagsTitle().size()>0){

            // Clearing first keeps a refreshed response from adding its tags a second time.
            fl_tag.removeAllViews();
            for(int i=0;i<productDetail.getProduct().getExtraTagsTitle().size();i++){
                float size = getResources().getDimension(R.dimen.margin_05);
                fl_tag.setHorizontalSpacing(size);
                fl_tag.setVerticalSpacing(size);
                // Each entry is cast to String, so the tag list must hold strings.
                String str= (String) productDetail.getProduct().getExtraTagsTitle().get(i);
                TextView textView = createTextView(str);
                textView.setText(str);
                textView.setTag(str);
                fl_tag.addView(textView);
            }
        }else {
            fl_tag.setVisibility(View.GONE);
        }


    }
    private TextView createTextView(String str) {
        TextView textView = new TextView(UIUtils.getContext());
        float size = getResources().getDimension(R.dimen.margin_12);
        float scaleDensity = getResources().getDisplayMetrics().density;
        // getDimension returns pixels and setTextSize takes scaled pixels, so dividing by density
        // converts back; a dimension of 24 px at density 2.0 gives size 12, the same as the
        // dimension at the default font scale.
        textView.setTextSize(size / scaleDensity);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        int paddingTwo = (int) getResources().getDimension(R.dimen.margin_02);

        textView.setPadding(paddingTwo, 0, paddingTwo, 0);
        textView.setGravity(Gravity.CENTER);
        // One line with an end ellipsis keeps a long tag from wrapping inside the flow layout.
        textView.setLines(1);
        textView.setHorizontallyScrolling(false);

        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.product_detail_text_bg));
        textView.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Binds the hotel section: the room list, the facility list and the current stay dates with
     * their night count. Views are looked up on the activity, which finds them inside the inflated
     * stub.
     */
    private void initHotelData(View view,final TripProductDetail productDetail) {

        hotel_tv_start_time =(TextView) findViewById(R.id.hotel_tv_start_time);
        hotel_tv_start_time.setOnClickListener(this);
        hotel_tv_end_time = (TextView) findViewById(R.id.hotel_tv_end_time);
        hotel_tv_end_time.setOnClickListener(this);
        hotel_tv_count = (TextView) findViewById(R.id.hotel_tv_count);
        tv_reserve = (TextView) findViewById(R.id.tv_reserve);
        tv_reserve.setOnClickListener(this);

        NoScrollListView listView = (NoScrollListView) findViewById(R.id.hotel_listview);
        TripRommListAdapter tripRommListAdapter = new TripRommListAdapter(this);
        listView.setAdapter(tripRommListAdapter);
        tripRommListAdapter.setDatas(productDetail.getProduct().getProductHotelRoomList(),productDetail.getProduct().getSymbol());
        tripRommListAdapter.notifyDataSetChanged();
        // Buying a room opens the price dialog with that room's price entries and the product's
        // currency symbol; the choice arrives later through assertprd.
        tripRommListAdapter.setRoomDetailListener(new TripRommListAdapter.RoomDetailListener() {
            @Override
            public void buyRoomDetail(ProductHotelRoomList roomList) {
                selectRoomDetail(roomList.getProductPriceSub(),productDetail.getProduct().getSymbol());
            }
        });


        NoScrollListView listView2 = (NoScrollListView)findViewById(R.id.hotel_facility_listview);
        TripFacilityListAdapter tripFacilityListAdapter = new TripFacilityListAdapter(this);
        listView2.setAdapter(tripFacilityListAdapter);
        tripFacilityListAdapter.setDatas(productDetail.getFacilities());
        tripFacilityListAdapter.notifyDataSetChanged();

        hotel_tv_start_time.setText(tripProductParmInfo.getStartTime());
        hotel_tv_end_time.setText(tripProductParmInfo.getEndTime());
        // getDateDays subtracts its second date from its first, so passing end and then start
        // gives the number of nights, for example 2 from the 3rd to the 5th of one month.
        hotel_tv_count.setText(""+getDateDays(tripProductParmInfo.getEndTime(),tripProductParmInfo.getStartTime()));

    }

    /**
     * Handles every click this activity registered, dispatching on the view id.
     */
    @Override
    public void onClick(View v) {
        // Every click other than back is ignored until the first detail response has set
        // productDetail.
        if(productDetail!=null || v.getId() == R.id.ibtn_back) {
            // The arrow follows the grid, pointing down when it is collapsed and up when it is
            // expanded; any other visibility state is left alone.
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
            } else if (v.getId() == R.id.hotel_tv_start_time) {
                startTimer(HOTEL_START);
            } else if (v.getId() == R.id.hotel_tv_end_time) {
                startTimer(HOTEL_END);

            } else if (v.getId() == R.id.tv_tab_btn_1) {
                // Tabs 1 to 3 share one text view, each showing a different HTML field of the
                // product description; tab 4 swaps it for the comment list.
                resetTabButtonStyle();
                tv_tab_btn_1.setBackgroundResource(R.color.bg_02);
                tv_prd_detail_content.setVisibility(View.VISIBLE);
                comment_listview.setVisibility(View.GONE);
                tv_prd_detail_content.setText(Html.fromHtml(productDetail.getProductDescription().getContent()));
            } else if (v.getId() == R.id.tv_tab_btn_2) {
                resetTabButtonStyle();
                tv_tab_btn_2.setBackgroundResource(R.color.bg_02);
                tv_prd_detail_content.setVisibility(View.VISIBLE);
                comment_listview.setVisibility(View.GONE);
                tv_prd_detail_content.setText(Html.fromHtml(productDetail.getProductDescription().getContent1()));
            } else if (v.getId() == R.id.tv_tab_btn_3) {
                resetTabButtonStyle();
                tv_tab_btn_3.setBackgroundResource(R.color.bg_02);
                tv_prd_detail_content.setVisibility(View.VISIBLE);
                comment_listview.setVisibility(View.GONE);
                tv_prd_detail_content.setText(Html.fromHtml(productDetail.getProductDescription().getContent2()));
            } else if (v.getId() == R.id.tv_tab_btn_4) {
                resetTabButtonStyle();
                tv_tab_btn_4.setBackgroundResource(R.color.bg_02);
                tv_prd_detail_content.setVisibility(View.GONE);
                comment_listview.setVisibility(View.VISIBLE);
                // Comments are fetched again on every tap of this tab.
                reqGetCommentList();
            } else if (v.getId() == R.id.tv_gotostore) {
               Intent intent = new Intent();
                intent.putExtra("companyId",productDetail.getCompanyInfo().getId());
                // The store screen receives the company id under companyId.
                presentController(TripStoreDetailActivity.class,intent);
            } else if (v.getId() == R.id.tv_gotochat) {
                Intent intent = new Intent();
                intent.putExtra("gotochat",TripHomeActivity.GOTOCHAT);
                presentController(TripHomeActivity.class,intent);
            } else if (v.getId() == R.id.tv_gotocomment) {

            } else if (v.getId() == R.id.tv_reserve) {
                // Reserving needs at least one room chosen through assertprd since the last detail
                // request; otherwise only a toast is shown.
                if(selectRoom == null || selectRoom.size()==0){
                    ToastUtils.showLongToast(this,getString(R.string.trip_prddetail_toastinfo));
                    return;
                }

                Intent intent = new  Intent();
                // The order input screen receives the chosen rooms, the product name and the
                // product id.
                intent.putExtra("selectRoom",selectRoom);
                intent.putExtra("content",productDetail.getProduct().getProductName());
                intent.putExtra("prdId",tripProductParmInfo.getProductId());
                presentController(TripInputPrdInfoActivity.class,intent);
            }
        }
    }

    /**
     * Requests comments for productId for the signed-in member. With no user or member info it
     * returns before showing progress, so the list keeps its old contents.
     */
    private void reqGetCommentList() {
        UserInfo user = UserCenter.shareInstance().getUserInfo();
        if (user == null || user.memberInfo == null) return;
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("languageId", "" + CommonPreference.getLanguageId());

        params.put("queryId", productId);
        params.put("type", "1");
        params.put("customerId",user.memberInfo.id);

        doTask("getCommentList", params);
    }

    /**
     * Starts a detail request with the shared parameters; clearing selectRoom first makes the user
     * choose rooms again for the new dates.
     */
    private void reqGetProductDetail() {
        selectRoom = null;
        showProgress();
        doTask("getTripProductDetail", tripProductParmInfo);

    }

    @Override
    public void onPickerResult(PickerView pickerView, String result) {

    }
    /**
     * Dispatches on the task name. A detail result replaces productDetail and rebinds the screen,
     * a comment result replaces the comment list, and any other name is only logged.
     */
    @Override
    public void onSuccess(String url, Response response) {
        super.onSuccess(url, response);


        if ("getTripProductDetail".equals(url)) {
            dismissProgress();
            // response.data is cast according to the task, so this task name must carry a
            // TripProductDetail.
            productDetail = (TripProductDetail) response.data;
            initData(productDetail);
        }else if ("getCommentList".equals(url)) {
            dismissProgress();
            ArrayList commentList = (ArrayList) response.data;
            tripCommentListAdapter.setDatas(commentList);
            tripCommentListAdapter.notifyDataSetChanged();
        }

        log("onSuccess->" + response.toString());
    }

    /**
     * Returns all four tabs to the plain background before the caller highlights one.
     */
    private void resetTabButtonStyle() {
        tv_tab_btn_1.setBackgroundResource(R.drawable.rectangle_trip_detail_tab_button);
        tv_tab_btn_2.setBackgroundResource(R.drawable.rectangle_trip_detail_tab_button);
        tv_tab_btn_3.setBackgroundResource(R.drawable.rectangle_trip_detail_tab_button);
        tv_tab_btn_4.setBackgroundResource(R.drawable.rectangle_trip_detail_tab_button);
    }

    /**
     * Shows the room price dialog; its result comes back through assertprd, not as a return value.
     */
    private void selectRoomDetail(ArrayList<ProductPriceSub> roomPrice,String symbol){


        SelectRoomDialogFragment.newInstance(roomPrice,symbol)
                .show(getFragmentManager(), "selectRoomDialogFragment");
    }

    /**
     * Receives the room prices chosen in the dialog, which reserve later reads.
     */
    @Override
    public void assertprd(ArrayList<ProductPriceSub> roomPrice) {
        this.selectRoom = roomPrice;
    }

    /**
     * Returns the whole days of start minus end. Any time part after a space is dropped first, and
     * rounding absorbs days of 23 or 25 hours around clock changes, so dates one calendar day
     * apart give 1. An unparsable date gives 0.
     */
    public static int getDateDays(String start,String end){
        start = start.split(" ")[0];
        end = end.split(" ")[0];
        int day =0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = format.parse(start);
            Date d2 = format.parse(end);

            day=(int)Math.round((d1.getTime()-d2.getTime())/(1000.0*60*60*24));
        }catch (Exception e){

        }
        return day;
    }

    /**
     * Parses a yyyy-MM-dd string to epoch milliseconds at local midnight, returning 0 if parsing
     * fails; the pickers use it to compare days.
     */
    public static long getDateTime(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long millionseconds = 0;
        try {
            Date d;
            d = format.parse(time);
            millionseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionseconds;
    }

    /**
     * Returns the calendar day after start as yyyy-MM-dd; Calendar rolls over month and year ends,
     * so the last day of a month gives the first of the next.
     */
    public static String getTomorrow(String start){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(start);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar now = Calendar.getInstance();
        now.setTime(date);

        now.add(Calendar.DATE,1);
        return format.format(now.getTime()).toString();
    }

    /**结束时间*/
    public void endTimer(View v) {
        //当前时间时间精确到秒
        Calendar now = Calendar.getInstance();
        // Offers a range from now to ten years ahead; this dialog is tagged 300, unlike the 200
        // that startTimer(View) uses.
        String mindate = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 10);
        String maxdate = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");
        TimeDialog mTimeDialog = new TimeDialog(this, this, mindate, maxdate);
        mTimeDialog.initDateDialog();
        mTimeDialog.setTag(300);
        mTimeDialog.show();
    }

    /**
     * Opens a date picker preset to the current start or end date and applies the picked day to
     * the stay, requesting the detail again after each accepted change.
     */
    public void startTimer(int type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        if(type== HOTEL_START){
            try {
                date = format.parse(tripProductParmInfo.getStartTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if(type == HOTEL_END){
            try {
                date = format.parse(tripProductParmInfo.getEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }




        // The picker opens on the stored date parsed above.
        Calendar now = Calendar.getInstance();
        now.setTime(date);


        new DatePickerDialog(TripPrdDetailActivity.this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                if(type == HOTEL_START){
                    // DatePicker months count from 0, so 1 is added, and month and day are
                    // zero-padded to yyyy-MM-dd; year Y, month 2, day 7 gives Y-03-07.
                    String start = year+"-"+(month+1<10?("0"+(month+1)):(month+1))+"-"+(dayOfMonth<10?("0"+dayOfMonth):dayOfMonth);

                    // A start earlier than today is turned down with a toast and nothing changes.
                    if(getDateTime(start)<getDateTime(format.format(new Date()).toString())){
                        showToast("不能小于当前日期！");
                    }else if(getDateTime(start)> getDateTime(tripProductParmInfo.getEndTime())){
                        tripProductParmInfo.setEndTime(getTomorrow(start));
                        tripProductParmInfo.setStartTime(start);
                        hotel_tv_start_time.setText(start);
                        hotel_tv_end_time.setText(tripProductParmInfo.getEndTime());
                        hotel_tv_count.setText(""+getDateDays(tripProductParmInfo.getEndTime(),tripProductParmInfo.getStartTime()));
                        reqGetProductDetail();

                    }else {
                        // Otherwise only the start moves, and the night count is worked out again
                        // from the stored dates.
                        hotel_tv_start_time.setText(start);
                        tripProductParmInfo.setStartTime(start);
                        hotel_tv_count.setText(""+getDateDays(tripProductParmInfo.getEndTime(),tripProductParmInfo.getStartTime()));
                        reqGetProductDetail();
                    }
                }else if(type== HOTEL_END){
                    String end = year+"-"+(month+1<10?("0"+(month+1)):(month+1))+"-"+(dayOfMonth<10?("0"+dayOfMonth):dayOfMonth);


                    // An end before the start is turned down with a toast; an end equal to the
                    // start is accepted.
                    if(getDateTime(end)<getDateTime(tripProductParmInfo.getStartTime())){
                        showToast(getString(R.string.trip_filter_timetip));
                    }else {
                        hotel_tv_end_time.setText(end);
                        tripProductParmInfo.setEndTime(end);
                        hotel_tv_count.setText(""+getDateDays(tripProductParmInfo.getEndTime(),tripProductParmInfo.getStartTime()));
                        reqGetProductDetail();
                    }
                }

            }
        },now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens the TimeDialog with the same ten-year range as endTimer, but tagged 200.
     */
    public void startTimer(View v) {
        //当前时间时间精确到秒
        Calendar now = Calendar.getInstance();
        String mindate = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");

        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 10);
        String maxdate = DateUtils.format(now.getTime(), "yyyy-MM-dd HH:mm:ss");

        TimeDialog mTimeDialog = new TimeDialog(this, this, mindate, maxdate);
        mTimeDialog.initDateDialog();
        mTimeDialog.setTag(200);
        mTimeDialog.show();
    }

}
