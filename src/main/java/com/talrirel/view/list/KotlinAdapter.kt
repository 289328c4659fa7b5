/*
 * A RecyclerView adapter over a private item list. Subclasses pick a layout for each item in
 * getLayoutId and bind it in convert. The layout id doubles as the view type, so
 * onCreateViewHolder can inflate it directly. Every mutator calls notifyDataSetChanged, so the
 * whole list is rebound after each change.
 */
package com.talrirel.view.list

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class KotlinAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mList = ArrayList<Item>()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until itemCount.
     */
    fun getItem(position: Int): Item {
        return mList.get(position)
    }

    // viewType carries the layout resource id returned by getLayoutId
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated view;
        // attachToRoot is false because RecyclerView attaches the view itself.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
                viewType, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        convert(holder, position, getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, getItem(position))
    }

    /**
     * Must return a layout resource id, because the result is inflated as the view type.
     */
    abstract fun getLayoutId(position: Int, data: Item): Int

    abstract fun convert(holder: RecyclerView.ViewHolder, position: Int, item: Item)

    fun addItem(item: Item) {
        mList.add(item)
        notifyDataSetChanged()
    }

    fun addItems(items: List<Item>) {
        mList.addAll(items)
        notifyDataSetChanged()
    }

    fun resetItems(items: List<Item>) {
        mList.clear()
        mList.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        mList.clear()
        notifyDataSetChanged()
    }
}
