/*
 * Shows a list of groups, each with its own nested child list, and hands every layout choice and
 * binding step to the subclass. Each row is bound through the group callbacks. If the row has a
 * view with id group_recycler_view, that view gets a new child adapter that sends the child
 * callbacks back here. The child list is hidden when there are no children or the group is
 * collapsed. The expand methods change the item's flag and then notify the adapter, so the row is
 * bound again with the layout for its new state.
 */
package com.caldazo.pay.android.common.view.recyclerview.group;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;

/**
 * 1. 继承此类, 需要在getGroupLayoutId方法中使用判断当前Group
 * 是否展开, 返回展开或者关闭时要显示的布局ID<br>
 * 2. 在布局文件中放置一个RecyclerView, ID为group_recycler_view.
 */
public abstract class GroupRecyclerAdapter<G, C> extends DataBindingRecyclerAdapter<RecyclerGroupItem<G, C>> {

    /**
     * Keyed by the adapter position of the group row where each child decoration was first added.
     */
    private SparseArray<CommonItemDecoration> mDecorationArray = new SparseArray<>();

    /**
     * 修改此方法, 决定展开或者关闭时Group布局
     *
     * @param position 当前位置
     * @param isExpand Group当前展开与否
     * @return 布局ID
     */
    public abstract int getGroupLayoutId(int position, G group, boolean isExpand);

    public abstract int getChildLayoutId(int position, C child);

    public abstract void convertGroupView(DataBindingViewHolder holder, int viewType, int position, G item, boolean isExpand);

    public abstract void convertChildView(DataBindingViewHolder holder, int viewType, int position, C item);

    /**
     * Called on every bind of a row whose child list is not empty, so it should return a new
     * instance each time, because one layout manager cannot be attached to two RecyclerViews.
     */
    public abstract RecyclerView.LayoutManager createChildLayoutManager();

    /**
     * Called only the first time a given child list view is bound with a non-empty child list.
     */
    public CommonItemDecoration createChildDecoration() {
        return new CommonItemDecoration();
    }

    @Override
    public int getItemLayoutId(int position, RecyclerGroupItem<G, C> item) {
        // The expanded flag is passed here so that a toggle followed by notifyItemChanged can
        // switch the row to a different layout.
        return getGroupLayoutId(position, item.getGroup(), item.isExpanded());
    }

    @Override
    public void convertView(DataBindingViewHolder holder, int viewType, int position, RecyclerGroupItem<G, C> item) {
        convertGroupView(holder, viewType, position, item.getGroup(), item.isExpanded());
        // If the row layout has no view with this id, the row is bound as a plain group row with
        // no child handling.
        RecyclerView groupRecyclerView = (RecyclerView) holder.getDataBinding().getRoot().findViewById(R.id.group_recycler_view);
        if (groupRecyclerView != null) {
            //设置显示与否
            if (item.getChildren() == null || item.getChildren().isEmpty()) {
                // A null or empty child list hides the view before any adapter or decoration is
                // created for it.
                groupRecyclerView.setVisibility(View.GONE);
            } else {
                groupRecyclerView.setLayoutManager(createChildLayoutManager());
                // A new child adapter is created on every bind, so the positions its callbacks
                // receive are indexes within this group's child list, not group positions.
                DataBindingRecyclerAdapter<C> adapter = new DataBindingRecyclerAdapter<C>() {

                    @Override
                    public int getItemLayoutId(int position, C item) {
                        return GroupRecyclerAdapter.this.getChildLayoutId(position, item);
                    }

                    @Override
                    public void convertView(DataBindingViewHolder holder, int viewType, int position, C item) {
                        GroupRecyclerAdapter.this.convertChildView(holder, viewType, position, item);
                    }
                };
                groupRecyclerView.setAdapter(adapter);
                // Without this check, each rebind of the same child list view would stack one more
                // decoration on the child list.
                if (groupRecyclerView.getTag(R.id.group_recycler_view) == null) {
                    CommonItemDecoration decoration = createChildDecoration();
                    // The key is the group position at the time the decoration is first added. If
                    // the view is later recycled for another group, the tag it still carries stops
                    // a second entry from being made.
                    mDecorationArray.put(position, decoration);
                    groupRecyclerView.setTag(R.id.group_recycler_view, decoration);
                    groupRecyclerView.addItemDecoration(decoration);
                }
                adapter.refresh(item.getChildren());
                //展开
                if (item.isExpanded()) {
                    groupRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    groupRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Group展开与收缩操作
     *
     * @param position 当前位置
     */
    public void opGroupExpand(int position) {
        // The position must be a valid index into getData(). notifyItemChanged makes the row call
        // getItemLayoutId and convertView again with the flipped flag.
        RecyclerGroupItem<G, C> groupItem = getData().get(position);
        //是否展开
        boolean isExpand = !groupItem.isExpanded();
        groupItem.setExpanded(isExpand);
        notifyItemChanged(position);
    }

    /**
     * Group展开与收缩操作
     *
     * @param position 当前位置
     * @param expand   当前是否展开
     */
    public void opGroupExpand(int position, boolean expand) {
        RecyclerGroupItem<G, C> groupItem = getData().get(position);
        // The adapter is notified even when the flag already had this value.
        groupItem.setExpanded(expand);
        notifyItemChanged(position);
    }

    /**
     * 全部展开
     */
    public void expandAll() {
        for (RecyclerGroupItem<G, C> groupItem : getData()) {
            groupItem.setExpanded(true);
        }
        // Every group may have changed, so all rows are bound again instead of notifying one row
        // at a time.
        notifyDataSetChanged();
    }
}
