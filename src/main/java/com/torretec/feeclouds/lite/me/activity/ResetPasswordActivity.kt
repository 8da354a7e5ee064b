/*
 * Changes the user's password. Three watchers and a confirm listener, all given this activity, are
 * attached in onPostInit. submitPasswordChange checks the new password against its repeat before
 * posting the old and new passwords.
 */
package com.torretec.feeclouds.lite.me.activity

import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.showToast
import app.common.subscribeMain
import app.me.callback.ChangePasswordCallback
import app.me.callback.ChangePasswordClickListener
import app.me.callback.OldPasswordWatcher
import app.me.callback.NewPasswordWatcher
import app.me.callback.ConfirmPasswordWatcher
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserChangePasswordBody

class ResetPasswordActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_reset_password

    /**
     * All three start empty. Any of them left unchanged is compared or sent as an empty string.
     */
    var oldPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    override fun initView() {
        setCommonTitle(true, "修改密码")

    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etOldPassword).addTextChangedListener(OldPasswordWatcher(this))
        findViewById<EditText>(ViewIds.etNewPassword).addTextChangedListener(NewPasswordWatcher(this))
        findViewById<EditText>(ViewIds.etNewPassword2).addTextChangedListener(ConfirmPasswordWatcher(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ChangePasswordClickListener(this))
    }

    fun submitPasswordChange() {
        // Only the new password and its repeat are compared. New "abc" with repeat "abd" shows a
        // toast and sends nothing, while two empty fields match and pass.
        if (newPassword != confirmPassword) {
            showToast("两次密码不一致,请重新输入")
            return
        }
        RetrofitClient.api.changePassword(UserChangePasswordBody(oldPassword, newPassword))
            .subscribeMain(ChangePasswordCallback(this))
    }
}
