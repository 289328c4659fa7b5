/*
 * Shows the locally stored friends as letter-headed sections, filtered by nickname as the user
 * types, with a fixed first entry that opens the group-chat list. When data is first loaded, and
 * on a friend-list refresh event, friends are fetched from the server and written to the local
 * member store. The list is then rebuilt from that store by setData. The search box and the letter
 * bar work only on what setData last gave the adapter. Group position 0 picks the special layout,
 * so setData must keep its "↑" header group first. The letter bar's symbols must equal the group
 * keys for scrolling to find them.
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
import com.caldazo.pay.android.api.resp.Resp;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//选择好友列表
public class ImSelectFriends extends BaseDataBindingFragment<FragmentImFriendsBinding> implements RxEventAcceptor {


    private static final int REAUEST_UPDATE_MEMBERINFO = 1;

    /**
     * Holds one group per section key, each with its member children; every setData call replaces
     * the whole content.
     */
    private GroupRecyclerAdapter<String, Member> mAdapter;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));

        // Callbacks route by group position: group 0 is bound by convertOther, every later group
        // gets a letter heading, and every child row is bound as a friend.
        mAdapter = new GroupRecyclerAdapter<String, Member>() {

            @Override
            public void convertGroupView(DataBindingViewHolder holder, int layoutId, int position, String group, boolean isExpanded) {

                // The layout chosen by getGroupLayoutId decides which binding class the holder
                // carries, so the cast here must stay in step with that choice.
                if (layoutId == R.layout.recycler_item_im_friends_group) {
                    ((RecyclerItemImFriendsGroupBinding) holder.getDataBinding()).setLetter(group);
                } else {
                    convertOther(holder, position);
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
                return new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT).drawTop(true);
            }

            @Override
            public int getChildLayoutId(int groupPosition, Member item) {
                return R.layout.recycler_item_im_friends;
            }

            @Override
            public int getGroupLayoutId(int groupPosition, String item, boolean isExpanded) {
                // Position 0 is always the "↑" header group that setData inserts after sorting, so
                // it gets the other-entry layout whatever its key says.
                if (groupPosition == 0) {
                    return R.layout.recycler_item_im_friends_other;
                } else {
                    return R.layout.recycler_item_im_friends_group;
                }

            }

        };
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onTextChangeSearch(String KeyWords) {
                // Each text change rebuilds the list from the local store only; nothing is fetched
                // from the server while typing.
                setData(KeyWords);
            }

            @Override
            public void onClickSearch(String KeyWords) {

            }

            @Override
            public void onEditTextClickSearch() {

            }
        });

        mDataBinding.letterBar.setTextColor(Color.BLACK);
        // These symbols match by string equality the keys setData produces: "↑" for the header,
        // capitals from member letters and "#" for members without a letter.
        mDataBinding.letterBar.setLetters(new String[]{"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
        mDataBinding.letterBar.setOnTouchingLetterChangedListener(new LetterBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Finds the first group whose key equals the touched symbol and uses its index in
                // the adapter data as the scroll position. A letter with no members matches
                // nothing, and the list does not move.
                if(mAdapter.getItemCount()>0){
                    List<RecyclerGroupItem<String, Member>> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if(s.equals(data.get(i).getGroup())){
                            mDataBinding.recyclerView.scrollToPosition(i);
                            break;
                        }
                    }
                }



            }
        });
    }

    private void convertOther(DataBindingViewHolder holder, int groupPosition) {
        RecyclerItemImFriendsOtherBinding binding = (RecyclerItemImFriendsOtherBinding) holder.getDataBinding();
        // The entry's name comes from translated text and its unread count is fixed at 0; a tap
        // opens the group list.
        if (groupPosition == 0) {
            binding.setMsgCount(0);
            binding.setName(I18nPreference.getText("1473"));
            binding.setIcon(getResources().getDrawable(R.drawable.icon_friends_group_chat));

            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), GroupListActivity.class));
                }
            });
        }
    }

    private void convertFriend(DataBindingViewHolder holder, final Member item) {
        RecyclerItemImFriendsBinding binding = (RecyclerItemImFriendsBinding) holder.getDataBinding();
        // Each friend row binds the whole Member, and a tap opens a chat with that member.
        binding.setFriend(item);

        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChatActivity(item);
            }
        });
    }

    private void openChatActivity(Member item) {

        // The chat is addressed by the member's account value.
        ChatActivity.toChatAtivity(getActivity(), item.getAccount());
    }


    @Override
    protected void initData() {
        super.initData();
        // Nothing is drawn until this request finishes and setData runs.
        reqSearchFriend();
    }


    @Override
    @RxEventAccept({RxEventType.REFRESH_FREIND_LIST})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_FREIND_LIST://刷新好友列表
                reqSearchFriend();
                break;
        }

    }

    private void reqSearchFriend() {
        Observable<Resp<List<Member>>> friends = RetrofitClient.getApiService().searchFriends("", "", "");

        // The request runs on the IO scheduler and the callbacks run on the main thread, so both
        // the database write and the list rebuild happen on the main thread.
        friends.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Member>>() {
                    @Override
                    public void onSuccess(List<Member> members) {
                        super.onSuccess(members);
                        //更新本地数据库
                        MemberDataHelper.getInstance().insertMember(members);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // A list left before the answer came has no screen to draw on.
                        if (isAdded()) {
                            // The list is rebuilt from the local store, not from the response
                            // list, with an empty keyword so every stored member is shown.
                            setData("");
                        }
                    }
                });
    }

    private void setData(String keyWords) {
        // With a keyword, only members whose nickname contains it as a case-sensitive substring
        // are kept, and members without a nickname are dropped. For example, "an" keeps "Dan" and
        // "Jane" but not "Ann". An empty keyword keeps everyone.
        List<Member> members = MemberDataHelper.getInstance().queryAllMember();
        Map<String, List<Member>> tempMap = new LinkedHashMap<>();
        for (Member member : members) {
            String msg = member.getNickname();
            boolean query = true;
            if(!TextUtils.isEmpty(keyWords)){
                if(TextUtils.isEmpty(msg)||!msg.contains(keyWords)){
                    query = false;
                }
            }
            if(query){
                // The member's letter becomes its section key, and members without one are
                // collected under "#".
                String letter = member.getLetter();
                if (TextUtils.isEmpty(letter)) {
                    letter = "#";
                }
                if (tempMap.containsKey(letter)) {
                    tempMap.get(letter).add(member);
                } else {
                    List<Member> tempList = new ArrayList<>();
                    tempList.add(member);
                    tempMap.put(letter, tempList);
                }
            }
        }

        List<RecyclerGroupItem<String, Member>> groupItems = new ArrayList<>();
        // Each group is created expanded and takes the member list built above as its children.
        for (String key : tempMap.keySet()) {
            RecyclerGroupItem<String, Member> memberRecyclerGroupItem = new RecyclerGroupItem<>();
            memberRecyclerGroupItem.setGroup(key);
            memberRecyclerGroupItem.setExpanded(true);
            memberRecyclerGroupItem.setChildren(tempMap.get(key));
            groupItems.add(memberRecyclerGroupItem);
        }

        // "#" is placed after every other key, and the rest are ordered by String.compareTo. For
        // example, keys in first-seen order "#", "C", "A" end up as "A", "C", "#".
        Collections.sort(groupItems, new Comparator<RecyclerGroupItem<String, Member>>() {
            @Override
            public int compare(RecyclerGroupItem<String, Member> item, RecyclerGroupItem<String, Member> otherItem) {
                String group = item.getGroup();
                String otherGroup = otherItem.getGroup();
                if (group.equals("#")) {
                    return 1;
                } else if (otherGroup.equals("#")) {
                    return -1;
                }
                if (group.compareTo(otherGroup) > 0) {
                    return 1;
                }
                return -1;
            }
        });

        // The header has no children and is inserted after sorting, so the comparator never moves
        // it from index 0, where the layout choice expects it.
        RecyclerGroupItem<String, Member> groupItem = new RecyclerGroupItem<>();
        groupItem.setGroup("↑");
        groupItems.add(0, groupItem);

        mAdapter.refresh(groupItems);

        // The empty view is looked up in the hosting activity, not in this fragment's own layout.
        TextView empty_view = (TextView) getActivity().findViewById(R.id.empty_view);
        // Fewer than two groups means only the header is left, so no member passed the filter.
        if(groupItems.size()<2){
            empty_view.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_friends;
    }
}
