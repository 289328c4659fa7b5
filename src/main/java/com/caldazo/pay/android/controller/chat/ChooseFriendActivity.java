/*
 * Shows every locally stored member in a letter-sectioned, searchable list and lets the user pick
 * contacts in one of three modes chosen by intent extras. With SINGLE_CHOOSE, a row tap opens
 * ChatActivity for that member. Otherwise each row has a toggle whose state lives on the Member
 * object itself, and the right title button either invites checked members into the group named by
 * GROUP_ID or passes the chosen members to CreateGroupActivity. The inner FriendAdapter renders
 * the friends field, which its filter replaces with search results while keeping the first full
 * list in mUnfilteredData. Selection is read back from that full list, so choices survive a
 * search.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.ActivityChooseFriendBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.LogUtils;
import com.talrirel.db.GroupDBAccess;
import com.talrirel.ui.login.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives bus events, closing itself on a group-refresh event, and listens to the letter bar
 * so a touched letter scrolls to its section.
 */
public class ChooseFriendActivity extends BaseActivity implements RxEventAcceptor, View.OnClickListener, LetterBarView.OnTouchingLetterChangedListener {

    private LetterBarView letterBar;
    private TextView textDialog;
    private FriendAdapter mAdapter;
    private RxBusManager mRxBusManager;

    /**
     * True only outside single mode when a non-empty GROUP_ID extra was given; it decides whether
     * the right button invites into that group or starts group creation.
     */
    private boolean addFriend = false;
    private ActivityChooseFriendBinding mDataBinding;
    /**
     * The user's own Member from the USER_ACCOUNT extra, read only in single-choose mode and
     * forwarded to ChatActivity as USER_MEMBER.
     */
    private Member account;
    private String groupId;
    private boolean singleChoose;

    /**
     * Do not choose
     */
    public static final int STATE_UNCHANGE = 1;

    /**
     * has been chosen
     */
    public static final int STATE_CHECK = 2;

    /**
     * friend collection
     */
    private ArrayList<Member> friends;

    private EditText mSearchFriend;
    private ListView lvFriend;

    /**
     * Request code matched in onActivityResult; a result under it carries an alias and a member id
     * that patch one loaded row.
     */
    private static final int REAUEST_UPDATE_MEMBERINFO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_friend);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With a translucent status bar the content would draw beneath it, so the root is
            // padded down by the status bar height.
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initToolBar();
    }

    private void initToolBar() {
        findViewById(R.id.title_bar_left_view).setOnClickListener(this);
        findViewById(R.id.title_bar_right_view).setOnClickListener(this);
        mDataBinding.setIsAddFriend(addFriend);
        // The mode is read first, and GROUP_ID is only consulted outside single mode; groupId must
        // be set before initView because initData uses it to mark existing group members.
        singleChoose = getIntent().getBooleanExtra("SINGLE_CHOOSE", false);
        mDataBinding.setIsSingleChoose(singleChoose);
        if (!singleChoose) {
            groupId = getIntent().getStringExtra("GROUP_ID");
            addFriend = !TextUtils.isEmpty(groupId);
        }
        initView();
        if (singleChoose) {
            account = (Member) getIntent().getSerializableExtra("USER_ACCOUNT");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is created and registered on every resume; onDestroy unregisters whichever
        // one was created last.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }

    /**
     * Any REFRESH_GROUP_FREIND_LIST event simply closes this screen.
     */
    @RxEventAccept(RxEventType.REFRESH_GROUP_FREIND_LIST)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_GROUP_FREIND_LIST:
                finish();
                break;
        }
    }

    /**
     * init item
     */
    private void initView() {
        ((TextSearchView) findViewById(R.id.search_view)).setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onTextChangeSearch(String text) {

            }

            @Override
            public void onClickSearch(String text) {
                // Searching happens only on an explicit search click, since text changes are
                // ignored; mAdapter is null-checked because this listener is wired before initData
                // creates the adapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(text);
                }
            }

            @Override
            public void onEditTextClickSearch() {

            }
        });

        findViewById(R.id.btn_login).setOnClickListener(this);
        lvFriend = (ListView) findViewById(R.id.lv_friend);
        letterBar = (LetterBarView) findViewById(R.id.ll_letter);

        letterBar.setTextColor(Color.BLACK);
        textDialog = (TextView) findViewById(R.id.textDialog);
        letterBar.setOnTouchingLetterChangedListener(this);
        letterBar.setTextDialog(textDialog);
        letterBar.setVisibility(View.VISIBLE);
        initData();
    }

    /**
     * Initialized data
     */
    public void initData() {
        friends = MemberDataHelper.getInstance().queryAllMember();

        // Members already in the given group get STATE_UNCHANGE, which getView draws as a
        // disabled, unselected toggle, so they cannot be toggled here.
        if (!TextUtils.isEmpty(groupId))
        {
            for (Member member : friends)
            {
                if (GroupDBAccess.Companion.get().queryGroupMember(groupId, member.getMemberId()) != null)
                {
                    member.setCstCheckState(STATE_UNCHANGE);
                }

            }
        }

        // The adapter reads the activity's friends field directly rather than holding its own
        // copy.
        mAdapter = new FriendAdapter(this);

        lvFriend.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                presentResultController(LoginActivity.class, null, 200);
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                if (addFriend) {
                    addFriend();
                } else {
                    createGroup();
                }
                break;
        }
    }

    /**
     * Collects, as integers, the ids of members in STATE_CHECK from the full list rather than the
     * filtered one; a non-numeric id ends the loop, keeping the ids gathered so far. With none
     * chosen or no logged-in user id, a message is shown and nothing is sent. Otherwise an
     * inviteInGroup request carries the user id, the id list and the group id, and onSuccess then
     * closes the screen.
     */
    private void addFriend() {
        List<Integer> customerIds = new ArrayList<>();
        try {
            for (Member friend : allFriends()) {
                if (friend.getCstCheckState() == STATE_CHECK) {
                    customerIds.add(Integer.parseInt(friend.getMemberId()));
                }
            }
        } catch (Exception e) {
        }

        if (customerIds.size() == 0) {
            showToast(I18nPreference.getText("2211"));
            return;
        }

        String customerId = UserCenter.getUserId();
        if (TextUtils.isEmpty(customerId)) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        showProgress();
        Map<String, Object> paramters = new HashMap<>();
        paramters.put("customerId", customerId);
        paramters.put("customerIds", customerIds);
        paramters.put("groupsId", groupId);
        doTask("inviteInGroup", paramters);

    }

    @Override
    public void onSuccess(String function, Response response) {
        super.onSuccess(function, response);
        if ("inviteInGroup".equals(function)) {
            dismissProgress();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Any nonzero check state counts as chosen, and at least two members are needed. For example,
     * one checked member shows a message and stops, while two go on to CreateGroupActivity.
     */
    private void createGroup() {
        List<Member> chooseList = new ArrayList<>();
        for (Member friend : allFriends()) {
            if (friend.getCstCheckState() != 0) {
                chooseList.add(friend);
            }
        }
        if (chooseList.size() <= 1) {
            showToast(I18nPreference.getText("2875"));
            return;
        }
        creteTestGroup(chooseList);
    }

    /**
     * Once a search has run, mUnfilteredData holds the full list while friends may hold only the
     * matches; the Member objects are shared, so toggles made in a filtered view are seen here.
     */
    private List<Member> allFriends() {
        if (mAdapter != null && mAdapter.mUnfilteredData != null) {
            return mAdapter.mUnfilteredData;
        }
        return friends;
    }

    private void creteTestGroup(List<Member> chooseList) {
        Intent intent = new Intent();
        // The chosen list is an ArrayList, so the cast to Serializable holds for the extra.
        intent.putExtra("GROUP_MEMBER", (Serializable) chooseList);
        presentController(CreateGroupActivity.class, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REAUEST_UPDATE_MEMBERINFO:
                // The first member of friends, the list as currently shown, whose id equals the
                // returned account gets the new alias, and the list redraws.
                String alias = data.getStringExtra("BUNDLE_ARGUE_ONE");
                String account = data.getStringExtra("BUNDLE_ARGUE_TWO");

                for (Member member : friends) {
                    if (account.equals(member.getMemberId())) {
                        member.setAlias(alias);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                }
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        FriendAdapter adapter = ((FriendAdapter) lvFriend.getAdapter());
        // The touched letter's char code serves as the section index, matching
        // getSectionForPosition; -1 means no row starts with that letter, and the list stays where
        // it is.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            lvFriend.setSelection(position);
        }
    }

    /**
     * Renders the activity's friends field directly, so reassigning friends and calling
     * notifyDataSetChanged is how the shown list changes. A section is the char code of the first
     * character of a member's getLetter, and a letter header is shown only on the first row
     * carrying that letter.
     */
    private class FriendAdapter extends BaseAdapter implements SectionIndexer, Filterable {

        private Context context;

        public FriendAdapter(Context context) {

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Rows are reused: a new view is inflated and its children cached in a ViewHolder tag
            // only when no recycled view is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_friend, null, false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.item_group = (TextView) convertView.findViewById(R.id.item_group);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
                viewHolder.tvEmail = (TextView) convertView.findViewById(R.id.tv_email);
                viewHolder.ivImage = (URLImageView) convertView.findViewById(R.id.iv_image);
                viewHolder.cbCheck = (TextView) convertView.findViewById(R.id.cbCheck);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Member info = friends.get(position);
            // Example: letters A, A, B give sections 65, 65, 66; getPositionForSection returns 0
            // for 65 and 2 for 66, so headers appear on rows 0 and 2 only.
            int section = getSectionForPosition(position);
            if (getPositionForSection(section) == position) { // If the current position and the position that previously appeared in the field,
                // Position in the current letter group instead of the first appearance
                viewHolder.item_group.setVisibility(View.VISIBLE);
                viewHolder.item_group.setText(info.getLetter());
            } else {
                viewHolder.item_group.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getNickname())) {
                viewHolder.tvName.setText(info.getNickname());
            } else {
                viewHolder.tvName.setText("");
            }
            if (!TextUtils.isEmpty(info.getPhone())) {
                viewHolder.tvMobile.setText(DateUtils.replacePhone(info.getPhone()));
            } else {
                viewHolder.tvMobile.setText("");
            }
            if (!TextUtils.isEmpty(info.getEmail())) {
                viewHolder.tvEmail.setText(DateUtils.replaceEmail(info.getEmail()));
            } else {
                viewHolder.tvEmail.setText("");
            }

            viewHolder.ivImage.loadURL(info.getAvatar(), R.mipmap.ic_launcher);
            // In single mode the toggle is hidden and the whole row opens a chat with this
            // member's account, finishing this screen before the chat starts.
            if (singleChoose) {
                viewHolder.cbCheck.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChooseFriendActivity.this, ChatActivity.class);
                        intent.putExtra("userId", info.getAccount());//Communication object
                        intent.putExtra("USER_MEMBER", ChooseFriendActivity.this.account);//Own account
                        ChooseFriendActivity.this.finish();
                        startActivity(intent);
                    }
                });
            } else {
                viewHolder.cbCheck.setVisibility(View.VISIBLE);
                // There are three looks: STATE_UNCHANGE is disabled and unselected, STATE_CHECK is
                // selected, and anything else, such as 0 after untoggling, is enabled and
                // unselected with a different label.
                switch (info.getCstCheckState()) {
                    case STATE_UNCHANGE:
                        viewHolder.cbCheck.setSelected(false);
                        viewHolder.cbCheck.setEnabled(false);
                        viewHolder.cbCheck.setText(I18nPreference.getText("1714"));
                        break;
                    case STATE_CHECK:
                        viewHolder.cbCheck.setSelected(true);
                        viewHolder.cbCheck.setEnabled(true);
                        viewHolder.cbCheck.setText(I18nPreference.getText("1714"));
                        break;
                    default:
                        viewHolder.cbCheck.setSelected(false);
                        viewHolder.cbCheck.setEnabled(true);
                        viewHolder.cbCheck.setText(I18nPreference.getText("1616"));
                        break;
                }
                viewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected flag, set above from the state, decides the flip:
                        // selected goes to 0 and unselected to STATE_CHECK. A disabled
                        // STATE_UNCHANGE toggle delivers no clicks, so that state is never
                        // overwritten here.
                        info.setCstCheckState(v.isSelected() ? 0 : STATE_CHECK);
                        notifyDataSetChanged();
                    }
                });
            }

            return convertView;
        }

        @Override
        public Object[] getSections() {
            logger("getSections");
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            logger("getPositionForSection:" + sectionIndex + "");
            // Linear scan from the top for the first row whose letter starts with the given char.
            // It runs for every bound row via getView, so its cost grows with list size.
            int count = getCount();
            for (int i = 0; i < count; i++) {
                String sortStr = friends.get(i).getLetter();
                char firstChar = sortStr.charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            logger("getSectionForPosition:" + position);
            return friends.get(position).getLetter().charAt(0);
        }

        private void logger(String logger) {
            LogUtils.i("SectionForPosition", logger);
        }

        /**
         * Full-list snapshot, made on the first filter run and never replaced afterwards; it is
         * null until a search has happened.
         */
        List<Member> mUnfilteredData;
        FriendFilter friendFilter;

        @Override
        public Filter getFilter() {
            // A single filter instance is created lazily and reused for every search.
            if (friendFilter == null) {
                friendFilter = new FriendFilter();
            }
            return friendFilter;
        }

        private class FriendFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // performFiltering runs off the UI thread under the Filter contract; the snapshot
                // copies friends as it stands at the first search.
                if (mUnfilteredData == null) {
                    mUnfilteredData = new ArrayList<>(friends);
                }
                // An empty query hands back the snapshot object itself, so after publishResults
                // friends and mUnfilteredData refer to the same list.
                if (TextUtils.isEmpty(charSequence)) {
                    filterResults.values = mUnfilteredData;
                    filterResults.count = mUnfilteredData.size();
                } else {
                    // Nickname and email are matched case-insensitively as substrings, while phone
                    // is matched as typed; for example, the query "an" matches the nickname
                    // "Anna".
                    String filterString = charSequence.toString().toLowerCase();
                    List<Member> filteredList = new ArrayList<Member>();
                    for (Member mail : mUnfilteredData) {
                        if ((!TextUtils.isEmpty(mail.getNickname()) && mail.getNickname().toLowerCase().contains(filterString))
                                || (!TextUtils.isEmpty(mail.getPhone()) && mail.getPhone().contains(filterString))
                                || (!TextUtils.isEmpty(mail.getEmail()) && mail.getEmail().toLowerCase().contains(filterString))) {
                            filteredList.add(mail);
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults result) {
                //noinspection unchecked
                friends = (ArrayList) result.values;
                // friends is reassigned on the UI thread before the redraw, so getCount and
                // getView then see only the result.
                notifyDataSetChanged();
            }
        }

        private class ViewHolder {
            /**
             * letter
             */
            public TextView item_group;
            /**
             * Friend name
             */
            public TextView tvName;
            /**
             * Friend mobile phone number
             */
            public TextView tvMobile;
            /**
             * friend email
             */
            public TextView tvEmail;
            /**
             * friend avatar
             */
            public URLImageView ivImage;
            /**
             * select flag
             */
            public TextView cbCheck;
        }
    }


}
