/*
 * A RecyclerView adapter configured by a builder block that runs during construction and installs
 * lambdas for view type, binder creation, item binding and clicks. RecyclerView asks
 * getItemViewType first. onCreateViewHolder then builds an AnkoViewHolder around the binder for
 * that type, and onBindViewHolder runs the bind lambda, the binder's own bindData and the click
 * listener. addData, refreshData and removeData each end with notifyDataSetChanged.
 */
package com.talrirel.ui.base.view.recyclerview.anko

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class AnkoAdapter<T : Any>(block: AnkoAdapter<T>.() -> Unit) : RecyclerView.Adapter<AnkoViewHolder>() {
    private val dataList = mutableListOf<T>()

    /**
     * The default puts every item in view type 0.
     */
    private var getViewTypeBlock: (Int, T) -> Int = { _: Int, _: T -> 0 }

    private var viewBinderInitBlock: (Int) -> AnkoViewBinder? = { _ -> null }

    private var bindViewBlock: (Int, T, AnkoViewBinder) -> Unit = { _: Int, _: T, _: AnkoViewBinder -> }

    private var itemClickBlock: (Int, T) -> Unit = { _: Int, _: T -> }

    init {
        block()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnkoViewHolder {
        // The default creator returns null, so initViewBinder must supply a binder for every type
        // that viewType can return, or the !! throws.
        return AnkoViewHolder(viewBinderInitBlock(viewType)!!)
    }

    override fun onBindViewHolder(holder: AnkoViewHolder, position: Int) {
        val item = dataList[position]

        bindViewBlock(position, item, holder.binder)
        holder.binder.bindData(item)

        holder.binder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Position and item are captured when the row is bound. A later rebind replaces
                // this listener.
                itemClickBlock(position, item)
            }
        })
    }


    override fun getItemViewType(position: Int): Int {
        return getViewTypeBlock(position, dataList[position])
    }

    fun viewType(block: (Int, T) -> Int) {
        this.getViewTypeBlock = block
    }

    fun initViewBinder(block: (Int) -> AnkoViewBinder?) {
        this.viewBinderInitBlock = block
    }

    fun bindData(block: (Int, T, AnkoViewBinder) -> Unit) {
        this.bindViewBlock = block
    }

    fun itemClick(block: (Int, T) -> Unit) {
        this.itemClickBlock = block
    }

    fun addData(data: T) {
        dataList.add(data)
        notifyDataSetChanged()
    }

    fun refreshData(data: List<T>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun removeData(index: Int) {
        dataList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list. Edits made through it skip notifyDataSetChanged.
     */
    val datas: MutableList<T> get() {
        return dataList
    }
}
