/*
 * Seller-side store list where each row shows a Store's image, type name and name. Tapping a row
 * opens EditStoreActivity for result with the whole Store, and a button in each row opens
 * EditProductActivity with the store id. Paging works as in StoreListAdapter: onLoadMore gets the
 * count of items shown as its offset, and the subclass hands each page back through setDataEasy.
 */
package com.sollazo.beibei.ui.store.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.store.publish.EditProductActivity
import com.sollazo.beibei.ui.store.publish.EditStoreActivity
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_store_of_seller.view.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

@SuppressLint("SetTextI18n")
abstract class StoreListOfSellerAdapter:BaseQuickAdapter<Store,BaseViewHolder>{

    /**
     * Only the host passed to the constructor is set; the other stays null, so its launch calls
     * are skipped.
     */
    private var mFragment:Fragment ?=null
    private var mActivity:Activity?=null

    constructor(fragment: Fragment):super(R.layout.list_item_store_of_seller){
        mFragment=fragment
    }
    constructor(activity: Activity):super(R.layout.list_item_store_of_seller){
        mActivity=activity
    }

    init {
        setOnLoadMoreListener {
            val itemCount = mData.size
            // Only ask for another page once a full page has been loaded
            if (itemCount >= AppPref.pageSize) {
                onLoadMore(itemCount)
            }
        }
        setOnItemClickListener { adapter, _, position ->
            val store = adapter.getItem(position) as Store
            mFragment?.run {
                // The result comes back to this host's onActivityResult under
                // StoreRequestCode.EDIT_STORE. The Store travels as an Intent extra, so it must be
                // a type Anko can put into one.
                this.startActivityForResult<EditStoreActivity>(StoreRequestCode.EDIT_STORE,
                        "store" to store)
            }
            mActivity?.startActivityForResult<EditStoreActivity>(StoreRequestCode.EDIT_STORE,
                    "store" to store)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Store) {
        val view=holder.itemView
        // The image field may hold several URLs separated by "|"; the first one is shown
        view.list_item_store_of_seller_image?.loadImage(item.image.split("|")[0])
        view.list_item_store_of_seller_type?.text=item.typeName
        view.list_item_store_of_seller_name?.text=item.name

        // Rows are recycled, so the listener is set again on every bind to capture this row's own
        // item id.
        view.list_item_store_of_seller_add_product?.setOnClickListener {
            mFragment?.startActivity<EditProductActivity>("storeId" to item.id)
            mActivity?.startActivity<EditProductActivity>("storeId" to item.id)
        }

    }

    open fun setDataEasy(startNo : Int , list : List<Store>){
        // A startNo of 0 replaces the list and any other value appends, and a page shorter than
        // pageSize ends further loading.
        if(startNo==0) setNewData(list) else addData(list)
        if(list.size<AppPref.pageSize) loadMoreEnd() else loadMoreComplete()
    }

    abstract fun onLoadMore(itemCount: Int)


}
