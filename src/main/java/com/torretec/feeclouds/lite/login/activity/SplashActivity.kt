package com.torretec.feeclouds.lite.login.activity

import app.base.BaseTitleActivity
import app.common.DelayedNavigator
import app.common.UserPrefs
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.main.MainActivity

/**
 * 启动页
 */
class SplashActivity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        // The guide shows until UserPrefs.isGuide is true. After that, Main needs both the token
        // and telephone non-empty; otherwise Login opens.
        if (UserPrefs.isGuide) {
            if (UserInfoStore.token.isNotEmpty() && UserInfoStore.telephone.isNotEmpty()) {
                DelayedNavigator.startActivityDelayed(this, MainActivity::class.java)
            } else {
                DelayedNavigator.startActivityDelayed(this, LoginActivity::class.java)
            }
        } else {
            DelayedNavigator.startActivityDelayed(this, GuideActivity::class.java)
        }
    }
}
