/*
 * Searches for members by a typed keyword and lists the results. Each row opens the member's
 * profile when tapped. searchFriend sends a "searchMember" task holding the customer id, the
 * keyword and a start offset of 0. onSuccess then swaps in a new adapter built from the returned
 * list, and shows the empty view when that list is empty. A search starts only when the user taps
 * search, not as text changes.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.BaseListAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.friend.SearchMember;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMemberActivity extends BaseActivity {

    private SearchFriendAdapter mAdapter;
    private ListView            lv_friend;
    /**
     * Replaced by the server's list on every successful search; it begins as an empty list.
     */
    private ArrayList<Member>   members;
    private TextView            textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From KitKat on, the status bar is translucent, and the root is padded by its height so
        // the content starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding viewDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_search_member);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取根部局
            int top =DensityUtils.getStatusBarHeight(this);
            viewDataBinding.getRoot().setPadding(0,top,0,0);
        }
        initView();
    }


    public void initView() {

        setBackTitle(I18nPreference.getText("1596"));

        textView = (TextView) findViewById(R.id.empty_view);
        lv_friend = (ListView) findViewById(R.id.lv_friend);

        members = new ArrayList<>();


        lv_friend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mAdapter exists only after the first successful search; before that the list has
                // no rows to tap.
                Member friendInfo = (Member) mAdapter.getItem(position);

                FriendInfoActivity.toFriendInfoActivity(mContext,friendInfo);
            }
        });

        final TextSearchView searchView = (TextSearchView) findViewById(R.id.search_view);
        searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String s) {

                searchFriend(s);

            }

            @Override
            public void onTextChangeSearch(String s) {

            }

            @Override
            public void onEditTextClickSearch() {

            }
        });
    }

    /**
     * 搜索好友列表
     */
    private void searchFriend(String params) {
        // A blank keyword shows a prompt and sends nothing.
        if (TextUtils.isEmpty(params)) {
            Toast.makeText(mContext, I18nPreference.getText("1601"), Toast.LENGTH_SHORT).show();
            return;
        }
        String custId = LoginPreference.getCustomerId();
        Map<String, String> map = new HashMap<>();
        map.put("customerId", custId);
        map.put("params", params);
        // Results are asked for from offset 0, so each search fetches the first page and replaces
        // the list.
        map.put("startNo", "0");
        showProgress();
        doTask("searchMember", map);
    }

    @Override
    public void onSuccess(String action, Response response) {
        super.onSuccess(action, response);
        // Results are matched by action name, so replies to other tasks sent by the base activity
        // are ignored here.
        if ("searchMember".equals(action)) {
            // The progress indicator is dismissed only on this success path, inside the action
            // check.
            dismissProgress();
            SearchMember searchMember = (SearchMember) response.data;
            members = searchMember.memberList;
            // Each search builds a new adapter, not updating the old one, so the click handler
            // always reads from the list on screen.
            mAdapter = new SearchFriendAdapter(mContext, members);
            lv_friend.setAdapter(mAdapter);

            if (mAdapter.getCount() > 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }

        }
    }

    private class SearchFriendAdapter extends BaseListAdapter<Member> {

        public SearchFriendAdapter(Context context, List<Member> dateList) {
            super(context, dateList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view stores its child views in a holder tag, and a reused
            // view reads them back.
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                holder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Member friendInfo = mDataList.get(position);
            if (!TextUtils.isEmpty(friendInfo.getNickname())) {
                holder.tvName.setText(friendInfo.getNickname());
            } else {
                // Empty fields are set to "" explicitly, so a recycled row never keeps text from
                // an earlier member.
                holder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(friendInfo.getPhone())) {
                // Phone and email are shown after passing through DateUtils.replacePhone and
                // replaceEmail, not as raw values.
                holder.tvMobile.setText(DateUtils.replacePhone(friendInfo.getPhone()));
            } else {
                holder.tvMobile.setText("");
            }
            if (!TextUtils.isEmpty(friendInfo.getEmail())) {
                holder.tvEmail.setText(DateUtils.replaceEmail(friendInfo.getEmail()));
            } else {
                holder.tvEmail.setText("");
            }
            holder.ivImage.loadURL(friendInfo.getAvatar(), R.mipmap.ic_launcher);
            return convertView;
        }

        private class ViewHolder {

            public TextView         tvName;
            public TextView         tvMobile;
            public TextView         tvEmail;
            public URLImageView     ivImage;
        }
    }

}
