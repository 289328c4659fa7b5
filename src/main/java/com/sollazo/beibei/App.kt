package com.sollazo.beibei

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * The application object of the beibei part. It keeps the started activities so a screen can go
 * back to the main screen or close all the others.
 */
open class App : Application() {

    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Closes every screen above the main screen, starting the main screen when none is open.
     */
    fun backToMain() {
        val main = activities.firstOrNull { it.javaClass.name == MAIN_ACTIVITY }
        activities.filter { it !== main }.forEach { it.finish() }
        if (main == null) {
            startActivity(Intent().apply {
                setClassName(this@App, MAIN_ACTIVITY)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    /**
     * Closes every open screen but the given one.
     */
    fun removeOtherActivities(activity: Activity) {
        activities.filter { it !== activity }.forEach { it.finish() }
    }

    companion object {
        private const val MAIN_ACTIVITY = "com.sollazo.beibei.ui.main.MainActivity"

        private lateinit var sInstance: App

        val instance: App
            @JvmName("instance") get() = sInstance

        @JvmStatic
        fun getInstance(): App = sInstance
    }
}
