/*
 * Hosts a single fragment: the fragment class named by the string is created by reflection and
 * placed into R.id.container, replacing whatever is there.
 */
package com.sollazo.beibei.ui.live

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import com.sollazo.beibei.R

class LiveMainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_main)
        val frragmentName = "com.talrirel.ui.live.MainLiveFragment"

        val transaction = fragmentManager.beginTransaction()
        val fragment = Fragment.instantiate(this@LiveMainActivity, frragmentName)
        transaction.replace(R.id.container, fragment).commit()
    }
}
