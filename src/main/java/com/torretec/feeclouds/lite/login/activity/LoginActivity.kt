/*
 * Login screen: watchers copy the typed phone and password into account and password. Click
 * listeners, each given this activity, trigger login, togglePrivacy and updatePasswordVisibility.
 * login refuses to send when either field is empty and shows a toast instead. Otherwise it posts
 * telephone and password through subscribeIoObserveMain, and LoginCallback handles the response.
 * The privacy flag and the password-visibility state are kept here, but login does not read either
 * of them.
 */
package com.torretec.feeclouds.lite.login.activity

import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.showToast
import app.common.subscribeIoObserveMain
import app.login.listener.LoginCallback
import app.login.listener.LoginClearPhoneClickListener
import app.login.listener.LoginForgotPasswordClickListener
import app.login.listener.LoginPasswordToggleClickListener
import app.login.listener.LoginPasswordWatcher
import app.login.listener.LoginPhoneWatcher
import app.login.listener.LoginPrivacyClickListener
import app.login.listener.LoginQuickLoginClickListener
import app.login.listener.LoginPrivacyCheckClickListener
import app.login.listener.LoginSubmitClickListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserLoginBody

/**
 * 登录页
 */
class LoginActivity : BaseTitleActivity() {

    /**
     * No method of this class reads or writes passwordVisible. updatePasswordVisibility takes the
     * wanted state as its argument instead.
     */
    var passwordVisible = false
    var account = ""
    var password = ""
    /**
     * Starts true, so the first togglePrivacy call turns it false.
     */
    var privacyChecked = true

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(LoginPhoneWatcher(this))
        findViewById<EditText>(ViewIds.etPassword).addTextChangedListener(LoginPasswordWatcher(this))
        findViewById<ImageView>(ViewIds.ivClear).setOnClickListener(LoginClearPhoneClickListener(this))
        findViewById<TextView>(ViewIds.tvPhoneLogin).setOnClickListener(LoginSubmitClickListener(this))
        findViewById<ImageView>(ViewIds.ivEye).setOnClickListener(LoginPasswordToggleClickListener(this))
        findViewById<LinearLayout>(ViewIds.tvWeChatLogin).setOnClickListener(LoginQuickLoginClickListener(this))
        findViewById<TextView>(ViewIds.tvForgetPassword).setOnClickListener(LoginForgotPasswordClickListener(this))
        findViewById<TextView>(ViewIds.tvPrivate).setOnClickListener(LoginPrivacyClickListener(this))
        findViewById<ImageView>(ViewIds.ivPrivateIcon).setOnClickListener(LoginPrivacyCheckClickListener(this))
    }

    fun login() {
        // isEmpty checks length only, so a password of spaces is sent.
        if (account.isEmpty() || password.isEmpty()) {
            showToast("账号或密码不能为空")
            return
        }

        val observable = RetrofitClient.api.loginUser(
            UserLoginBody(telephone = account, password = password)
        )
        subscribeIoObserveMain(observable, LoginCallback(this))
    }

    fun togglePrivacy() {
        // The icon is chosen from the state before the flip below. Going from checked to unchecked
        // sets ico_dl_yq, and going from unchecked to checked sets ico_dl_yq_xz.
        if (privacyChecked) {
            findViewById<ImageView>(ViewIds.ivPrivateIcon).setImageResource(R.drawable.ico_dl_yq)
        } else {
            findViewById<ImageView>(ViewIds.ivPrivateIcon).setImageResource(R.drawable.ico_dl_yq_xz)
        }
        privacyChecked = !privacyChecked
    }

    fun updatePasswordVisibility(visible: Boolean) {
        // The visible-password variation shows the characters and the password variation masks
        // them. Each is combined with TYPE_CLASS_TEXT because a variation has effect only together
        // with its input class.
        if (visible) {
            findViewById<ImageView>(ViewIds.ivEye).setImageResource(R.drawable.ico_dl_mmkj)
            findViewById<EditText>(ViewIds.etPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            findViewById<ImageView>(ViewIds.ivEye).setImageResource(R.drawable.ico_dl_mmyc)
            findViewById<EditText>(ViewIds.etPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
