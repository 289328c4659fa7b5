/*
 * Shows the customer's groups in an expandable list loaded from the server, and opens a group chat
 * when a child row is tapped. initGroups fetches the group tree on an IO thread and delivers it on
 * the main thread. It then stores the top-level groups and their child groups in the local member
 * database and hands only the top-level list to the adapter. Three paths call it: the first data
 * load, a new intent and a REFRESH_GROUP_FREIND_LIST bus event, and each one reloads the whole
 * list. The search bar is shown only to users whose isAdmin flag is "1", and it opens a separate
 * search screen.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.adapter.ExpandGroupAdapter;
import com.caldazo.pay.android.controller.chat.group.SearchGroupActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.ActivityGroupListBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 群组列表
 */
public class GroupListActivity extends BaseDataBindingActivity<ActivityGroupListBinding> implements RxEventAcceptor {

    /**
     * Created in setWidgets; initGroups fills it when a response arrives, and the child-click
     * listener reads rows back from it.
     */
    private ExpandGroupAdapter groupAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The flag is compared as the string "1". For any other value the search view keeps the
        // visibility set in the layout.
        if ("1".equals(LoginPreference.getUserInfo().isAdmin)){
            mDataBinding.searchView.setVisibility(View.VISIBLE);
            // Tapping the search action and tapping the text field both open the search screen.
            // Typed text is ignored here.
            mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
                @Override
                public void onClickSearch(String content) {
                    openSearchActivity();
                }

                @Override
                public void onTextChangeSearch(String content) {

                }

                @Override
                public void onEditTextClickSearch() {
                    openSearchActivity();
                }
            });
        }

        groupAdapter = new ExpandGroupAdapter(this);
        mDataBinding.listView.setAdapter(groupAdapter);
        mDataBinding.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            GroupInfo childData = groupAdapter.getChild(groupPosition, childPosition);

            // Returning false leaves the click unhandled when the adapter has no row at that
            // position.
            if (childData == null) {
                return false;
            }

            //跳转到聊天界面
            ChatActivity.toGroupChatLiveAtivity(this, childData);
            // Returning true marks the click as consumed by the list.
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initGroups();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // An instance that receives a new intent fetches the list again instead of keeping the old
        // one.
        initGroups();
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                startActivity(new Intent(this, ChooseFriendActivity.class));
                break;
        }
    }

    /**
     * Loads the group tree, caches a flattened copy in the database and refreshes the adapter.
     * Each call starts a new request.
     */
    private void initGroups() {
        RetrofitClient.getApiService().getCustomerGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<GroupInfo>>() {
                    @Override
                    public void onSuccess(final List<GroupInfo> groupInfos) {
                        super.onSuccess(groupInfos);
                        // A null body leaves both the adapter and the database unchanged.
                        if (groupInfos == null) {
                            return;
                        }

                        // Flattens one level: two top groups with 3 and 0 child groups give 2 + 3
                        // = 5 entries. Children of child groups are not added.
                        List<GroupInfo> tmpAllGropus = new ArrayList<>();
                        tmpAllGropus.addAll(groupInfos);
                        for (GroupInfo info : groupInfos) {
                            tmpAllGropus.addAll(info.getChildGroup());
                        }

                        // The database receives the flat list, while the adapter receives the
                        // tree, which it expands itself.
                        MemberDataHelper.getInstance().insertGroupInfos(tmpAllGropus);
                        groupAdapter.setGroupInfos(groupInfos);
                    }

                    @Override
                    public void onFail(final int code, final String errMsg) {
                        super.onFail(code, errMsg);
                        OnlyToast.show(errMsg);
                    }
                });
    }

    private void openSearchActivity() {
        startActivity(new Intent(this, SearchGroupActivity.class));
    }


    /**
     * Only this event type is routed here, and it triggers a full reload.
     */
    @RxEventAccept(RxEventType.REFRESH_GROUP_FREIND_LIST)
    @Override
    public void onAcceptRxEvent(final RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_GROUP_FREIND_LIST:
                initGroups();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

}
