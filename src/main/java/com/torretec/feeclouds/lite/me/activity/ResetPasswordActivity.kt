package com.torretec.feeclouds.lite.me.activity

import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.showToast
import app.common.subscribeMain
import app.me.callback.ResetPasswordCallback2
import app.me.callback.ResetPasswordClickListener3
import app.me.callback.ResetPasswordTextWatcherA
import app.me.callback.ResetPasswordTextWatcherB
import app.me.callback.ResetPasswordTextWatcherC
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserChangePasswordBody

class ResetPasswordActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_reset_password

    /**
     * These start empty and are read only by submitPasswordChange.
     */
    var oldPassword = ""
    var newPassword = ""
    var confirmPassword = ""

    override fun initView() {
        setCommonTitle(true, "修改密码")

    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etOldPassword).addTextChangedListener(ResetPasswordTextWatcherA(this))
        findViewById<EditText>(ViewIds.etNewPassword).addTextChangedListener(ResetPasswordTextWatcherB(this))
        findViewById<EditText>(ViewIds.etNewPassword2).addTextChangedListener(ResetPasswordTextWatcherC(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ResetPasswordClickListener3(this))
    }

    fun submitPasswordChange() {
        // A mismatch stops here, before any request. Two empty fields count as matching, so blank
        // input passes this check.
        if (newPassword != confirmPassword) {
            showToast("两次密码不一致,请重新输入")
            return
        }
        // Only the old and new passwords go out; confirmPassword serves only the check above.
        RetrofitClient.api.changePassword(UserChangePasswordBody(oldPassword, newPassword))
            .subscribeMain(ResetPasswordCallback2(this))
    }
}
