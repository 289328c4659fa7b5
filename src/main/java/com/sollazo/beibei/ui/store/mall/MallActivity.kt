/*
 * Hosts a MallFragment in the fragment_mall container of activity_mall, added in initWidgets after
 * the base class has set up its widgets.
 */
package com.sollazo.beibei.ui.store.mall

import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.ui.main.tabs.MallFragment

class MallActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_mall
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_mall, MallFragment())
            .commit()
    }
}
