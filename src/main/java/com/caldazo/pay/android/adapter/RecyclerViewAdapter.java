/*
 * Combines several ViewModle sections into one RecyclerView adapter by laying them end to end. A
 * flat adapter position is walked through the sections' sizes to find the owning section and the
 * position inside it. View types are packed as section index times TYPE_RANGE plus the section's
 * own type, and onCreateViewHolder unpacks them so the right section creates the holder. Sections
 * report data changes back through the DataChangeLisentner callbacks, which add the section's
 * start offset before notifying RecyclerView.
 */
package com.caldazo.pay.android.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows several ViewModles one after the other in one list. A row's view type carries its
 * section's index, so each section creates and binds its own holders; in a grid each section's
 * items take the share of the row its getSpanCount gives.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IAdapterHelper, DataChangeLisentner {
    /**
     * Width of each section's block of view types, so a section's own types must stay below it.
     * Example: section 2 with its own type 3 becomes 200003, which decodes to index 200003 /
     * 100000 = 2 and type 200003 % 100000 = 3.
     */
    private static final int TYPE_RANGE = 100000;
    private final List<ViewModle> mModles = new ArrayList<>();
    /** The list this adapter shows; a change made while it binds is applied after the layout pass. */
    private RecyclerView mRecyclerView;

    /**
     * No context exists yet, so attach only registers this adapter as the listener; the context
     * arrives in onAttachedToRecyclerView or onCreateViewHolder.
     */
    public RecyclerViewAdapter(ViewModle... modles) {
        mModles.addAll(Arrays.asList(modles));
        for (ViewModle modle : mModles) {
            modle.attach(null, this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        for (ViewModle modle : mModles) {
            modle.attach(recyclerView.getContext(), this);
        }
        // Installs the span lookup only if the list already has a GridLayoutManager at this
        // moment.
        setLayoutManager(recyclerView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewModle modle = getViewModleByViewType(viewType);
        // Gives the section the parent's context in case it has none yet; attach keeps the first
        // context it receives.
        modle.attach(parent.getContext(), this);
        return modle.onCreateViewHolder(parent, viewType % TYPE_RANGE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The section is handed the position relative to its own first row.
        getViewModleByPosition(position).onBindViewHolder(holder, getDataPosition(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        getViewModleByPosition(position).onBindViewHolder(holder, getDataPosition(position), payloads);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    /**
     * True for the first model of this adapter.
     */
    boolean isTopViewModel(ViewModle modle) {
        return !mModles.isEmpty() && mModles.get(0) == modle;
    }

    @Override
    public int getItemCount() {
        return getSize();
    }

    @Override
    public int getItemViewType(int position) {
        // The section's index in mModles becomes the high part of the packed type.
        int index = mModles.indexOf(getViewModleByPosition(position));
        return index * TYPE_RANGE + getModleViewType(position);
    }

    @Override
    public int getSize() {
        int size = 0;
        for (ViewModle modle : mModles) {
            size += modle.getSize();
        }
        return size;
    }

    @Override
    public int getDataPosition(int position) {
        // Subtracts each earlier section's size until the position falls inside one. Example: with
        // sizes 3 and 5, position 4 skips the first (4 - 3 = 1) and returns 1 in the second; a
        // position past the total returns -1.
        for (ViewModle modle : mModles) {
            if (position < modle.getSize()) {
                return position;
            }
            position -= modle.getSize();
        }
        return -1;
    }

    @Override
    public ViewModle getViewModleByPosition(int position) {
        // Same walk as getDataPosition, returning the section instead, or null past the last row.
        for (ViewModle modle : mModles) {
            if (position < modle.getSize()) {
                return modle;
            }
            position -= modle.getSize();
        }
        return null;
    }

    @Override
    public ViewModle getViewModleByViewType(int viewType) {
        // Integer division recovers the section index packed by getItemViewType.
        return mModles.get(viewType / TYPE_RANGE);
    }

    @Override
    public int getModleViewType(int position) {
        return getViewModleByPosition(position).getItemViewType(getDataPosition(position));
    }

    /**
     * In a grid, an item of a section with n columns spans the grid's span count divided by n.
     */
    @Override
    public void setLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: a grid of 6 spans and a section whose getSpanCount is 3 gives each
                    // item 6 / 3 = 2 spans; getSpanCount 4 gives 1, and the outer max keeps the
                    // result at least 1 when a section asks for more columns than the grid has.
                    ViewModle modle = getViewModleByPosition(position);
                    int columns = modle == null ? 1 : Math.max(1, modle.getSpanCount());
                    return Math.max(1, grid.getSpanCount() / columns);
                }
            });
        }
    }

    /**
     * Sums the sizes of the sections before viewModle, giving its first adapter position; a model
     * not in the list gets the total item count.
     */
    private int getStart(ViewModle viewModle) {
        int start = 0;
        for (ViewModle modle : mModles) {
            if (modle == viewModle) {
                return start;
            }
            start += modle.getSize();
        }
        return start;
    }

    @Override
    public void onDataChange(final ViewModle viewModle, final int positionStart, final int itemCount, final Object payload) {
        // RecyclerView throws IllegalStateException on notifications during a layout pass, so the
        // same call is reposted to run after it.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onDataChange(viewModle, positionStart, itemCount, payload);
                }
            });
            return;
        }
        notifyItemRangeChanged(getStart(viewModle) + positionStart, itemCount, payload);
    }

    @Override
    public void onDataChange(final ViewModle viewModle, final int positionStart, final int itemCount) {
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onDataChange(viewModle, positionStart, itemCount);
                }
            });
            return;
        }
        notifyItemRangeChanged(getStart(viewModle) + positionStart, itemCount);
    }

    @Override
    public void onDataSizeChange(ViewModle viewModle) {
        // Any size change refreshes the whole list without per-row animation; the section argument
        // is not used.
        notifyDataSetChanged();
    }

    @Override
    public void onDataSizeChange(ViewModle viewModle, int posionStart, int itemCount) {
        // The inserted rows are reported at the section's offset plus posionStart.
        notifyItemRangeInserted(getStart(viewModle) + posionStart, itemCount);
    }
}
