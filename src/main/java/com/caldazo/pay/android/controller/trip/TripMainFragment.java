/*
 * Drives the trip home screen: it inflates the layout, wires four entry areas and two item grids,
 * then requests the banner list and, only after that succeeds, the hot list, so the two requests
 * run one after the other. The banner auto-advances every 3 seconds through a Runnable that
 * re-posts itself on the ViewPager; onResume, onHiddenChanged, onPause, onEvent and the host's
 * isQuit flag start or stop it, and drag state pauses it. The hot list is split so the first 8
 * items fill grid one and the rest fill grid two. onPageSelected highlights the indicator dot for
 * position modulo the dot count and slides segmentImg to it.
 */
package com.caldazo.pay.android.controller.trip;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.NoScrollGridView;
import com.caldazo.pay.android.controller.trip.adpter.TripMainAdapter;
import com.caldazo.pay.android.controller.trip.adpter.TripMainBannerAdapter;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:行程首页
 */
public class TripMainFragment extends BaseFragment 
							  implements View.OnClickListener,
							  			 ViewPager.OnPageChangeListener,
							  			 AdapterView.OnItemClickListener{
	
	private View contentView;
	private LinearLayout ll_destination, ll_theme, ll_category, ll_find_store;
	private ViewPager bannerViewPager;// 首页 banner
	private TripMainBannerAdapter bannerAdapter;//首页banner适配器 
	private LinearLayout segmentLayout;
	private ImageView segmentImg;
	private NoScrollGridView gridView1, gridView2;
	private TripMainAdapter adapter1,adapter2;
	/**
	 * Set only by onPageScrollStateChanged; true while the user's finger drags the banner, so an
	 * auto-advance tick skips its step instead of moving the page under the finger.
	 */
	private boolean isDragging;//banner是否被拖动
	/**
	 * Previously selected banner page; onPageSelected compares it with the new page to decide
	 * which side the indicator slides in from.
	 */
	private int lastPosition;//记录banner上一个位置,banner左右滑动判断
	/**
	 * Description:  Banner广告自动轮播
	 */
	private Runnable bannerViewPagerRunnable = new Runnable() {
		@Override
		public void run() {
			// Advances one page per tick unless the user is dragging; the Runnable then posts
			// itself again, so it keeps running until its callbacks are removed.
			if (!isDragging) {
				bannerViewPager.setCurrentItem(bannerViewPager.getCurrentItem() + 1);
			}
			log("首面Banner位置:" + bannerViewPager.getCurrentItem());
			// Assumes the host is TripHomeActivity; once its isQuit is true the Runnable stops
			// rescheduling itself.
			if(((TripHomeActivity)getActivity()).isQuit)
				bannerViewPager.removeCallbacks(this);//移除banner handler
			else
				bannerViewPager.postDelayed(this, 3000);//自动轮播周期3秒
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lets onEvent receive notifications; it is undone in onDestroy.
		NotificationCenter.shareInstance().register(this);
	}
	
	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
    						@Nullable ViewGroup container,
    						@Nullable Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.fragment_trip_main, null,false);
		// Must run after inflation because every findViewById call goes through contentView.
		initView();
		return contentView;
	}
	/**初始化控件*/
	private void initView(){
		setBackTitle(contentView,getString(R.string.home_trip));
		
		gridView1 = (NoScrollGridView) contentView.findViewById(R.id.gridview1);
		gridView2 = (NoScrollGridView) contentView.findViewById(R.id.gridview2);
		adapter1 = new TripMainAdapter(getActivity());
		gridView1.setAdapter(adapter1);
		gridView1.setOnItemClickListener(this);
		adapter2 = new TripMainAdapter(getActivity());
		gridView2.setAdapter(adapter2);
		gridView2.setOnItemClickListener(this);
		
		ll_destination = (LinearLayout) contentView.findViewById(R.id.ll_destination);
		ll_destination.setOnClickListener(this);
		ll_theme = (LinearLayout) contentView.findViewById(R.id.ll_theme);
		ll_theme.setOnClickListener(this);
		ll_category = (LinearLayout) contentView.findViewById(R.id.ll_category);
		ll_category.setOnClickListener(this);
		ll_find_store = (LinearLayout) contentView.findViewById(R.id.ll_find_store);
		ll_find_store.setOnClickListener(this);
		
		segmentLayout = (LinearLayout) contentView.findViewById(R.id.layout_segment);
		segmentImg = (ImageView) contentView.findViewById(R.id.img_segment);
		
		bannerViewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		bannerAdapter = new TripMainBannerAdapter(fragmentManager);
		bannerViewPager.setAdapter(bannerAdapter);
		bannerViewPager.addOnPageChangeListener(this);
		
		// Starts the request chain; the hot-list request is issued from onSuccess only after the
		// banner list arrives.
		reqGetAdList();
	}
	/**查询banner列表*/
	private void reqGetAdList(){
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		// Without a logged-in member no request is made, so the banner and both grids stay empty
		// and the hot list is never requested.
		if(userInfo == null||userInfo.memberInfo == null){
			return;
		}
		
		showProgress();
		// The reply arrives in onSuccess or onError under the tag "getBannerList", with the member
		// id as the parameter.
		doTask("getBannerList", userInfo.memberInfo.id);
	}
	/**请求热门目的地*/
	private void reqGedHotList(){
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		// Same guard as the banner request: no member, no hot-list request.
		if(userInfo == null||userInfo.memberInfo == null){
			return;
		}
		
		showProgress();
		doTask("getHomeHotList", userInfo.memberInfo.id);
	}
	@Override
	public void onSuccess(String tag, Response result) {
		super.onSuccess(tag, result);
		// Builds dots and pages, then requests the hot list, so a banner error means the hot list
		// is never loaded.
		if("getBannerList".equals(tag)){//查询banner列表
			dismissProgress();
			List<TripMainAdInfo> resultData = (List<TripMainAdInfo>) result.data;
			showBanner(resultData);
			reqGedHotList();
		}
		
		if("getHomeHotList".equals(tag)){//热门目的地
			dismissProgress();
			List<TripMainAdInfo> resultData = (List<TripMainAdInfo>) result.data;
			List<TripMainAdInfo> adapterDatas1 = new ArrayList<>();
			List<TripMainAdInfo> adapterDatas2 = new ArrayList<>();
			// Example: 11 items put indices 0 to 7 (8 items) into grid one and indices 8 to 10 (3
			// items) into grid two.
			for (int i = 0; i < resultData.size(); i++) {
				if(i < 8)
					adapterDatas1.add(resultData.get(i));
				else
					adapterDatas2.add(resultData.get(i));
			}
			// An empty half leaves that grid's earlier data in place instead of clearing it.
			if(adapterDatas1!=null&&adapterDatas1.size()>0){
				adapter1.setDatas(adapterDatas1);
				adapter1.notifyDataSetChanged();
			}
			if(adapterDatas2!=null&&adapterDatas2.size()>0){
				adapter2.setDatas(adapterDatas2);
				adapter2.notifyDataSetChanged();
			}
				
		}
		log("onSuccess->" + result.toString());
	}
	
	@Override
	public void onError(String tag, Response result) {
		super.onError(tag, result);
		if("getBannerList".equals(tag)){//查询banner列表
			dismissProgress();
			// Only the pager data is cleared; dots from an earlier showBanner stay in
			// segmentLayout.
			bannerAdapter.setDatas(null);
			bannerAdapter.notifyDataSetChanged();
		}
		
		if("getHomeHotList".equals(tag)){//热门目的地
			dismissProgress();
			// Only grid two is cleared on a hot-list error; grid one keeps what it had.
			adapter2.setDatas(null);
			adapter2.notifyDataSetChanged();
		}
		log("onError->" + result.toString());
	}
	/**显示banner*/
	private void showBanner(List<TripMainAdInfo> resultData){
		// Old dots are removed first so repeated calls don't stack indicators.
		segmentLayout.removeAllViews();
		// 3dp converted to pixels for the screen density, e.g. 6 px at density 2.0.
		int segmentPaddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  3, getResources().getDisplayMetrics());
		int adcount = resultData.size();
		// One dot per ad, all in the normal state; onPageSelected later marks the active one.
		for (int i = 0; i < adcount; i++) {
			ImageView segmentView = new ImageView(activity);
			segmentView.setImageResource(R.mipmap.img_segment_normal);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
																				   LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin = segmentPaddingRight;	
			segmentLayout.addView(segmentView, layoutParams);
		}
		bannerAdapter.setDatas(resultData);
		bannerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_destination:// 目的地
			((TripHomeActivity)getActivity()).showTripDestinationFragment();
			break;
		case R.id.ll_theme:// 主题
			presentController(TripThemeActivity.class);// 按主题
			break;
		case R.id.ll_category:// 品类
			Intent intent = new Intent();
			intent.putExtra("from", TripCountryActivity.RESEVE);
			// Category opens TripCountryActivity with stateId -1 and a fixed continent label.
			intent.putExtra("stateId", -1);
			intent.putExtra("continent", "预定");
			presentController(TripCountryActivity.class, intent);
			break;
		case R.id.ll_find_store:// 找商家
			presentController(TripFindBusinessActivity.class);// 找商家
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding stops auto-advance; showing removes any pending copy before posting, so only one
		// copy is queued, and the undelayed post advances once at once.
		if(hidden){//隐藏
			bannerViewPager.removeCallbacks(bannerViewPagerRunnable);
		}else{//显示
			bannerViewPager.removeCallbacks(bannerViewPagerRunnable);
			bannerViewPager.post(bannerViewPagerRunnable);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The first auto-advance after resuming happens 3 seconds later.
		bannerViewPager.postDelayed(bannerViewPagerRunnable, 3000);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		bannerViewPager.removeCallbacks(bannerViewPagerRunnable);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		NotificationCenter.shareInstance().remove(this);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// Only DRAGGING sets the flag; IDLE and SETTLING clear it, so a page settling after
		// release can be advanced by the next tick.
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE://静止状态
			isDragging = false;
			break;
		case ViewPager.SCROLL_STATE_DRAGGING://滑动状态
			isDragging = true;
			break;
		case ViewPager.SCROLL_STATE_SETTLING://释放状态
			isDragging = false;
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {	
		
	}

	@Override
	public void onPageSelected(int position) {
		// Dot count equals the item count passed to the last showBanner.
		int count = segmentLayout.getChildCount();//banner总数
		for (int i = 0; i < count; i++) {
			ImageView segmentView = (ImageView) segmentLayout.getChildAt(i);
			segmentView.setImageResource(R.mipmap.img_segment_normal);
		}
		
		// Pager positions are mapped onto dots modulo the count, e.g. 4 dots and position 6 give
		// dot 2.
		ImageView segmentView = (ImageView) segmentLayout.getChildAt(position % count);
		segmentView.setImageResource(R.mipmap.img_segment_active);
		
		int segmentImageWidth = segmentImg.getWidth();//焦点图指示器宽度
		int segmentPaddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) segmentImg.getLayoutParams();
		// One step is the indicator width plus its right margin; the 3dp gap is added per step as
		// well.
		int segmentMarginRight = segmentImageWidth + layoutParams.rightMargin;
		
		// Target offset for the new dot, e.g. width 10, margin 2, gap 6 px, index 2: 12*2 + 6*2 =
		// 36.
		int start = segmentMarginRight * (position % count)
					+ segmentPaddingRight * (position % count);//前一次位移
		int end = 0;
		// Moving right starts the slide one step to the left (index 1: 18), moving left starts one
		// step to the right; the animator runs from end to start, e.g. 18 to 36.
		if (lastPosition < position) {
			end = segmentMarginRight * ((position % count) - 1)
					+ segmentPaddingRight * ((position % count) - 1);// 右移动
		} else {
			end = segmentMarginRight * ((position % count) + 1)
					+ segmentPaddingRight * ((position % count) + 1);// 左移动
		}
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(segmentImg, "translationX", end, start);
		objectAnimator.setDuration(300);
		objectAnimator.start();
		// Saved for the next direction check.
		lastPosition = position;
	}

	/**Description:   订阅事件通知*/
	public void onEvent(String msg){
		// The "TripHomeActivityDestoryed" message, spelled exactly as here, stops the
		// auto-advance.
		if(msg.equals("TripHomeActivityDestoryed")){//首页退出
			bannerViewPager.removeCallbacks(bannerViewPagerRunnable);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		Intent intent = new Intent();
		//item类型（1、跳商家详情页面, 2、跳产品列表页面）
		if("1".equals(((TripMainAdInfo)(parent.getAdapter().getItem(position))).getHotType())){
			intent.putExtra("companyId", ((TripMainAdInfo)(parent.getAdapter().getItem(position))).getHomehotId());
			presentController(TripStoreDetailActivity.class,intent);
		}else if("2".equals(((TripMainAdInfo)(parent.getAdapter().getItem(position))).getHotType())){
			intent.putExtra("preorderid", ((TripMainAdInfo)(parent.getAdapter().getItem(position))).getHomehotId());
			presentController(TripPrdListActivity.class,intent);
		}
	}
}
