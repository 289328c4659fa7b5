/*
 * Splits a gift list into pages of ten and shows each page as a five-column RecyclerView grid
 * inside this pager, with at most one gift checked across all pages. setGiftList groups the gifts
 * into mData by index, builds one RecyclerView per group into mViewList, and the pager adapter
 * serves those prebuilt views. A click on a gift goes through selectGift, which records the gift's
 * page and position in lastSelected so that clearLastSelected can uncheck it later. Changing pages
 * or loading a new list clears the selection, and a page change also reports null to the listener.
 */
package com.caldazo.pay.android.controller.core.live.view.pager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.pager.PagerIndicatorView;
import com.caldazo.pay.android.databinding.RecyclerItemGiftBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftViewPager extends ViewPager {

    private OnGiftSelectChangeListener mListener;
    /**
     * Gifts per page; with the five-column grid built in createPage, a full page is two rows of
     * five.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Maps a page index to that page's gifts; keys run from 0 to n-1 with no gaps, so get(i) for
     * every i below size() finds a page.
     */
    private SparseArray<List<LiveGift>> mData = new SparseArray<>();
    private PagerIndicatorView mPagerIndicatorView;
    /**
     * One prebuilt grid per page, in page order; the pager adapter returns these views rather than
     * creating new ones.
     */
    private List<RecyclerView> mViewList = new ArrayList<>();
    /**
     * Holds {page, position} of the checked gift, or null when nothing is checked.
     */
    private int[] lastSelected;

    public GiftViewPager(Context context) {
        this(context, null);
    }

    public GiftViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Each page view lives in mViewList until the next setGiftList, so instantiate only
        // attaches it and destroy only detaches it; the view itself is the page key, so
        // isViewFromObject compares by identity.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = mViewList.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerIndicatorView != null) {
                    mPagerIndicatorView.setIndicator(mData.size(), position);
                }
                // The checked gift belongs to a grid on the old page, so a swipe drops the check
                // and reports no selection.
                clearLastSelected();
                if (mListener != null) {
                    mListener.onGiftSelectChanged(null);
                }
            }
        });
    }

    private void clearLastSelected() {
        if (lastSelected != null) {
            // The stored page finds the grid that owns the checked gift, which is unchecked and
            // redrawn alone with the gift as payload.
            DataBindingRecyclerAdapter<LiveGift> adapter = (DataBindingRecyclerAdapter<LiveGift>) mViewList
                    .get(lastSelected[0]).getAdapter();
            LiveGift gift = adapter.getItem(lastSelected[1]);
            gift.setChecked(false);
            adapter.notifyItemChanged(lastSelected[1], gift);
            lastSelected = null;
        }
    }

    public void setPagerIndicator(PagerIndicatorView pagerIndicatorView) {
        mPagerIndicatorView = pagerIndicatorView;
    }

    public void setGiftList(List<LiveGift> list) {
        // Must run before mViewList is cleared, because it looks up the old grid by its stored
        // page index.
        clearLastSelected();
        mData.clear();
        mViewList.clear();
        // Groups by integer division: with 23 gifts, indexes 0-9 go to page 0, 10-19 to page 1 and
        // 20-22 to page 2, giving three pages.
        for (int i = 0; i < list.size(); i++) {
            int key = i / PAGE_SIZE;
            if (mData.get(key) == null) {
                mData.put(key, new ArrayList<LiveGift>());
            }
            mData.get(key).add(list.get(i));
        }
        for (int i = 0; i < mData.size(); i++) {
            createPage(mData.get(i));
        }

        // The pages were rebuilt, so the adapter must recount them before the indicator is reset
        // to the first page.
        getAdapter().notifyDataSetChanged();
        if (mPagerIndicatorView != null) {
            mPagerIndicatorView.setIndicator(mData.size(), 0);
        }
    }

    private void createPage(List<LiveGift> list) {
        final RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.parseColor("#20999999")).drawBottom(true));
        DataBindingRecyclerAdapter<LiveGift> adapter = new DataBindingRecyclerAdapter<LiveGift>() {
            @Override
            public int getItemLayoutId(int itemType, LiveGift liveGift) {
                return R.layout.recycler_item_gift;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int itemType, final int position, final
            LiveGift liveGift) {
                ((RecyclerItemGiftBinding) holder.getDataBinding()).setGift(liveGift);
                holder.setOnItemClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items with an empty id do nothing on click; a gift of type -1 posts a
                        // red packet event on the bus instead of being selected.
                        if (!TextUtils.isEmpty(liveGift.getId())) {
                            if (liveGift.getType() == -1) {
                                RxBus.get().post(new RxEvent(RxEventType.LIVE_TO_SEND_REDPACKET));
                            } else {
                                selectGift(position, liveGift);
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.refresh(list);
        mViewList.add(recyclerView);
    }

    private void selectGift(int position, LiveGift liveGift) {
        clearLastSelected();
        // The clicked item is on the visible page, so the current item gives its page for
        // lastSelected.
        int page = getCurrentItem();
        liveGift.setChecked(true);
        mViewList.get(page).getAdapter().notifyItemChanged(position, liveGift);
        lastSelected = new int[]{page, position};
        if (mListener != null) {
            mListener.onGiftSelectChanged(liveGift);
        }
    }

    public interface OnGiftSelectChangeListener {
        void onGiftSelectChanged(LiveGift liveGift);
    }

    public void setOnGiftSelectChangeListener(OnGiftSelectChangeListener listener) {
        mListener = listener;
    }
}
