/*
 * Shows the signed-in user's friends as a searchable list grouped by letter, in one of three modes
 * chosen by bundle flags. One mode picks a single friend for a transfer and returns the phone and
 * email, one is a multi-select that returns the checked member ids, and the normal contacts screen
 * has group, blacklist and add-menu entries. Friends are loaded from the local member database, or
 * from the server when that database is empty, on each resume and each time the fragment becomes
 * visible after setup. The fragment and its inner adapter share the friends field, and the
 * adapter's filter swaps that field for search results while keeping a full copy. As a result, row
 * positions index the current, possibly filtered, list.
 */
package com.caldazo.pay.android.controller.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseFragment;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.dialog.HomeAddWindow;
import com.caldazo.pay.android.common.dialog.MineQrCodeDialog;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.chat.AddFriendActivity;
import com.caldazo.pay.android.controller.chat.BlackListActivity;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.controller.chat.GroupListActivity;
import com.caldazo.pay.android.controller.currency.TransferAccountToGlobelPayConfirtActivity;
import com.caldazo.pay.android.controller.help.HelpListActivity;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.LogUtils;
import com.talrirel.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles toolbar and header clicks, list taps, letter-bar touches and add-menu picks, and most
 * handlers branch on the mode flags read in initDataBundle.
 */
public class FriendFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, LetterBarView.OnTouchingLetterChangedListener,HomeAddWindow.OnItemClickListener {

    /**
     * Request code for FriendInfoActivity, whose OK result carries the edited alias and the member
     * id that onActivityResult applies to the matching friend.
     */
    private static final int REAUEST_UPDATE_MEMBERINFO = 1;

    /**
     * Backing list for the adapter. Reloads clear and refill it in place, while publishResults
     * replaces the reference with a filtered list.
     */
    private List<Member> friends = new ArrayList<>();

    private FriendAdapter mAdapter;
    private boolean isInit;
    private ListView lvFriend;

    /**
     * Only the value "transfer" changes what tapping a friend does, turning it into a transfer
     * pre-check instead of opening the friend's profile.
     */
    private String from = "";

    /**
     * Mode switches, each compared against its own key name as a literal. Keeping the literal on
     * the left means a missing extra, which gives null, simply leaves the mode off.
     */
    private String transfer_code="";
    private String customerIdList="";
    private CheckBox checkBox;
    private TextView mConfirmhecked;
    /**
     * Filled from the checked members when the confirm button is pressed, then returned to the
     * calling activity.
     */
    private List<String> listCustomerId = new ArrayList<>();
    private View layoutLogin;
    private LetterBarView letterBar;
    private TextView textDialog;
    @Override
    public void initDataBundle(Bundle bundle) {
        // With no bundle all three flags keep their empty defaults, which selects the normal
        // contacts mode.
        if (bundle == null) {
            return;
        }
        from = bundle.getString("from");
        transfer_code = bundle.getString("transfer_code");
        customerIdList = bundle.getString("customerIdList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friend, null, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Builds the header for the current mode, wires search, login and the letter bar, and creates
     * the adapter last so every reload finds it in place.
     */
    private void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(I18nPreference.getText("1852"));
        lvFriend = (ListView) rootView.findViewById(R.id.lv_friend);

        // The transfer pick mode alone adds no header row. This is why onItemClick in that mode
        // uses the tapped position directly, while the other two modes subtract one.
        if("transfer_code".equals(transfer_code)||"customerIdList".equals(customerIdList)){
            if ("customerIdList".equals(customerIdList)){
                View headerAllbox = LayoutInflater.from(getActivity()).inflate(R.layout.header_all_box, lvFriend, false);
                headerAllbox.findViewById(R.id.group_check).setOnClickListener(this);
                lvFriend.addHeaderView(headerAllbox);

                mConfirmhecked = (TextView) headerAllbox.findViewById(R.id.confirm_checked);
                mConfirmhecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While a search is active, friends holds only the matches, so the full
                        // saved copy is scanned instead. The filtered list holds the same Member
                        // objects, so checks made on filtered rows are seen here.
                        List<Member> all = mAdapter.mUnfilteredData != null ? mAdapter.mUnfilteredData : friends;
                        for (int i = 0; i < all.size(); i++) {
                            if(all.get(i).isChecked()){
                                listCustomerId.add(all.get(i).getMemberId());
                            }
                        }
                        Intent data = new Intent();
                        data.putStringArrayListExtra("listCustomerId", (ArrayList<String>) listCustomerId);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });

                // The select-all box calls selectAll, which works on friends, so during a search
                // only the visible matches change.
                checkBox = (CheckBox) headerAllbox.findViewById(R.id.checkbox_all);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        selectAll(isChecked);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

        }else {
            ((ImageView) rootView.findViewById(R.id.icon_right)).setImageResource(R.mipmap.icon_home_add);
            // Only the root view of the binding is used, and it becomes the list's first row for
            // the group and blacklist entries.
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.header_contacts, lvFriend, false);
            View view = inflate.getRoot();
            view.findViewById(R.id.group_item).setOnClickListener(this);
            view.findViewById(R.id.llBlcak).setOnClickListener(this);
            lvFriend.addHeaderView(view);
        }


        lvFriend.setOnItemClickListener(this);

        rootView.findViewById(R.id.btn_right).setOnClickListener(this);
        rootView.findViewById(R.id.btn_left).setVisibility(View.VISIBLE);

        TextSearchView viewSearch = (TextSearchView) rootView.findViewById(R.id.search_view);
        viewSearch.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onTextChangeSearch(String text) {
                // Search text can arrive before initData has created the adapter, so the filter is
                // only run once it exists.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(text);
                }
            }

            @Override
            public void onClickSearch(String text) {
            }

            @Override
            public void onEditTextClickSearch() {
            }
        });

        layoutLogin = rootView.findViewById(R.id.layout_login);

        // The login prompt covers the list when no user is signed in, and onResume refreshes this
        // on every return.
        if (UserCenter.shareInstance().isLogin()){
            layoutLogin.setVisibility(View.GONE);
        }else {
            layoutLogin.setVisibility(View.VISIBLE);
        }

        rootView.findViewById(R.id.btn_login).setOnClickListener(this);

        letterBar = (LetterBarView) rootView.findViewById(R.id.ll_letter);
        letterBar.setTextColor(Color.BLACK);
        textDialog = (TextView) rootView.findViewById(R.id.textDialog);
        letterBar.setOnTouchingLetterChangedListener(this);


        // The letter bar shows the touched letter in this overlay text view.
        letterBar.setTextDialog(textDialog);
        letterBar.setVisibility(View.VISIBLE);

        // Runs last because it needs lvFriend, and it sets isInit, which lets setVisableToUser
        // start reloads.
        initData();
    }

    /**
     * Changes the check flag on each member in the current list, which may be filtered, and leaves
     * redrawing to the caller.
     */
    private void selectAll(boolean isChecked) {
        for (int i = 0; i < friends.size(); i++) {
            friends.get(i).setChecked(isChecked);
        }
    }

    /**
     * Called from a row's checkbox. The position is an adapter position, so it indexes the current
     * friends list directly, with no header offset.
     */
    public void checkedStateChange(int position, boolean isChecked) {
        friends.get(position).setChecked(isChecked);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setVisableToUser(boolean visable) {
        // Visibility changes before initData has run are ignored, because the reload needs the
        // adapter.
        if (visable && isInit) {
            reqSearchFriends();
        }
    }

    /**
     * Does nothing but show a toast when there is no member info. Otherwise it loads friends from
     * the local database and only calls the server when that table is empty.
     */
    private void reqSearchFriends() {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo == null || userInfo.memberInfo == null) {
            showToast(I18nPreference.getText("1883"));
        } else {
            List<Member> members = MemberDataHelper.getInstance().queryAllMember();
            if (members != null && members.size() > 0) {
                friends.clear();
                friends.addAll(members);
                // Clearing the saved copy makes the next search copy the freshly loaded friends,
                // rather than filtering the old list.
                mAdapter.mUnfilteredData = null;
                mAdapter.notifyDataSetChanged();
                return;
            }
            // Empty arguments ask the server for the whole friend list, which is stored locally
            // and then read back.
            RetrofitClient.getApiService().searchFriends("", "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<Member>>() {
                        @Override
                        public void onSuccess(List<Member> data) {
                            super.onSuccess(data);
                            if (data != null && data.size() > 0) {
                                // An empty or null response is not stored, so the reload in
                                // onFinally then finds the table still empty.
                                MemberDataHelper.getInstance().insertMember(data);
                            }
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            friends.clear();
                            friends.addAll(MemberDataHelper.getInstance().queryAllMember());
                            mAdapter.mUnfilteredData = null;
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    public void initData() {
        mAdapter = new FriendAdapter(getActivity(), transfer_code);
        lvFriend.setAdapter(mAdapter);
        // From here on, becoming visible triggers reqSearchFriends.
        isInit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login can change while another screen is on top, so the prompt and the list are
        // refreshed on every resume.
        layoutLogin.setVisibility(UserCenter.shareInstance().isLogin() ? View.GONE : View.VISIBLE);
        reqSearchFriends();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                HomeAddWindow homeAddWindow = new HomeAddWindow(getActivity());
                homeAddWindow.setOnItemClickListener(this);
                homeAddWindow.showPopupWindow(v);

                break;
            case R.id.btn_login:
                // Code 200 is also the request code of the scanner, so the login result arrives in
                // the same case of onActivityResult.
                presentResultController(LoginActivity.class,
                        null, 200);
                break;
            case R.id.group_item://群组列表
                startActivity(new Intent(getActivity(), GroupListActivity.class));
                break;
            case R.id.llBlcak://黑名单列表
                startActivity(new Intent(getActivity(), BlackListActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id){

        }
    }

    @Override
    public void onSuccess(String bus, Response response) {
        switch (bus) {
            case "preCheck":
                dismissProgress();
                if (response.data instanceof TransferUserInfo) {
                    TransferUserInfo member = (TransferUserInfo) response.data;
                    Intent intent = new Intent();
                    intent.putExtra("member", member);
                    presentController(TransferAccountToGlobelPayConfirtActivity.class, intent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("transfer_code".equals(transfer_code)) {
            Member member = (Member) mAdapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("transfer_phone", member.getPhone());
            data.putExtra("transfer_email", member.getEmail());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }else if ("customerIdList".equals(customerIdList)) {
            // Position 0 is the select-all header, and friend rows start at 1. For example,
            // tapping position 3 toggles friends[2].
            if (position == 0) return;
            if(friends.get(position - 1).isChecked()){
                friends.get(position - 1).setChecked(false);
            }else {
                friends.get(position - 1).setChecked(true);
            }

            mAdapter.notifyDataSetChanged();
        }else {
            if (position == 0) return;
            Member member = (Member) mAdapter.getItem(position - 1);
            if ("transfer".equals(from)) {
                showProgress();
                Map<String, Object> args = new HashMap<>();
                args.put("customerId", UserCenter.getUserId());
                // The lookup key prefers the phone, falls back to the email, and uses the member
                // id only when both are null.
                if (member.getPhone() != null) {
                    args.put("params", member.getPhone());
                } else if (member.getEmail() != null) {
                    args.put("params", member.getEmail());
                } else {
                    args.put("params", member.getMemberId());
                }
                doTask("preCheck", args);
            } else {
                FriendInfoActivity.toFriendInfoActivity(getActivity(), member, true, REAUEST_UPDATE_MEMBERINFO);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REAUEST_UPDATE_MEMBERINFO:
                String note = data.getStringExtra("BUNDLE_ARGUE_ONE");
                String id = data.getStringExtra("BUNDLE_ARGUE_TWO");
                // Stops at the first member whose id matches. If the id is not in the current,
                // possibly filtered, list, nothing changes.
                for (Member member : friends) {
                    if (id.equals(member.getMemberId())) {
                        member.setAlias(note);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            // Any OK result with data under code 200, whether from the scanner or the login
            // screen, has its "result" extra passed to QrCodeHandler.
            case 200:
                if (data != null) {
                    String qrCodeResult = data.getStringExtra("result");
                    QrCodeHandler.getInstance().scan(getActivity(), qrCodeResult);
                }

                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String letter) {

        // The touched letter's first character is used as the section code. A result of -1 means
        // no friend has that letter, and the list does not move. The header count skips any header
        // row that sits above the first member.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if(position != -1){
            lvFriend.setSelection(position + lvFriend.getHeaderViewsCount());
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                if (LoginPreference.hasLogin()) {
                    startActivity(new Intent(getActivity(), AddFriendActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case 1:
                presentResultController(ScanActivity.class, null, 200);
                break;
            case 2:
                // The QR dialog needs member info, so without it only a toast is shown.
                if (UserCenter.shareInstance().getUserInfo() == null || UserCenter.shareInstance().getUserInfo().memberInfo == null) {
                    OnlyToast.show(I18nPreference.getText("1883"));
                    return;
                }
                MineQrCodeDialog mineQrCodeDialog = new MineQrCodeDialog(getActivity(), LoginPreference.getCustomerId());
                mineQrCodeDialog.show();

                break;
            case 3:
                startActivity(new Intent(getActivity(), HelpListActivity.class));
                break;

        }
    }

    /**
     * Reads the outer friends field for every count, item and section lookup, so when the filter
     * swaps that field, the rows shown change with it.
     */
    private class FriendAdapter extends BaseAdapter implements SectionIndexer,Filterable{
        private Context context;
        private FriendFilter friendFilter;
        /**
         * Full copy of the friends list taken at the first search after each reload. It is null
         * until then, and reqSearchFriends resets it to null.
         */
        private List<Member> mUnfilteredData;

        public FriendAdapter(Context context, String transfer_code) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return friends == null ? 0 : friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is filtered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, null, false);
                holder = new ViewHolder();

                convertView.setTag(holder);
                holder.item_group = (TextView) convertView.findViewById(R.id.item_group);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                holder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if ("customerIdList".equals(customerIdList)) {
                convertView.findViewById(R.id.check_box).setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked, because a recycled row would
                // otherwise report the new state to the position it showed before.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(friends.get(position).isChecked());
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedStateChange(position, isChecked);
                    }
                });

            }


            Member friend = friends.get(position);
            // A letter header shows only on the first friend with that initial. For letters A, A,
            // B, position 1 has section 'A', whose first position is 0, so its header is hidden.
            // Position 2 has section 'B', whose first position is 2, so its header shows "B".
            int section = getSectionForPosition(position);
            if(getPositionForSection(section) == position){
                holder.item_group.setVisibility(View.VISIBLE);
                holder.item_group.setText(friend.getLetter());
            }else {
                holder.item_group.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(friend.getNickname())) {
                holder.tvName.setText(friend.getNickname());
            } else {
                // Empty fields are cleared explicitly, so a recycled row does not keep the
                // previous friend's text.
                holder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(friend.getPhone())) {
                holder.tvMobile.setText(DateUtils.replacePhone(friend.getPhone()));
            } else {
                holder.tvMobile.setText("");
            }
            if (!TextUtils.isEmpty(friend.getEmail())) {
                holder.tvEmail.setText(DateUtils.replaceEmail(friend.getEmail()));
            } else {
                holder.tvEmail.setText("");
            }

            // The launcher icon is used as the placeholder when loading the avatar URL.
            holder.ivImage.loadURL(friend.getAvatar(), R.mipmap.ic_launcher);

            return convertView;

        }

        private class ViewHolder {
            public TextView item_group;
            public TextView tvName;
            public TextView tvMobile;
            public TextView tvEmail;
            public URLImageView ivImage;
            public CheckBox checkBox;
        }

        @Override
        public Object[] getSections() {
            logger("getSections");
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            logger("getPositionForSection:"+sectionIndex);
            for(int i = 0, l = getCount(); i < l;i++){
                if(friends.get(i).getLetter().charAt(0) == sectionIndex){
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            logger("getSectionForPosition:"+position);
            return friends.get(position).getLetter().charAt(0);
        }

        private void logger(String msg){
            LogUtils.i("SectionForPosition",msg);
        }

        @Override
        public Filter getFilter() {
            // One filter instance is created on first use and reused for every later search.
            if (friendFilter == null) {
                friendFilter = new FriendFilter();
            }
            return friendFilter;
        }

        class FriendFilter extends Filter {

            //执行过滤操作
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on a worker thread. The first call after each reload copies the current
                // friends as the full list, and later searches filter that copy. An empty constraint
                // restores the whole copy.
                FilterResults results = new FilterResults();
                if (mUnfilteredData == null) {
                    mUnfilteredData = new ArrayList<Member>(friends);
                }
                if (TextUtils.isEmpty(constraint)) {
                    results.values = mUnfilteredData;
                    results.count = mUnfilteredData.size();
                } else {
                    // Nicknames and emails are matched by lowercase prefix and phones by raw
                    // prefix. For example, "ab" matches the nickname "Abby", and "138" matches a
                    // phone starting with 138.
                    String prefixString = constraint.toString().toLowerCase();
                    final ArrayList<Member> unfilteredValues = new ArrayList<Member>(mUnfilteredData);
                    final ArrayList<Member> newValues = new ArrayList<Member>();
                    for (Member member : unfilteredValues) {
                        if ((!TextUtils.isEmpty(member.getNickname()) && member.getNickname().toLowerCase().startsWith(prefixString))
                                || (!TextUtils.isEmpty(member.getPhone()) && member.getPhone().startsWith(prefixString))
                                || (!TextUtils.isEmpty(member.getEmail()) && member.getEmail().toLowerCase().startsWith(prefixString))) {
                            newValues.add(member);
                        }

                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
                return results;
            }

            //更新界面
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shared friends field with the result list. An empty search puts the
                // saved full copy itself back in place.
                friends = (List<Member>) results.values;
                notifyDataSetChanged();
            }
        }
    }


}
