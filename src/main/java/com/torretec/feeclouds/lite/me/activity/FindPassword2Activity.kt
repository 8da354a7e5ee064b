/*
 * Second step of password recovery: the user sets a new password. Two watchers store password and
 * confirmPassword. The confirm button's ResetPasswordClickListener leads to resetPassword, which
 * sends the new password with the phone stored in FindPasswordPhoneHolder, and
 * ResetPasswordCallback handles the response. This screen keeps no timer, and its onPause does
 * nothing beyond the base class.
 */
package com.torretec.feeclouds.lite.me.activity

import android.widget.EditText
import android.widget.TextView
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.subscribeMain
import app.invoice.state2.FindPasswordPhoneHolder
import app.me.callback.FindPasswordConfirmWatcher
import app.me.callback.FindPasswordNewPasswordWatcher
import app.me.callback.ResetPasswordCallback
import app.me.callback.ResetPasswordClickListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserResetPasswordBody

class FindPassword2Activity : BaseTitleActivity() {

    /**
     * Both start empty and change only through the watchers added in onPostInit.
     */
    var password = ""
    var confirmPassword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_find_password_2
    }

    override fun initData() {
    }

    override fun initView() {
        setCommonTitle(true, "找回密码（2/2）")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onPostInit() {
        // etPassword feeds FindPasswordNewPasswordWatcher and etPassword2 feeds FindPasswordConfirmWatcher.
        findViewById<EditText>(ViewIds.etPassword).addTextChangedListener(FindPasswordNewPasswordWatcher(this))
        findViewById<EditText>(ViewIds.etPassword2).addTextChangedListener(FindPasswordConfirmWatcher(this))
        // Nothing in this class compares password and confirmPassword, so any check has to happen
        // in the click listener before it calls resetPassword.
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ResetPasswordClickListener(this))
    }

    /**
     * The phone comes from FindPasswordPhoneHolder, not from this screen. Only password is sent;
     * confirmPassword is not part of the request.
     */
    fun resetPassword() {
        RetrofitClient.api
            .resetPassword(
                UserResetPasswordBody(
                    telephone = FindPasswordPhoneHolder.phone,
                    password = password
                )
            )
            .subscribeMain(ResetPasswordCallback(this))
    }
}
