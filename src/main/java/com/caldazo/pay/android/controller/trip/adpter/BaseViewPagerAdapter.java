/*
 * Pages through a list of data items, building each page with the subclass's createView and
 * filling pages that implement Itemable. The constructor registers the adapter on the given
 * ViewPager, and its scroll, state and selection callbacks go to the optional DotView. Selection
 * changes from pages are forwarded to the listener set through setSelectionListener. setData
 * resizes the dots, and onDestory empties the data and detaches the pager listener.
 */
package com.caldazo.pay.android.controller.trip.adpter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.controller.trip.entity.Entry;
import com.caldazo.pay.android.controller.trip.inerface.Itemable;
import com.caldazo.pay.android.controller.trip.inerface.SelectionListener;
import com.caldazo.pay.android.controller.trip.widget.DotView;

import java.util.ArrayList;

/**
 * 显示轮播图片的基础的adapter
 */
public abstract class BaseViewPagerAdapter<T> extends BasePagerAdapter implements
		ViewPager.OnPageChangeListener, SelectionListener<Entry> {

	// 圆点指示器
	private DotView tp_dot;
	// viewpager控件。用于设置监听器
	private ViewPager viewpager;
	protected Context context;

	/**
	 * getCount and setData share this lock, so the size is read and the list swapped under the
	 * same monitor.
	 */
	private final Object object = new Object();

	// 数据源
	protected ArrayList<T> list = new ArrayList<>();

	// 对外监听器
	private SelectionListener<Entry> mListener;

	public void setSelectionListener(SelectionListener<Entry> listener) {
		this.mListener = listener;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param viewpager
	 *            只需要轮播图片使用，只需要一个viewpager即可
	 * @param tp_dot
	 *            指示器小圆点。只需要一个就行，因为确保了轮播图只有一份
	 */
	public BaseViewPagerAdapter(Context context, ViewPager viewpager,
			DotView tp_dot) {
		this.context = context;
		this.tp_dot = tp_dot;
		this.viewpager = viewpager;
		if (viewpager != null) {
			viewpager.setOnPageChangeListener(this);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With no data, no page is built and null is returned, so isViewFromObject will match no
		// view.
		if (list.isEmpty()) {
			return null;
		}
		View view = createView();
		// Pages report to this adapter, whose onSelectionChanged forwards to the outer listener.
		if ((view instanceof Itemable)) {
			((Itemable) view).setSelectionListener(this);
		}

		T data = list.get(position);
		bindData(view, data);

		container.addView(view);
		return view;
	}

	/**
	 * data绑定
	 */
	public void bindData(View view, T data) {
		if ((view instanceof Itemable)) {
			((Itemable) view).populate(data);
		}
	}

	/**
	 * 创建自定制的view
	 */
	public abstract View createView();

	/**
	 * 如果是轮播图：图片数量就是小圆点的数量最大数量
	 */
	@Override
	public int getCount() {
		synchronized (object) {
			return list.size();
		}
	}

	/**
	 * 获取对应的数据
	 */
	public T getItem(int position) {
		return list.get(position);
	}

	/**
	 * 设置数据源
	 */
	public void setData(ArrayList<T> list) {
		// A non-null list is kept as given, not copied, so the caller's later edits change the
		// pages. Null empties the current list instead.
		synchronized (object) {
			if (list == null) {
				this.list.clear();
			} else {
				this.list = list;
			}
		}

		// 若果是轮播图，这个要放在更换数据源后面，重新绘图
		if (tp_dot != null) {
			// Dots are sized from this.list after the swap, so 4 items give 4 dots. postInvalidate
			// lets this run from a non-UI thread.
			tp_dot.setCount(this.list.size());
			tp_dot.postInvalidate();
		}
	}

	/**
	 * 当页面调用ondestory时，调用此方法
	 */
	public void onDestory() {
		onPause();
		list.clear();

		// 解除监听
		if (viewpager != null) {
			viewpager.clearFocus();
			viewpager.clearAnimation();
			// Clearing the listener stops page callbacks from reaching this adapter after
			// teardown.
			viewpager.setOnPageChangeListener(null);
			viewpager.destroyDrawingCache();
		}
	}

	private void onPause() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 小圆点的操作
		if (tp_dot != null) {
			tp_dot.onPageScrollStateChanged(state);
		}
	}

	/*
	 * 滚动
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// 小圆点的操作
		if (tp_dot != null) {
			tp_dot.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// 小圆点的操作
		if (tp_dot != null) {
			tp_dot.onPageSelected(position);
		}
	}

	@Override
	public void onSelectionChanged(Entry entry, boolean isSelected) {
		if (mListener != null) {
			mListener.onSelectionChanged(entry, isSelected);
		}
	}
}
