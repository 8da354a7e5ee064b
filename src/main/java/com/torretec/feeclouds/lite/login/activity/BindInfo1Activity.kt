/*
 * First step of account binding: text watchers write the typed phone and code into the public
 * phone and verifyCode fields. Click listeners then call sendVerifyCode or confirmVerifyCode on
 * this activity. Both requests run through subscribeIoObserveMain, and callback objects handle the
 * responses. Neither method checks its input, so the fields are sent exactly as they stand, even
 * when empty.
 */
package com.torretec.feeclouds.lite.login.activity

import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeIoObserveMain
import app.login.listener.BindInfo1BindCallback
import app.login.listener.BindInfo1CodeWatcher
import app.login.listener.BindInfo1PhoneWatcher
import app.login.listener.BindInfo1SubmitClickListener
import app.login.listener.SendCodeClickListener
import app.login.listener.SendCodeSuccessCallback
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserSendCodeBody
import com.torretec.feeclouds.lite.net.body.UserVerifyCodeBody

class BindInfo1Activity : BaseTitleActivity() {

    // 请求体字段
    var phone = ""
    /**
     * Both fields start empty and change only through the watchers attached in onPostInit, which
     * receive this activity.
     */
    var verifyCode = ""

    override fun getLayoutId(): Int = R.layout.activity_bind_info_1

    override fun initView() {
        setCommonTitle(true, "绑定信息（1/2）")
    }

    /**
     * Each watcher and listener is given this activity so it can update the fields and trigger the
     * request methods.
     */
    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(BindInfo1PhoneWatcher(this))
        findViewById<EditText>(ViewIds.etVerifyCode).addTextChangedListener(BindInfo1CodeWatcher(this))
        findViewById<TextView>(ViewIds.tvSendVerifyCode).setOnClickListener(SendCodeClickListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(BindInfo1SubmitClickListener(this))
    }

    override fun initData() {
    }

    fun sendVerifyCode() {
        // The request carries the current phone and a fixed type value of "0".
        val observable = RetrofitClient.api.sendCode(
            UserSendCodeBody(telephone = phone, type = "0")
        )
        subscribeIoObserveMain(observable, SendCodeSuccessCallback())
    }

    fun confirmVerifyCode() {
        val observable = RetrofitClient.api.verifyCode(
            UserVerifyCodeBody(telephone = phone, code = verifyCode)
        )
        // BindInfo1BindCallback receives this activity, so it can act on the screen once the code
        // check returns.
        subscribeIoObserveMain(observable, BindInfo1BindCallback(this))
    }
}
