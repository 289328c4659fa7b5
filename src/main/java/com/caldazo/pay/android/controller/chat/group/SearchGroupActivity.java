/*
 * Searches groups by name or id and shows the results in an expandable list. Text submitted
 * through the search view's search action triggers a query on the API service, run on the IO
 * scheduler and delivered on the main thread. A successful result toggles the empty view, stores
 * the found groups and their child groups through MemberDataHelper, and passes the top-level list
 * to the adapter. Tapping a child row opens the group chat for that GroupInfo; a failed request
 * shows its failure text as a toast.
 */
package com.caldazo.pay.android.controller.chat.group;

import android.view.View;
import android.widget.ExpandableListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.adapter.ExpandGroupAdapter;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.ActivitySearchGroupsBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGroupActivity extends BaseDataBindingActivity<ActivitySearchGroupsBinding> implements ClickBinder {
    /**
     * Created in setWidgets and refilled by refreshData after each successful search.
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
        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String content) {
                // Only the explicit search action sends a query; tapping the field or typing does
                // nothing.
                reqQueryGroup(content);
            }

            @Override
            public void onEditTextClickSearch() {
                // do nothing
            }

            @Override
            public void onTextChangeSearch(String content) {
                // do nothing
            }
        });
        groupAdapter = new ExpandGroupAdapter(this);
        mDataBinding.listView.setAdapter(groupAdapter);
        mDataBinding.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // If no GroupInfo exists at that position, false is returned so the click is not
                // consumed.
                GroupInfo groupInfo = groupAdapter.getChild(groupPosition, childPosition);
                if(groupInfo == null) {
                    return false;
                }
                ChatActivity.toGroupChatLiveAtivity(SearchGroupActivity.this, groupInfo);
                return true;
            }
        });
    }

    @BindClick(R.id.title_bar_left_view)
    @Override
    public void onClickView(View view) {
        // The title bar's left view acts as back navigation.
        if(view.getId() == R.id.title_bar_left_view) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_groups;
    }

    private void reqQueryGroup(String groupNameOrId) {
        // The request runs on the IO scheduler, and results are handled on the main thread because
        // they touch views.
        RetrofitClient.getApiService().queryGroup(groupNameOrId)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<List<GroupInfo>>() {
                @Override
                public void onSuccess(List<GroupInfo> datas) {
                    super.onSuccess(datas);
                    // An empty result shows the empty view but still goes through refreshData,
                    // which then clears the list shown.
                    mDataBinding.emptyView.emptyView.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                    refreshData(datas);
                }

                @Override
                public void onFail(int errorCode, String failContent) {
                    super.onFail(errorCode, failContent);
                    OnlyToast.show(failContent);
                }
            });
    }


    /**
     * Stores the found groups and their child groups, then shows the top-level groups.
     */
    private void refreshData(List<GroupInfo> datas) {
        // Example: two found groups with three and one child groups give six GroupInfo rows to
        // store, while the adapter receives only the two top-level groups.
        List<GroupInfo> sendDatas = new ArrayList<>();
        sendDatas.addAll(datas);
        for(GroupInfo info : datas) {
            sendDatas.addAll(info.getChildGroup());
        }
        MemberDataHelper.getInstance().insertGroupInfos(sendDatas);
        groupAdapter.setGroupInfos(datas);
    }
}
