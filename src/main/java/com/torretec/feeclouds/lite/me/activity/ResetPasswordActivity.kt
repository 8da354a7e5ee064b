package com.torretec.feeclouds.lite.me.activity

import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.showToast
import app.common.subscribeMain
import app.me.callback.ResetPasswordCallback
import app.me.callback.ResetPasswordConfirmListener
import app.me.callback.OldPasswordTextWatcher
import app.me.callback.NewPasswordTextWatcher
import app.me.callback.ConfirmPasswordTextWatcher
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
        findViewById<EditText>(ViewIds.etOldPassword).addTextChangedListener(OldPasswordTextWatcher(this))
        findViewById<EditText>(ViewIds.etNewPassword).addTextChangedListener(NewPasswordTextWatcher(this))
        findViewById<EditText>(ViewIds.etNewPassword2).addTextChangedListener(ConfirmPasswordTextWatcher(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ResetPasswordConfirmListener(this))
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
            .subscribeMain(ResetPasswordCallback(this))
    }
}
