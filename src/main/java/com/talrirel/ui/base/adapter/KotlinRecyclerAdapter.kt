/*
 * A generic RecyclerView adapter in which each item's layout resource id doubles as its view type,
 * so onCreateViewHolder inflates straight from viewType and subclasses bind rows in convertView.
 * mFullData holds every item and mData holds the items currently displayed. refresh and add update
 * both lists, while filter rebuilds mData from mFullData using the texts each item exposes through
 * getItemFilterTexts. Every change ends in notifyDataSetChanged.
 */
package com.talrirel.ui.base.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Kotlin版的{@link RecyclerView.Adapter}<br>
 * 调用{@link #add}和{@link #refresh}刷新数据<br>
 * 子类实现{@link #getItemLayoutId}方法返回{@link RecyclerView.ViewHolder#itemView}的布局
 * 如果使用点击事件的监听器,不能直接调用{@link View#setOnClickListener}。需要重写{@link #convertView}
 */
abstract class KotlinRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener<T>? = null
    private var mOnItemLongClickListener: OnItemLongClickListener<T>? = null

    /**
     * Backs getItemCount, getItem and binding, so positions always refer to this list.
     */
    private val mData = mutableListOf<T>()
    /**
     * Source for filter; it is kept unfiltered.
     */
    private val mFullData = mutableListOf<T>()
    /**
     * Scratch list that filter rebuilds on each non-empty query before copying it into mData.
     */
    private val mFilterData = mutableListOf<T>()

    interface OnItemClickListener<T> {
        fun onItemClick(position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(position: Int, item: T)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        mOnItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>?) {
        mOnItemLongClickListener = listener
    }

    fun getData(): List<T> = mData

    fun getItem(position: Int): T = mData[position]

    /**
     * Return the view type of the item at `position` for the purposes
     * of view recycling.
     * 每个item的类型定义为它的布局layoutId
     */
    override fun getItemViewType(position: Int): Int =
            getItemLayoutId(position, mData[position])

    abstract fun getItemLayoutId(position: Int, item: T): Int

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemView != null) {
            // The view type passed on is the layout id, recomputed for this position.
            convertView(holder.itemView, getItemViewType(position), position, mData[position])
        }
    }

    /**
     * Overrides must call super to keep the click and long-click listeners.
     */
    open fun convertView(itemView: View, itemLayoutId: Int, position: Int, item: T) {
        if (mOnItemClickListener != null) {
            // The lambda captures this bind's position and item.
            itemView.setOnClickListener { mOnItemClickListener?.onItemClick(position, item) }
        }
        if (mOnItemLongClickListener != null) {
            itemView.setOnLongClickListener {
                mOnItemLongClickListener?.onItemLongClick(position, item)
                // Returning true consumes the long click.
                true
            }
        }
    }

    fun refresh(data: List<T>) {
        mFullData.clear()
        mFullData.addAll(data)
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The item is appended to mData even while a filter is active, so it is shown whether or not
     * it matches the current query.
     */
    fun add(data: T) { // 则会新添加item，并默认在列表尾部添加
        mFullData.add(data)
        mData.add(data)
        notifyDataSetChanged()
    }

    fun add(data: List<T>) {
        mFullData.addAll(data)
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun filter(text: String?) {
        // A null or empty query restores the full list.
        if (TextUtils.isEmpty(text)) {
            mData.clear()
            mData.addAll(mFullData)
            notifyDataSetChanged()
        } else {
            mFilterData.clear()
            for (item in mFullData) {
                val filterTexts = getItemFilterTexts(item)
                if (filterTexts != null) {
                    for (filterText in filterTexts) {
                        if (!TextUtils.isEmpty(filterText)) {
                            // Matching is a case-insensitive substring test. For example, query
                            // "li" keeps an item with texts ["Alice", "Bob"]. The break stops the
                            // same item from being added once per matching text.
                            if (filterText.contains(text!!, true)) {
                                mFilterData.add(item)
                                break
                            }
                        }
                    }
                }
            }
            mData.clear()
            mData.addAll(mFilterData)
            notifyDataSetChanged()
        }
    }

    /**
     * With this default, any non-empty query filters out every item.
     */
    open fun getItemFilterTexts(item: T): List<String>? {
        return null
    }
}
