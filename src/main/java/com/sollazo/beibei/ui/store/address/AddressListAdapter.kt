/*
 * Binds each MerchantAddress to a list_item_address row and routes the row's controls back to the
 * owning AddressManageActivity. The default toggle calls reqUpdateAddress, and the delete icon
 * asks for confirmation before calling reqDeleteAddress. The edit icon opens
 * AddOrUpdateAddressActivity with request code 400, and a tap on the row either returns the
 * address to the caller or opens the editor, depending on mCheckedAddress. The adapter never
 * changes its own data; the activity reloads the list after each successful change.
 */
package com.sollazo.beibei.ui.store.address

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.model.address.MerchantAddress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.alert
import org.jetbrains.anko.cancelButton
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.yesButton

class AddressListAdapter(private val activity: AddressManageActivity) :
        BaseQuickAdapter<MerchantAddress, BaseViewHolder>(R.layout.list_item_address) {
    @SuppressLint("WrongConstant")
    override fun convert(holder: BaseViewHolder, item: MerchantAddress) {
        val itemView = holder.itemView
        val editLayout = itemView.findViewById<LinearLayout>(R.id.layout_address_edit)
        editLayout.visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.receiver_name_tv).text = "收货人：${item.receivedPeople}"
        itemView.findViewById<TextView>(R.id.phone_tv).text = item.phone
        itemView.findViewById<TextView>(R.id.default_address_tv).text = "收货地址：${item.address}"
        // Only the value 1 counts as default, so any other value, such as 0, gets the normal
        // drawable.
        if (1 == item.defaultAddress) {
            itemView.findViewById<CheckBox>(R.id.set_as_default).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_button_selected_black, 0, 0, 0)
        } else {
            itemView.findViewById<CheckBox>(R.id.set_as_default).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.radio_button_normal_black, 0, 0, 0)
        }
        // Rows are reused for other items, so the checked state is set on every bind rather than
        // only for defaults.
        itemView.findViewById<CheckBox>(R.id.set_as_default).isChecked = 1 == item.defaultAddress

        itemView.findViewById<CheckBox>(R.id.set_as_default).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A CheckBox toggles itself before onClick runs, so this reads the new state:
                // tapping an unchecked box sends 1 and tapping a checked one sends 0.
                val checked = if (itemView.findViewById<CheckBox>(R.id.set_as_default).isChecked) 1
                else 0
                // The drawable is not swapped here; it changes only when the activity reloads the
                // list after the server reports success.
                activity.reqUpdateAddress(item.id, checked)
            }
        })

        itemView.findViewById<ImageView>(R.id.delete_addrss_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.alert("是否删除收货地址?") {
                    // The address is deleted only after confirmation, and the cancel button does
                    // nothing.
                    yesButton { activity.reqDeleteAddress(item.id) }
                    cancelButton { }
                }.show()
            }
        })
        itemView.findViewById<ImageView>(R.id.edit_address_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 400 makes the activity's onActivityResult reload the list on
                // return, and the item travels as the "merchantAddress" extra.
                activity.startActivityForResult<AddOrUpdateAddressActivity>(requestCode = 400, params = *arrayOf(
                        "merchantAddress" to item
                ))
            }
        })

        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the activity was opened to pick an address, a row tap returns that address
                // under "merchantAddress" with RESULT_OK and closes the screen.
                if (activity.mCheckedAddress) {
                    val intent: Intent = Intent().putExtra("merchantAddress", item)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.startActivityForResult<AddOrUpdateAddressActivity>(requestCode = 400, params = *arrayOf(
                            "merchantAddress" to item
                    ))
                }
            }
        })
    }

}
