/*
 * Shows a group's members and lets the user mark some of them for removal, then sends one request
 * to remove the marked members. The member list and group id arrive in the intent, and the adapter
 * shows each member with a toggle button. The toggle's state is stored on the GroupMember object
 * itself as its check state. When the right-title action fires, nextOnClick collects the members
 * in state 2 and deleteMember turns their ids into integers and submits "deteleGroupMemberList"
 * through doTask. onSuccess then closes the screen with RESULT_OK.
 */
package com.caldazo.pay.android.controller.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.chat.GroupMember;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeteleGroupInfoMemberActivity extends BaseActivity {

	private GroupMemberAdapter adapter;
	private ListView listView;
	private String groupId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A translucent status bar lets the layout draw under the status bar, so the block below
		// pads the root view by the status bar height. Both blocks test the same API level, so the
		// padding is added only when the flag is set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_detele_group_info_member);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int top = DensityUtils.getStatusBarHeight(this);
			View frameLayout = findViewById(R.id.detele_group_info_member_root);
			frameLayout.setPadding(0, top, 0, 0);
		}

		initView();
	}

	private void initView() {
		setBackAndRightTitle(I18nPreference.getText("2222"), I18nPreference.getText("1461"));
		listView = (ListView) findViewById(R.id.listview);
		adapter = new GroupMemberAdapter(this);
		listView.setAdapter(adapter);

		// The caller passes the members under "GROUP_MEMBER" and the group id under "GROUP_ID". A
		// null member list leaves the adapter empty.
		List<GroupMember> memberList = (List<GroupMember>) getIntent().getSerializableExtra("GROUP_MEMBER");
		groupId = getIntent().getStringExtra("GROUP_ID");
		if (TextUtils.isEmpty(groupId)) {
			showToast(I18nPreference.getText("1883"));
			finish();
		}
		if (memberList != null) {
			adapter.setData(memberList);
		}
	}

	@Override
	public void nextOnClick(View v) {
		List<Member> managerList = new ArrayList<>();
		// getList returns only members in check state 2, so managerList holds exactly the marked
		// members. If none are marked, a toast is shown and no request is sent.
		for (GroupMember cd : adapter.getList()) {
			Member member = new Member(cd.getCustomerId());
			managerList.add(member);
		}
		if (managerList.size() < 1) {
			showToast(I18nPreference.getText("2211"));
		} else {
			deleteMember(managerList);
		}
	}

	private void deleteMember(List<Member> members) {
		List<Integer> integers = new ArrayList<>();
		// The try wraps the whole loop, so parsing stops at the first id that is not a number and
		// only the ids before it are kept. For example, ids "12", "ab", "30" give [12].
		try {
			for (Member member : members) {
				integers.add(Integer.parseInt(member.getMemberId()));
			}
		}catch (Exception e){

		}
		if (integers.size() == 0) {
			showToast(I18nPreference.getText("2211"));
			return;
		}

		// The request carries the current user's id, so nothing is sent when that id is empty.
		String customerId = UserCenter.getUserId();
		if (TextUtils.isEmpty(customerId)) {
			showToast(I18nPreference.getText("1883"));
			return;
		}

		// The progress indicator shown here is dismissed in onSuccess once this action completes.
		showProgress();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerId", customerId);
		params.put("kickOutCustomerIdList", integers);
		params.put("groupsId", groupId);
		doTask("deteleGroupMemberList", params);
	}

	@Override
	public void onSuccess(String action, Response response) {
		super.onSuccess(action, response);
		// onSuccess checks the action name so that it reacts only to this request. RESULT_OK tells
		// the starting activity that the removal went through.
		if ("deteleGroupMemberList".equals(action)) {
			dismissProgress();
			setResult(RESULT_OK);
			finish();
		}
	}

	private static class GroupMemberAdapter extends BaseAdapter {
		/**
		 * setData copies the element references into this list, so the check state set by clicks
		 * lives on the caller's GroupMember objects.
		 */
		private List<GroupMember> list = new ArrayList<>();

		private class ViewHolder {
			public TextView item_group;
			public TextView tvName;
			public TextView tvMobile;
			public TextView tvEmail;
			public URLImageView ivImage;
			public TextView cbCheck;
		}
		public GroupMemberAdapter(Context context) {
			this.context = context;
		}
		/**
		 * Builds a new filtered list on each call and leaves the adapter's own list unchanged.
		 */
		public List<GroupMember> getList() {
			List<GroupMember> list = new ArrayList<>();
			for (GroupMember cd : this.list) {
				if (cd.getCstCheckState() == 2) {
					list.add(cd);
				}
			}
			return list;
		}
		public void setData(List<GroupMember> list) {
			this.list.clear();
			this.list.addAll(list);
			notifyDataSetChanged();
		}
		private Context context;
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public GroupMember getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and its views are looked up only when there is no recycled
			// view. Otherwise the holder stored in the tag is reused.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_friend, null, false);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.item_group = (TextView) convertView.findViewById(R.id.item_group);
				holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
				holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
				holder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
				holder.cbCheck = (TextView) convertView.findViewById(R.id.cbCheck);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final GroupMember info = getItem(position);

			if (!TextUtils.isEmpty(info.getNickname())) {
				holder.tvName.setText(info.getNickname());
			} else {
				// The text is reset even when it is empty, so a recycled row does not show the
				// previous member's name. The email field below follows the same rule.
				holder.tvName.setText("");
			}

			holder.tvMobile.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(info.getEmail())) {
				holder.tvEmail.setText(info.getEmail());
			} else {
				holder.tvEmail.setText("");
			}

			holder.ivImage.loadURL(info.getAvatar(), R.mipmap.ic_launcher);

			// check state: 1 = cannot be removed, 2 = marked for removal, otherwise unmarked
			switch (info.getCstCheckState()) {
				case 1:
					holder.cbCheck.setSelected(false);
					holder.cbCheck.setEnabled(false);
					holder.cbCheck.setText(I18nPreference.getText("2224"));
					break;
				case 2:
					holder.cbCheck.setSelected(true);
					holder.cbCheck.setEnabled(true);
					holder.cbCheck.setText(I18nPreference.getText("2223"));
					break;
				default:
					holder.cbCheck.setSelected(false);
					holder.cbCheck.setEnabled(true);
					holder.cbCheck.setText("移除");
					break;
			}
			// The listener is set again on every bind so that it captures this row's member. A
			// click switches state 2 to 0 and any other state to 2, and notifyDataSetChanged then
			// redraws the button. Buttons in state 1 are disabled, so they do not receive clicks.
			holder.cbCheck.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					info.setCstCheckState(v.isSelected() ? 0 : 2);
					notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}
}
