/*
 * Answers ItemSlideHelper.Callback queries for one RecyclerView. Holder and hit-test lookups go
 * straight to the list, and the horizontal range comes from the item's own layout.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SimpleItemSlideCallback implements ItemSlideHelper.Callback {
    private RecyclerView mRecyclerView;

    public SimpleItemSlideCallback(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Only a LinearLayout with exactly two children gets a range, which is the second child's
        // declared layout width; that width should be a fixed pixel value, since MATCH_PARENT and
        // WRAP_CONTENT are negative constants. Any other item returns 0.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // x and y are in the RecyclerView's coordinates, and the result is null when no child lies
        // under the point.
        return mRecyclerView.findChildViewUnder(x, y);
    }
}
