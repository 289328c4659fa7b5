/*
 * Lists trip products for the preorder, theme or destination passed in the start bundle, loading
 * them page by page through "getTripProductList". tripProductParmInfo holds all query state; sort
 * buttons, the filter result and the currency dialog change it and call reqGetProductList(true),
 * which resets to page 0 and clears the list. Each reply is appended to one list shared by the
 * grid and list adapters, and only one of the two views is visible at a time. hasMore records
 * whether the last reply held a full page of Config.PAGESIZE items.
 */
package com.caldazo.pay.android.controller.trip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.adpter.TripProductGridAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripProductListAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripProductInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductListInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductParmInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品列表
 */
public class TripPrdListActivity extends BaseActivity 
									 implements AdapterView.OnItemClickListener,
									     	View.OnClickListener 
	 {
	/**
	 * Request code for TripFilterActivity, checked in onActivityResult.
	 */
	public static final int REQUSTCODE = 1001;//筛选
	public static final int SCORE = 101;//星级
	public static final int SALE = 102;//销量
	public static final int PRICE = 103;//价格
	public static final int LAYOUTTYPE = 104;//布局
	private String content;
	private GridView gridView;
	private ListView listView;
	/**
	 * Page number, not item offset: a load-more adds one and it is sent as a string.
	 */
	private int startNo = 0;
	private TextView tv_score, tv_sale, tv_price, tv_layout_type, tv_filter;
	private TripProductParmInfo tripProductParmInfo = new TripProductParmInfo();
	private String preorderid;
	private String toLocationId;
	private TripProductListAdapter listAdapter;
	private TripProductGridAdapter gridAdapter;
	private boolean refreshRequet;
	/**
	 * Cleared when a reply holds fewer than a full page; load-more then shows a toast instead of
	 * requesting.
	 */
	private boolean hasMore = true;// 是否还有更多数据
	/**
	 * Shared by both adapters; a refresh clears it and each successful reply appends to it.
	 */
	private List<TripProductInfo> list = new ArrayList<TripProductInfo>();
	private List<CurrencyTypeInfo> currencyTypes;
	/**
	 * Currency codes for the dialog; null until the first currency reply, and non-null means the
	 * list is not fetched again.
	 */
	private String[] array;
	private AlertDialog ad;
	private String themeid;

	@Override
	public void initDataBundle(Bundle bundle) {
		// Missing keys leave these fields null, and they are passed on into the query parameters.
		if(bundle != null){
			content = bundle.getString("content");
			preorderid = bundle.getString("preorderid");
			toLocationId = bundle.getString("toLocationId");
			//选择主题所带过来的参数
			themeid = bundle.getString("themeid");
		}
	}

	@Override
	public void initContentView() {
		super.initContentView();
		setBackTitle(content);
		
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setOnItemClickListener(this);
		gridAdapter = new TripProductGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		
		
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listAdapter = new TripProductListAdapter(this);
		listView.setAdapter(listAdapter);
		
		tv_score = (TextView) findViewById(R.id.tv_score);
		tv_score.setOnClickListener(this);
		tv_sale = (TextView) findViewById(R.id.tv_sale);
		tv_sale.setOnClickListener(this);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_price.setOnClickListener(this);
		tv_layout_type = (TextView) findViewById(R.id.tv_layout_type);
		tv_layout_type.setOnClickListener(this);
		tv_filter = (TextView) findViewById(R.id.tv_filter);
		tv_filter.setOnClickListener(this);
		// Runs after all views are found because it sets their states and sends the first request.
		initMenus();
	}
	public void selectCurrencyType(){
		UserInfo login = UserCenter.shareInstance().getUserInfo();
		if(login == null || login.memberInfo == null)
			return;
		
		// The currency list is fetched only once. After array is filled, later calls show the
		// existing dialog again.
		if(array == null){
			showProgress();
			CurrencyInfo requestInfo = new CurrencyInfo();
			requestInfo.customerId = login.memberInfo.id;
			doTask("currencyType", requestInfo);
		}else if(ad != null){
			ad.show();
		}
	}
	private void initMenus(){
		// With the toggle in onClick, the first tap on score, sale or price deselects and sorts
		// descending; layout type starts unselected with the grid shown, so its first tap switches
		// to the list.
		tv_score.setSelected(true);
		tv_sale.setSelected(true);
		tv_price.setSelected(true);
		tv_layout_type.setSelected(false);
		gridView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		
		tripProductParmInfo.setPreorderid(preorderid);
		
		tripProductParmInfo.setThemeid(themeid);
		tripProductParmInfo.setToLocationId(toLocationId);
		tripProductParmInfo.setLanguageId(CommonPreference.getLanguageId()+"");
		tripProductParmInfo.setPriceUnit(CommonPreference.getCurrencyCode());
		reqGetProductList(true);
	}
	/**查询商品列表
	 *@param refreshRequet 是否刷新请求
	 *			true:刷新请求	false:加载更多
	 * */
	private void reqGetProductList(boolean refreshRequet){
		this.refreshRequet = refreshRequet;
		if (refreshRequet) {
			// A refresh restarts at page 0 and empties the list, e.g. after three loads startNo
			// drops from 2 back to 0.
			startNo = 0;
			list.clear();
		} else {
			if (!hasMore) {
				showToast(I18nPreference.getText("2773"));
				return;
			}
			// Load-more asks for the next page, e.g. 0 then 1.
			startNo += 1;
		}
		showProgress();
		tripProductParmInfo.setStartNo(""+startNo);
		doTask("getTripProductList",tripProductParmInfo);
	}
	@Override
	public void onSuccess(String tag, Response result) {
		super.onSuccess(tag, result);
		if("getTripProductList".equals(tag)){//商品列表
			dismissProgress();
			List<TripProductInfo> productList = ((TripProductListInfo)result.data).getProductList();
			// With a page size of 10, a reply of 10 keeps hasMore true; a reply of 7 sets it
			// false.
			if(productList!=null&&productList.size() >= Config.PAGESIZE){//满一页则可能还有数据
				hasMore = true;
			}else{
				hasMore = false;
			}
			// A null product list adds nothing, but both adapters are still refreshed, so after a
			// refresh the views show empty.
			if(productList!=null){
				list.addAll(productList);
			}
			gridAdapter.setDatas(list);
			gridAdapter.notifyDataSetChanged();
			listAdapter.setDatas(list);
			listAdapter.notifyDataSetChanged();
		}
		if(tag.equals("currencyType")){// 查询货币类型 
			dismissProgress();
			currencyTypes = (List<CurrencyTypeInfo>) result.data;
			// Holds the currency codes in the same order as currencyTypes, so a dialog index maps
			// straight to a code.
			array = new String[currencyTypes.size()];
			for(int i = 0; i < currencyTypes.size(); i++){
				array[i] = currencyTypes.get(i).code;
			}
			RadioOnClick click = new RadioOnClick(1);
			// No item is preselected (-1) and the dialog can't be cancelled, so it closes only
			// when a code is picked.
			ad = new AlertDialog.Builder(this)
					.setTitle("选择货币类型")
					.setSingleChoiceItems(array, -1, click)
					.setCancelable(false)
					.create();
			ad.show();
		}
		log("onSuccess->" + result.toString());
	}
	
	@Override
	public void onError(String tag, Response result) {
		super.onError(tag, result);
		if("getTripProductList".equals(tag)){//商品列表
			dismissProgress();
			// Both views are emptied; the list field keeps whatever it holds.
			gridAdapter.setDatas(null);
			gridAdapter.notifyDataSetChanged();
			listAdapter.setDatas(null);
			listAdapter.notifyDataSetChanged();
		}
		log("onError->" + result.toString());
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
	}

	@Override
	public void onClick(View v) {
		// Filter opens TripFilterActivity for a result; every other view toggles its selected
		// state.
		if(v.getId() == R.id.tv_filter){
			presentResultController(TripFilterActivity.class, null, REQUSTCODE);
		}else{
			// Selected means descending sort (or grid view) next, unselected means ascending (or
			// list view); each sort clears the other two orders so only one applies.
			if(v.isSelected()){
				v.setSelected(false);
				switch (v.getId()) {
				case R.id.tv_layout_type:
					gridView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					break;
				case R.id.tv_price:
					tripProductParmInfo.setCommentOrder("");
					tripProductParmInfo.setSaleOrder("");
					tripProductParmInfo.setPriceOrder("desc");
					reqGetProductList(true);
					break;
				case R.id.tv_sale:
					tripProductParmInfo.setCommentOrder("");
					tripProductParmInfo.setSaleOrder("desc");
					tripProductParmInfo.setPriceOrder("");
					reqGetProductList(true);
					break;
				case R.id.tv_score:
					tripProductParmInfo.setCommentOrder("desc");
					tripProductParmInfo.setSaleOrder("");
					tripProductParmInfo.setPriceOrder("");
					reqGetProductList(true);
					break;
				}
			}else{
				v.setSelected(true);
				switch (v.getId()) {
				case R.id.tv_layout_type:
					gridView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					break;
				case R.id.tv_price:
					tripProductParmInfo.setCommentOrder("");
					tripProductParmInfo.setSaleOrder("");
					tripProductParmInfo.setPriceOrder("asc");
					reqGetProductList(true);
					break;
				case R.id.tv_sale:
					tripProductParmInfo.setCommentOrder("");
					tripProductParmInfo.setSaleOrder("asc");
					tripProductParmInfo.setPriceOrder("");
					reqGetProductList(true);
					break;
				case R.id.tv_score:
					tripProductParmInfo.setCommentOrder("asc");
					tripProductParmInfo.setSaleOrder("");
					tripProductParmInfo.setPriceOrder("");
					reqGetProductList(true);
					break;
				}
			}
		}
		
	}
	/**
	 * Handles the currency pick from the dialog built in onSuccess.
	 */
	class RadioOnClick implements DialogInterface.OnClickListener{
		private int index;
 		public RadioOnClick(int index) {
			this.index = index;
		}
		public void setIndex(int index) {
			this.index = index;
		}
		public int getIndex(){
			return index;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the tapped index into array; the price unit is set, the list reloads from
			// page 0, then the dialog closes.
			tripProductParmInfo.setPriceUnit(array[which]);
			reqGetProductList(true);
			ad.dismiss();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to REQUSTCODE applies; six filter fields are copied, while sort
		// orders and price unit stay as they were.
		if(resultCode == RESULT_OK){
			if(requestCode == REQUSTCODE){
				// The "data" bundle and "result" keys must match what TripFilterActivity puts in
				// its result intent.
				Bundle bundle = data.getBundleExtra("data");
				TripProductParmInfo obj = (TripProductParmInfo) bundle.getSerializable("result");
				tripProductParmInfo.setEndTime(obj.getEndTime());
				tripProductParmInfo.setToLocationId(obj.getToLocationId());
				tripProductParmInfo.setFromLocationId(obj.getFromLocationId());
				tripProductParmInfo.setStartTime(obj.getStartTime());
				tripProductParmInfo.setThemeid(obj.getThemeid());
				tripProductParmInfo.setPreorderid(obj.getPreorderid());
				reqGetProductList(true);
			}
		}
	}

	@Override
	public int getLayoutID() {
		return R.layout.act_trip_prd_list;
	}

	
}
