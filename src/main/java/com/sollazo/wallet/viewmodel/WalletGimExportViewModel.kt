/*
 * Keeps the amount and address inputs as LiveData and recomputes submitValid whenever either one
 * changes. init must run before input arrives, or submitValid never gets updated.
 */
package com.sollazo.wallet.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.sollazo.wallet.vm.WalletVM

class WalletGimExportViewModel : ViewModel() {
    private val _amount = MutableLiveData<String>()
    private val _address = MutableLiveData<String>()
    private val _submitValid = MediatorLiveData<Boolean>()

    /**
     * The wallet VM is created on first use in submit.
     */
    private val mWalletVM by lazy { WalletVM() }

    fun init() {
        _submitValid.addSource(_amount) { validateSubmit() }
        _submitValid.addSource(_address) { validateSubmit() }
    }

    val submitValid: LiveData<Boolean>
        get() = _submitValid

    fun setAmount(text: String) {
        _amount.value = text
    }

    fun setAddress(text: String) {
        _address.value = text
    }

    /**
     * An amount that does not parse, such as "abc", counts as 0 and is invalid. "5" with an
     * address of exactly 90 characters gives true.
     */
    private fun validateSubmit() {
        _submitValid.value =
            (_amount.value?.toIntOrNull() ?: 0) > 0  &&
            (_address.value?.length ?: 0) == 90
    }


    /**
     * Both values must have been set before calling this, because of the non-null assertions.
     */
    fun submit() {
        mWalletVM.gitiumOut(_amount.value!!, _address.value!!) {
        }
    }
}
