/*
 * Trigger that records the activity a show was requested from and hands it to Android full-screen
 * instances when applied, so they have an activity to show on.
 */
package com.jalsalin.fuseappsdk.ads.fullscreen

import android.app.Activity

import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenAdViewInstance
import com.jalsalin.mobile.shared.ui.fullscreen.FuseFullScreenShowAdTrigger

import java.lang.ref.WeakReference

class AndroidFuseFullScreenShowAdTrigger : FuseFullScreenShowAdTrigger<FuseFullScreenAdWrapper<*>>() {

    /**
     * Kept weakly, so a trigger outliving its activity applies nothing.
     */
    private var activity: WeakReference<Activity>? = null

    /**
     * The activity is stored before `requestShowAd` runs, so `applyTo` can see it.
     */
    fun requestShowAd(activity: Activity) {
        this.activity = WeakReference(activity)
        requestShowAd()
    }

    /**
     * Instances of other classes, or a collected activity, are silently skipped.
     */
    override fun applyTo(instance: FuseFullScreenAdViewInstance<FuseFullScreenAdWrapper<*>>) {
        (instance as? AndroidFuseFullScreenAdViewInstance)?.apply {
            this@AndroidFuseFullScreenShowAdTrigger.activity?.get()?.also {
                setActivity(it)
            }
        }
    }
}
