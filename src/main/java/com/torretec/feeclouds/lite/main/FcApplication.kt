/*
 * Application subclass that exposes itself through a static instance and keeps a list of
 * registered BaseActivity objects so they can all be finished together. On creation it loads
 * cached user data, then initializes Udesk and then the Umeng SDK.
 */
package com.torretec.feeclouds.lite.main

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import app.base.BaseActivity
import app.base.BaseApplication
import app.common.UdeskInitializer
import app.user.UserInfoStore
import com.umeng.commonsdk.UMConfigure

class FcApplication : BaseApplication() {

    companion object {
        lateinit var instance: FcApplication
            private set
    }

    /**
     * Filled and emptied only through addActivity and removeActivity; duplicates are kept, and
     * remove drops only the first match.
     */
    private val activities = ArrayList<BaseActivity>()

    fun addActivity(baseActivity: BaseActivity) {
        activities.add(baseActivity)
    }

    fun removeActivity(baseActivity: BaseActivity) {
        activities.remove(baseActivity)
    }

    /**
     * Calls finish on each registered activity but leaves the list itself untouched.
     */
    fun finishAllActivities() {
        for (activity in activities) {
            activity.finish()
        }
    }

    /**
     * Home page activity name.
     */
    val homePageActivityName = "HomePageActivity"

    override fun onCreate() {
        super.onCreate()
        // Assigned before the SDK setup below so that instance works from then on. Reading
        // instance before onCreate runs throws, because the lateinit field is still unset.
        instance = this
        UserInfoStore.loadCachedData()
        UdeskInitializer.init()
        initUmengSdk()
    }

    private fun initUmengSdk() {
        UMConfigure.setLogEnabled(false)
        val appInfo: ApplicationInfo? = this
            .packageManager
            .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
        val metaData: Bundle? = appInfo?.metaData
        // Falls back to an empty channel when the manifest meta-data or this key is absent.
        val channel = metaData?.getString("BUGLY_APP_CHANNEL") ?: ""
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET"
        )

    }

}
