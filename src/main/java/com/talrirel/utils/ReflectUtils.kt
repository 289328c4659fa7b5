/*
 * Binds click listeners by reflection. For a ClickBinder target it finds the class's own
 * onClickView(View) method and reads view ids from that method's BindClick annotation. It then
 * looks each view up in the Activity, Fragment, support Fragment or View, and routes every click
 * to that method. It must be called after the target's views exist.
 */
package com.talrirel.utils

import android.app.Activity
import android.app.Fragment
import android.view.View
import com.caldazo.pay.android.common.click.ClickBinder
import com.caldazo.pay.android.common.click.annotation.BindClick

object ReflectUtils {

    fun invokeClickEvents(target: Any?) {

        if (target is ClickBinder) {


            // Only methods declared on the target's own class are found. An inherited onClickView
            // throws NoSuchMethodException.
            val declaredMethod = target.javaClass.getDeclaredMethod("onClickView", View::class.java)


            // The method must carry BindClick, or reading value fails.
            declaredMethod.getAnnotation(BindClick::class.java).value
                    .map {
                        if (target is Activity)
                            target.findViewById<View>(it)
                        else if (target is Fragment)
                            // A fragment whose view is not created yet yields null, so all of its
                            // ids are skipped.
                            target.view?.findViewById<View>(it)
                        else if (target is android.support.v4.app.Fragment)
                            target.view?.findViewById<View>(it)
                        else if (target is View)
                            target.findViewById<View>(it)
                        else null
                    }
                    .forEach {
                        // Ids with no matching view are skipped silently. The clicked view is
                        // passed along, so one method can handle every bound id.
                        it?.setOnClickListener { v ->
                            declaredMethod.invoke(target, v)
                        }
                    }


        }

    }

}
