/*
 * Lists trip states as groups of an expandable list and loads each state's businesses the first
 * time its group is tapped. The state list arrives through "getStateList"; onSuccess then sizes
 * childData with one null slot per group. Tapping a group with an empty slot records its index in
 * groupPosition and sends "getFindBusiness"; the reply is stored in that slot and the group is
 * expanded. Once a slot is filled, later taps only toggle the group. Tapping a business opens
 * TripStoreDetailActivity with its companyId. The search field only toggles its icon and rejects
 * empty text on the keyboard's search action.
 */
package com.caldazo.pay.android.controller.trip;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.trip.entity.TripBusinessAClass;
import com.caldazo.pay.android.controller.trip.entity.TripBusinessInfo;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.service.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查找商家
 */
public class TripFindBusinessActivity extends BaseActivity implements
		TextView.OnEditorActionListener, TextWatcher {

	private ExpandableListView mExpandlist;
	private EditText mEtSearch;
	private ImageView mImgSearch;
	private TextView mTvSearch;
	/**
	 * Group rows; each successful state reply is appended with addAll rather than replacing what
	 * is there.
	 */
	private ArrayList<TripMainAdInfo> groupData = new ArrayList<TripMainAdInfo>();

	/**
	 * Index of the group whose business request is pending; set just before the request and read
	 * when the reply arrives, so a later tap before that reply replaces it.
	 */
	private int groupPosition;
	/**
	 * Parallel to groupData, one list per group; a null slot means that group's businesses have
	 * not been loaded yet.
	 */
	private List<TripBusinessInfo>[] childData;
	private TripExpandableListAdapter myAdapter;

	@Override
	public int getLayoutID() {
		return R.layout.activity_tripfindbusiness;
	}

	@Override
	public void initContentView() {
		mEtSearch = (EditText) findViewById(R.id.et_search);
		mImgSearch = (ImageView) findViewById(R.id.img_search);
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mExpandlist = (ExpandableListView) findViewById(R.id.expandlist);

		mEtSearch.setOnEditorActionListener(this);
		mEtSearch.addTextChangedListener(this);
		myAdapter = new TripExpandableListAdapter();
		// The default indicator is removed because getGroupView draws its own up and down arrow.
		mExpandlist.setGroupIndicator(null);
		mExpandlist.setAdapter(myAdapter);
		mExpandlist
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View view, int groupPos, long id) {
						// 商家列表未加载时先请求，加载后再切换展开状态
						if (childData[groupPos] == null) {
							TripFindBusinessActivity.this.groupPosition = groupPos;
							reqGetBusinessList(myAdapter.getGroup(groupPos)
									.getId() + "");
						} else
							setELVGroup(parent, groupPos);
						// Returning true consumes the click, so the list never toggles a group by
						// itself; expansion happens only through setELVGroup or the expandGroup
						// after a load.
						return true;
					}
				});

		mExpandlist
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						Intent intent = new Intent();
						// The company id is read from childData at the same positions the adapter
						// used to draw the row.
						intent.putExtra("companyId",
								childData[groupPosition].get(childPosition)
										.getId());
						presentController(TripStoreDetailActivity.class, intent);
						return true;
					}
				});

		// Requested last, after the adapter is attached, so the reply can be shown through
		// notifyDataSetChanged.
		reqGetStateList();
	}

	/**
	 * Reads the expanded state from the view the listener received but acts on mExpandlist; they
	 * are the same view because the listener is registered only on mExpandlist.
	 */
	private void setELVGroup(ExpandableListView parent, int index) {
		if (parent.isGroupExpanded(index))
			mExpandlist.collapseGroup(index);
		else
			mExpandlist.expandGroup(index);
	}

	private void reqGetStateList() {
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		if (userInfo == null || userInfo.memberInfo == null) {
			return;
		}
		showProgress();
		doTask("getStateList", userInfo.memberInfo.id);
	}

	private void reqGetBusinessList(String stateId) {
		UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
		if (userInfo == null || userInfo.memberInfo == null) {
			return;
		}
		showProgress();
		// Both values are sent as strings: the stored language id, and the group's id as
		// locationId, so a group id of 12 goes out as "12".
		Map paramsWrapper = new HashMap();
		paramsWrapper.put("languageId", CommonPreference.getLanguageId() + "");
		paramsWrapper.put("locationId", stateId);
		doTask("getFindBusiness", paramsWrapper);
	}

	@Override
	public void onSuccess(String action, Response response) {
		super.onSuccess(action, response);
		if ("getStateList".equals(action)) {
			dismissProgress();
			List<TripMainAdInfo> datasStaff = (List<TripMainAdInfo>) response.data;
			groupData.addAll(datasStaff);
			myAdapter.notifyDataSetChanged();
			// Rebuilt after addAll so its length matches the groups, with every slot null; for 5
			// states this gives 5 empty slots, and any business lists loaded earlier are dropped.
			childData = new ArrayList[groupData.size()];
		}
		if ("getFindBusiness".equals(action)) {
			dismissProgress();
			TripBusinessAClass mBusinessAClass = (TripBusinessAClass) response.data;
			// Stores the list in the slot recorded by the group click; expandGroup then makes the
			// list draw that group's child rows.
			childData[groupPosition] = mBusinessAClass.getCompanyList();
			mExpandlist.expandGroup(groupPosition);
		}
	}

	@Override
	public void onError(String action, Response response) {
		super.onError(action, response);
		// Progress is dismissed for any failed action, unlike onSuccess, which dismisses it only
		// for the two known actions.
		dismissProgress();

		if ("getStateList".equals(action)) {
			// Only the groups are cleared; childData keeps its old length until the next
			// successful state reply.
			groupData.clear();
			myAdapter.notifyDataSetChanged();
		}
		log("onError->" + response.toString());

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 模拟一个搜索点击事件
			search();
		}
		// Returning false leaves the editor action unconsumed, so the default keyboard handling
		// still runs.
		return false;
	}

	private void search() {
		if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
			showToast("搜索内容不能为空");
			return;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The search icon shows only while the field has text; INVISIBLE keeps its space in the
		// layout so the row does not shift.
		if (!TextUtils.isEmpty(s.toString())) {
			mImgSearch.setVisibility(View.VISIBLE);
		} else {
			mImgSearch.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Holders are stored in the row's tag so recycled rows skip findViewById.
	 */
	private class GroupHolder {
		ImageView groupImg;
		TextView groupText;
		TextView grouptv_num;
	}

	private class ChildHolder {
		URLImageView uiv_company_img;
		TextView tv_company_name;
		TextView tv_order_success;
		TextView tv_prd_count;
		TextView tv_comment_count;
		RatingBar item_rating;
	}

	/**
	 * Reads groupData and childData straight from the activity, so changes to them show on the
	 * next redraw.
	 */
	public class TripExpandableListAdapter extends BaseExpandableListAdapter {
		@Override
		public int getGroupCount() {
			return groupData.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Relies on the slot for this group being filled.
			return childData[groupPosition].size();
		}

		@Override
		public TripMainAdInfo getGroup(int groupPosition) {
			return groupData.get(groupPosition);
		}

		@Override
		public TripBusinessInfo getChild(int groupPosition, int childPosition) {
			return childData[groupPosition].get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Every group and child reports id 0, and hasStableIds returns false.
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder groupHolder = null;
			final TripMainAdInfo group = groupData.get(groupPosition);
			if (convertView == null) {
				groupHolder = new GroupHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.activity_trip_findbusiness_item, null);
				groupHolder.groupImg = (ImageView) convertView
						.findViewById(R.id.iv_arrow);
				groupHolder.groupText = (TextView) convertView
						.findViewById(R.id.tv_text);
				groupHolder.grouptv_num = (TextView) convertView
						.findViewById(R.id.tv_num);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (GroupHolder) convertView.getTag();
			}
			// 设置开关 的图片
			if (isExpanded) {
				groupHolder.groupImg
						.setImageResource(R.mipmap.icon_arrow_up);
			} else {
				groupHolder.groupImg
						.setImageResource(R.mipmap.icon_arrow_down);
			}
			groupHolder.groupText.setText(group.getTitle());
			// The group's company count is inserted into a format string taken from resources.
			groupHolder.grouptv_num.setText(String.format(
					getString(R.string.trip_findbusiness_num),
					group.getCompanyCount()));
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildHolder childHolder = null;
			TripBusinessInfo child = childData[groupPosition]
					.get(childPosition);
			if (convertView == null) {
				childHolder = new ChildHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.trip_store_list_menu, null);
				childHolder.uiv_company_img = (URLImageView) convertView
						.findViewById(R.id.uiv_company_img);
				childHolder.tv_company_name = (TextView) convertView
						.findViewById(R.id.tv_company_name);
				childHolder.tv_comment_count = (TextView) convertView
						.findViewById(R.id.tv_comment_count);
				childHolder.tv_prd_count = (TextView) convertView
						.findViewById(R.id.tv_prd_count);
				childHolder.tv_order_success = (TextView) convertView
						.findViewById(R.id.tv_order_success);
				childHolder.item_rating = (RatingBar) convertView
						.findViewById(R.id.item_rating);
				convertView.setTag(childHolder);
			} else {
				childHolder = (ChildHolder) convertView.getTag();
			}
			// The company logo is loaded from its URL, with a local gallery icon given as the
			// fallback image.
			childHolder.uiv_company_img.loadURL(child.getLogo(),
					R.mipmap.icon_mine_gallery);
			childHolder.tv_company_name.setText(child.getTitle());
			// Each count is turned into a string with + "" before formatting, so the resource
			// placeholders receive strings.
			childHolder.tv_order_success.setText(String.format(
					getResources().getString(R.string.trip_trade_num), child
							.getOrderSuccess()
							+ ""));
			childHolder.tv_prd_count.setText(String.format(getResources()
					.getString(R.string.trip_product_num), child
					.getProductTotalCount()
					+ ""));
			childHolder.tv_comment_count.setText(String.format(getResources()
					.getString(R.string.trip_appraise_num), child
					.getCommentNum()
					+ ""));
			// The star rating is taken directly from the business's level.
			childHolder.item_rating.setRating(child.getLevel());
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}
}
