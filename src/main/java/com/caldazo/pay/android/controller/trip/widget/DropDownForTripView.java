/*
 * Shows a list in a popup anchored below a view. Each row is inflated from a caller-supplied
 * layout and filled by a ConvertCallback. The constructor builds the popup, list and adapter at
 * once, so setData may be called before show. Tapping a row closes the popup and passes that row's
 * item to onItemSelected.
 */
package com.caldazo.pay.android.controller.trip.widget;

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
 * 公用的订票业务下拉ListView
 * 
 */
public class DropDownForTripView<T> {

    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView;
    private DataBindingRecyclerAdapter<T> mAdapter;
    private Context mContext;
    private ConvertCallback mCallback;
    private int mLayoutId;

    /**
     * 构造器
     * @param context
     */
    public DropDownForTripView(Context context, int layoutId, ConvertCallback callback) {
        mContext = context;
        mLayoutId = layoutId;
        mCallback = callback;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mPopupWindow = new PopupWindow(mContext);
        // Inflated without a parent. The popup's WRAP_CONTENT width and height set below determine
        // its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_roomselect_list, null);
        mRecyclerView = (RecyclerView) view.findViewById(com.global.pay.android.R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row uses mLayoutId, whatever its view type or item.
        mAdapter = new DataBindingRecyclerAdapter<T>() {
            @Override
            public int getItemLayoutId(int viewType, T item) {
                return mLayoutId;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, T item) {
                // The click listener is set again on every bind, so a recycled row reports the
                // item it currently shows.
                holder.getDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before onItemSelected runs, so the callback finds it
                        // already hidden.
                        dismiss();
                        if (mCallback != null) {
                            mCallback.onItemSelected(item);
                        }
                    }
                });

                // Without a callback, rows are inflated but left unfilled, and a tap only closes
                // the popup.
                if (mCallback != null) {
                    mCallback.convert(holder, position, item);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的宽
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);// 点击空白区域消失
        mPopupWindow.setFocusable(true);

        mPopupWindow.setTouchable(true);// 设置popupwindow可点击
        // Because the window is outside-touchable, taps outside it arrive here as ACTION_OUTSIDE.
        // They close the popup and are consumed, while other events go on to the list.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {// 点击外部时关闭popupwindow
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();// 响应点击事件（点击时消失）
                    return true;// 事件已处理
                }
                return false;
            }
        });
    }

    /**
     * 显示弹出框
     * @param anchor
     */
    public void show(View anchor) {
        // Acts as a toggle: a call while the popup is open closes it instead of reopening it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * 隐藏弹出框
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 更改数据源
     * @param list
     */
    public void setData(List<T> list) {
        mAdapter.refresh(list);
    }

    /**
     * 转换回調
     * @param <T>
     */
    public interface ConvertCallback<T> {
        /**
         * Called on every bind to fill the row for its position and item.
         */
        void convert(DataBindingViewHolder holder, int position, T data);

        void onItemSelected(T data);

    }
}
