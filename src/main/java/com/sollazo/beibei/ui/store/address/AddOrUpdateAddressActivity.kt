/*
 * Provides a form screen that adds a new merchant shipping address or edits and deletes an
 * existing one. The mode depends on whether the launching intent carries a MerchantAddress under
 * "merchantAddress": without one the screen adds, with one it prefills the fields and shows the
 * delete control. Submitting trims every field, checks that none is empty, then calls ProductVM to
 * save or update. Each request callback sets RESULT_OK and finishes on RespState.OK, and shows a
 * failure toast otherwise. defaultAddress is the flag sent with both save and update.
 */
package com.sollazo.beibei.ui.store.address

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.model.address.MerchantAddress
import com.sollazo.beibei.viewmodel.ProductVM
import kotlinx.android.synthetic.main.activity_add_or_update_address.*
import org.jetbrains.anko.toast

class AddOrUpdateAddressActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_add_or_update_address
    private val mProductVM: ProductVM by lazy { ProductVM() }
    /**
     * Holds 1 or 0 (1 when the set_as_default checkbox is checked), passed to save and update as
     * the default flag.
     */
    var defaultAddress: Int = 0

    private val mMerchantAddress: MerchantAddress? by lazy {
        // The safe cast yields null when the extra is absent or not a MerchantAddress, which puts
        // the screen in add mode.
        intent.getSerializableExtra("merchantAddress") as? MerchantAddress
    }

    /**
     * 验证
     */
    fun verification(receivedPeople: String,phone: String, zipCode: String, addressDetail: String): Boolean {

        // Checks run in field order and stop at the first empty one, so only one toast appears per
        // submit; values are checked for emptiness only, not format.
        if (receivedPeople.isEmpty()) {
            toast("请输入收货人姓名")
            return false
        }
        if (phone.isEmpty()) {
            toast("请输入手机号码")
            return false
        }

        if (zipCode.isEmpty()) {
            toast("请输入邮编")
            return false
        }
        if (addressDetail.isEmpty()) {
            toast("请填写详细地址")
            return false
        }
        return true

    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // The third lambda is the submit action; it reads the fields at click time, so edits made
        // after initData are included.
        title_bar.setTitleBarDelegate({
            finish()
        }, null, {
            val receivedPeople = et_receivedPeople.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            val address = et_address_detail.text.toString().trim()
            val zipCode = et_zipCode.text.toString().trim()
            if (verification(receivedPeople,phone, zipCode, address)) {
                if (mMerchantAddress == null){
                    reqSaveAddress(address, zipCode, phone, receivedPeople)
                } else {
                    // In edit mode this replaces whatever the checkbox set with the stored flag
                    // before the update is sent.
                    defaultAddress = mMerchantAddress!!.defaultAddress
                    reqUpdateAddress(mMerchantAddress!!.id, address, zipCode,phone, receivedPeople)
                }
            }
        }, null)
    }

    @SuppressLint("WrongConstant")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (mMerchantAddress == null){
            title_bar.setTitleText("添加新地址")
            set_as_default.visibility = View.VISIBLE
            delete_tv.visibility = View.GONE
        } else {
            title_bar.setTitleText("修改收货地址")
            // Ends visible, so delete is offered only when an existing address was passed in.
            delete_tv.visibility = View.GONE
            delete_tv.visibility = View.VISIBLE
            et_receivedPeople.setText(mMerchantAddress?.receivedPeople)
            et_phone.setText(mMerchantAddress?.phone)
            et_zipCode.setText(mMerchantAddress?.zipCode)
            et_address_detail.setText(mMerchantAddress?.address)
        }

        setViewClick(intArrayOf(R.id.set_as_default, R.id.delete_tv)){
            when (it) {
                R.id.set_as_default -> {
                    defaultAddress = if (set_as_default.isChecked) 1 else 0
                }
                R.id.delete_tv -> {
                    // delete_tv is hidden in add mode, so mMerchantAddress is expected to be
                    // non-null when this runs.
                    reqDeleteAddress(mMerchantAddress!!.id)
                }
            }
        }

    }

    fun reqSaveAddress(
        address: String,
        zipCode: String,
        phone: String,
        receivedPeople: String
    ) {

        mProductVM.saveAddress(address,zipCode,phone, defaultAddress,receivedPeople){
            if (it == RespState.OK){
                toast("添加成功")
                // RESULT_OK tells the caller the address list changed; on failure the screen stays
                // open so the user can retry.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast("添加失败")
            }

        }

    }

    fun reqUpdateAddress(
        id: String,
        address: String,
        zipCode: String,
        phone: String,
        receivedPeople: String
    ) {

        mProductVM.updateAddress(id,address,zipCode,phone, defaultAddress,receivedPeople){
            if (it == RespState.OK){
                toast("修改成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast("修改失败")
            }

        }

    }

    fun reqDeleteAddress(id: String) {

        mProductVM.deleteAddress(id){
            if (it == RespState.OK){
                toast("删除成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                toast("删除失败")
            }

        }

    }
}
