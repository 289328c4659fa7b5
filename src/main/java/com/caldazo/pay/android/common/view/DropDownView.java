/*
 * Shows a list of T items in a popup under an anchor view, using a RecyclerView in which every row
 * uses the same item layout. The constructor builds the popup and the adapter straight away.
 * setData fills the adapter and sizes the popup, and show or showAtBottom opens or closes it. The
 * ConvertCallback binds each row and is told which row was tapped; a tap closes the popup before
 * the selection is reported.
 */
package com.caldazo.pay.android.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;

import java.util.List;

/**
 * 下拉框
 */
public class DropDownView<T> {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private ConvertCallback mCallback;
    private DataBindingRecyclerAdapter<T> mAdapter;
    /**
     * Item layout returned for every row, whatever the view type or data.
     */
    private int mLayoutId;

    public DropDownView(Context context, int layoutId, ConvertCallback callback) {
        mContext = context;
        mLayoutId = layoutId;
        mCallback = callback;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the XML root's layout params are ignored; the popup
        // width and height set below decide the size instead.
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_drop_down_recyclerview, null);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        mPopupWindow = new PopupWindow(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DataBindingRecyclerAdapter<T>() {
            @Override
            public int getItemLayoutId(int viewType,T data) {
                return mLayoutId;
            }

            @Override
            public void convertView(DataBindingViewHolder viewHolder,final int viewType, final int position, final T data) {
                // The listener is set again on each bind, so it always carries the position and
                // data of the row this holder currently shows.
                viewHolder.getDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mCallback != null) {
                            mCallback.onItemSelected(position, data);
                        }
                    }
                });
                // The callback is held as a raw ConvertCallback, so nothing checks that its type
                // argument matches T.
                if (mCallback != null) {
                    mCallback.convert(viewHolder, position, data);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundResource(R.color.bg_01_color);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets outside touches and the back key close a PopupWindow
        // on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Touches outside the popup close it and are consumed; all other touches reach the popup
        // as usual.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Acts as a toggle, so a second call while the popup is visible closes it. The y offset of
     * minus the anchor's measured height puts the popup's top at the anchor's top, covering it. An
     * anchor not yet measured gives 0, and the popup then sits just below it.
     */
    public void show(View anchor) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor, 0, -anchor.getMeasuredHeight());
        }
    }

    /**
     * Same toggle, with caller-chosen offsets from the anchor's bottom-left corner.
     */
    public void showAtBottom(View anchor, int x, int y) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor, x, y);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * More than 6 items caps the height at the margin_200 dimension so the list scrolls: 7 items
     * get that fixed height, while 6 wrap. A popup already on screen keeps its size until it is
     * shown again.
     */
    public void setData(List<T> list) {
        mAdapter.refresh(list);
        if (mAdapter.getItemCount() > 6) {
            mPopupWindow.setHeight(
                (int) mContext.getResources().getDimension(R.dimen.margin_200)
            );
        } else {
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * convert binds a row and onItemSelected reacts to a tap; both receive the adapter position.
     */
    public interface ConvertCallback<V> {
        void convert(DataBindingViewHolder oldHolder, int position, V v);

        void onItemSelected(int i, V data);
    }
}
