/*
 * Shows the friend list grouped under letter headers, with three fixed entry rows above it, a
 * nickname filter and a letter bar for jumping to a group. Members flow from the searchFriends
 * call into the MemberDataHelper local store, and setData rebuilds the list from that store, not
 * from the response directly. A fetch runs from initData and again on each REFRESH_FREIND_LIST
 * event, while typing in the search box only re-filters the stored members. setData uses mAdapter,
 * which setWidgets creates. The three header rows must stay at positions 0 to 2 because both the
 * layout choice and the binding key on those positions.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.group.GroupRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.group.RecyclerGroupItem;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.FragmentImFriendsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemImFriendsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemImFriendsGroupBinding;
import com.caldazo.pay.android.databinding.RecyclerItemImFriendsOtherBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImFreindsFragment extends BaseDataBindingFragment<FragmentImFriendsBinding> implements RxEventAcceptor {

    /**
     * Request code handed to FriendInfoActivity when a friend row is tapped outside
     * SelectImActivity.
     */
    private static final int REAUEST_UPDATE_MEMBERINFO = 0x01;
    /**
     * Holds groups keyed by a letter string; setData puts its three header rows at positions 0 to
     * 2, followed by the sorted letter groups.
     */
    private GroupRecyclerAdapter<String, Member> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_friends;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list is not filled here; setData runs from onFinally once the request ends.
        reqSearchFriend();
    }

    @Override
    @RxEventAccept(RxEventType.REFRESH_FREIND_LIST)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // Only REFRESH_FREIND_LIST is handled, and it repeats the whole fetch, store and rebuild
        // cycle.
        switch (rxEvent.getType()) {
            case REFRESH_FREIND_LIST:
                reqSearchFriend();
                break;
        }
    }

    private void reqSearchFriend() {
        // All three search arguments are empty strings; the call runs on the IO scheduler and its
        // callbacks on the main thread, so onFinally can touch views.
        RetrofitClient.getApiService()
                .searchFriends("", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Member>>() {
                    @Override
                    public void onSuccess(List<Member> successResponse) {
                        super.onSuccess(successResponse);
                        // Stores the returned members; setData reads them back from this store
                        // rather than from successResponse.
                        MemberDataHelper.getInstance().insertMember(successResponse);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // The list is rebuilt from the local store with an empty key in every
                        // outcome. If the request fails, the members stored earlier are still
                        // shown. Nothing is rebuilt once the fragment has left its activity.
                        if (getActivity() == null) return;
                        setData("");
                    }
                });
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spacing between groups in the outer list: 10dp, transparent.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        mAdapter = new GroupRecyclerAdapter<String, Member>() {

            @Override
            public int getGroupLayoutId(int groupPosition, String group, boolean isExpanded) {
                // The first three groups are the header rows that setData inserts, so they get the
                // entry-row layout; every later group is a letter header. For example, position 3
                // holding group "A" uses recycler_item_im_friends_group.
                return groupPosition < 3 ? R.layout.recycler_item_im_friends_other : R.layout.recycler_item_im_friends_group;
            }

            @Override
            public int getChildLayoutId(int groupPosition, Member item) {
                return R.layout.recycler_item_im_friends;
            }

            @Override
            public void convertGroupView(DataBindingViewHolder holder, int layoutId, int groupPosition, String group, boolean isExpanded) {
                // The binding is chosen by layout id rather than by position, which keeps it in
                // step with getGroupLayoutId above.
                if (layoutId == R.layout.recycler_item_im_friends_group) {
                    ((RecyclerItemImFriendsGroupBinding) holder.getDataBinding()).setLetter(group);
                } else {
                    convertOther(holder, groupPosition);
                }
            }

            @Override
            public void convertChildView(DataBindingViewHolder holder, int groupPosition, int childPosition, final Member item) {
                convertFriend(holder, item);
            }

            @Override
            public RecyclerView.LayoutManager createChildLayoutManager() {
                return new LinearLayoutManager(getActivity());
            }

            @Override
            public CommonItemDecoration createChildDecoration() {
                // Child rows get the same 10dp transparent spacing, with drawTop enabled.
                return new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT).drawTop(true);
            }
        };
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String key) {
            }

            @Override
            public void onEditTextClickSearch() {

            }

            @Override
            public void onTextChangeSearch(String key) {
                // Each text change re-filters the locally stored members without a network
                // request; an empty key shows every member.
                setData(key);
            }
        });

        mDataBinding.letterBar.setTextColor(Color.BLACK);
        // The first entry "↑" equals the group key of all three header rows, so touching it
        // scrolls to position 0, and "#" matches the group for members without a letter.
        mDataBinding.letterBar.setLetters(new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"
                , "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
        mDataBinding.letterBar.setOnTouchingLetterChangedListener(new LetterBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls to the index of the first group whose key equals the touched letter, and
                // does nothing for a letter that has no group. For example, with groups
                // [↑,↑,↑,A,C], touching "C" scrolls to index 4 and touching "B" leaves the list
                // where it is.
                if (mAdapter.getItemCount() > 0) {
                    List<RecyclerGroupItem<String, Member>> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        String letter = data.get(i).getGroup();
                        if (s.equals(letter)) {
                            mDataBinding.recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void setData(String key) {
        // Reads every stored member on each call; filtering and grouping happen in memory.
        List<Member> list = MemberDataHelper.getInstance().queryAllMember();
        Map<String, List<Member>> map = new LinkedHashMap<>();
        for (Member member : list) {
            String letter = member.getLetter();
            String nickname = member.getNickname();
            // A member is kept when the key is empty, or when its nickname is non-empty and
            // contains the key (String.contains is case-sensitive). For example, with key "an",
            // "Dan" is kept, while "DAN" and a null nickname are dropped.
            boolean containsNickName = !TextUtils.isEmpty(key) && (TextUtils.isEmpty(nickname) || !nickname.contains(key)) ? false : true;
            if (containsNickName) {
                // Members with no letter are collected into the "#" group.
                if (TextUtils.isEmpty(letter)) letter = "#";
                if (map.containsKey(letter)) {
                    List<Member> childList = map.get(letter);
                    childList.add(member);
                } else {
                    List<Member> childList = new ArrayList<>();
                    childList.add(member);
                    map.put(letter, childList);
                }
            }
        }
        List<RecyclerGroupItem<String, Member>> groupItems = new ArrayList<>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String letter = iterator.next();
            RecyclerGroupItem<String, Member> item = new RecyclerGroupItem<>();
            item.setGroup(letter);
            // Every letter group starts expanded.
            item.setExpanded(true);
            item.setChildren(map.get(letter));
            groupItems.add(item);
        }
        // "#" goes after every other group, and the rest follow String.compareTo order, so groups
        // B, #, A end up as A, B, #.
        Collections.sort(groupItems, new Comparator<RecyclerGroupItem<String, Member>>() {
            @Override
            public int compare(RecyclerGroupItem<String, Member> item1, RecyclerGroupItem<String, Member> item2) {
                String letter1 = item1.getGroup();
                String letter2 = item2.getGroup();
                if (letter1.equals("#")) {
                    return 1;
                } else if (letter2.equals("#")) {
                    return -1;
                } else {
                    return letter1.compareTo(letter2) > 0 ? 1 : -1;
                }

            }
        });
        // Three header rows: group chat, black list and people nearby
        RecyclerGroupItem<String, Member> item3 = new RecyclerGroupItem<>();
        item3.setGroup("↑");
        // Each header is inserted at index 0 after sorting, so the three end up at positions 0 to
        // 2, ahead of all letter groups. None of them is given children.
        groupItems.add(0, item3);
        RecyclerGroupItem<String, Member> item2 = new RecyclerGroupItem<>();
        item2.setGroup("↑");
        groupItems.add(0, item2);
        RecyclerGroupItem<String, Member> item = new RecyclerGroupItem<>();
        item.setGroup("↑");
        groupItems.add(0, item);
        // The whole group list is replaced on each call, headers included.
        mAdapter.refresh(groupItems);

        // The empty view is looked up on the hosting activity rather than on this fragment's
        // binding, so this step needs an attached activity.
        TextView mNoExitFiled = (TextView) getActivity().findViewById(R.id.empty_view);
        // Fewer than four items means only the three header rows exist, so no member passed the
        // filter and the empty view is shown.
        if (groupItems.size() < 4) {
            mNoExitFiled.setVisibility(View.VISIBLE);
        } else {
            mNoExitFiled.setVisibility(View.GONE);

        }
    }


    private void convertFriend(DataBindingViewHolder holder, final Member friend) {
        RecyclerItemImFriendsBinding dataBinding = (RecyclerItemImFriendsBinding) holder.getDataBinding();
        dataBinding.setFriend(friend);
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity decides the action: inside SelectImActivity a tap opens a chat
                // by the member's account, and anywhere else it opens the member's info by
                // memberId.
                if (getActivity() instanceof SelectImActivity) {
                    openChatActivity(friend);
                } else {
                    openFriendInfoActivity(friend);
                }
            }
        });
    }

    private void convertOther(DataBindingViewHolder holder, int position) {
        RecyclerItemImFriendsOtherBinding dataBinding = (RecyclerItemImFriendsOtherBinding) holder.getDataBinding();
        // Only positions 0 to 2 reach here, since getGroupLayoutId assigns this layout only below
        // 3. Each case sets a label from I18nPreference, an icon and the activity that a tap
        // starts.
        switch (position) {
            case 0:
                dataBinding.setName(I18nPreference.getText("1473"));
                dataBinding.setIcon(getResources().getDrawable(R.drawable.icon_friends_group_chat));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), GroupListActivity.class));
                    }
                });
                break;
            case 1:
                dataBinding.setName(I18nPreference.getText("1921"));
                dataBinding.setIcon(getResources().getDrawable(R.drawable.icon_friends_black_list));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), BlackListActivity.class));
                    }
                });
                break;
            case 2:
                dataBinding.setName(I18nPreference.getText("3325"));
                dataBinding.setIcon(getResources().getDrawable(R.drawable.green_neighbouringpeople_icon));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), PeopleNearbyActivity.class));
                    }
                });
                break;
        }
    }

    private void openChatActivity(Member friend) {
        ChatActivity.toChatAtivity(getActivity(), friend.getAccount());
    }

    private void openFriendInfoActivity(Member friend) {
        // Passes memberId and the flag true, along with REAUEST_UPDATE_MEMBERINFO as the request
        // code.
        FriendInfoActivity.toFriendInfoActivity(getActivity(), friend.getMemberId(), true, REAUEST_UPDATE_MEMBERINFO);
    }
}
