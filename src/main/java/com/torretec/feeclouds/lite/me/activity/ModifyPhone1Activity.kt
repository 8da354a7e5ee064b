/*
 * Runs the first step of changing the phone number. onPostInit attaches text watchers and click
 * listeners, each given this activity, and observes a holder's modifyPhoneSingle with this
 * activity as owner. sendVerifyCode and submitVerifyCode post the values held in phone and
 * verifyCode. The countdown timer is built in initView and reset in onPause, so initView must run
 * before the first pause.
 */
package com.torretec.feeclouds.lite.me.activity

import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeMain
import app.me.callback.CodeCountDownTimer
import app.me.callback.ModifyPhone1Callback
import app.me.callback.ModifyPhoneCodeWatcher
import app.me.callback.ModifyPhoneFinishObserver
import app.me.callback.ModifyPhoneNumberWatcher
import app.me.callback.ModifyPhoneSendCodeCallback
import app.me.callback.ModifyPhoneSendCodeListener
import app.me.callback.ModifyPhoneVerifyListener
import app.net.client.RetrofitClient
import app.user.ModifyPhoneHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserSendCodeBody
import com.torretec.feeclouds.lite.net.body.UserVerifyCodeBody

class ModifyPhone1Activity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_modify_phone_1

    /**
     * Both start empty, so any request made before they change carries empty strings.
     */
    var phone = ""
    var verifyCode = ""
    override fun initView() {
        setCommonTitle(true, "修改手机号（1/2）")
        createTimer()
    }

    lateinit var countDownTimer: CountDownTimer

    fun createTimer() {
        // Counts for 60 seconds with a tick each second. Building it does not start it, because a
        // CountDownTimer only counts after start().
        countDownTimer = CodeCountDownTimer(this, 60000, 1000)
    }


    override fun onPause() {
        super.onPause()
        // onFinish puts the send button back, so a code can be sent again on return.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    override fun initData() {
    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(ModifyPhoneNumberWatcher(this))
        findViewById<EditText>(ViewIds.etVerifyCode).addTextChangedListener(ModifyPhoneCodeWatcher(this))
        findViewById<TextView>(ViewIds.tvSendVerifyCode).setOnClickListener(ModifyPhoneSendCodeListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ModifyPhoneVerifyListener(this))
        ModifyPhoneHolder.modifyPhoneSingle.observe(this, ModifyPhoneFinishObserver(this))

    }

    fun sendVerifyCode() {
        // The second argument is "1" here and "0" in step two. The reply goes to a callback that
        // is built without a reference to this activity.
        val smsBody = UserSendCodeBody(this.phone, "1")
        RetrofitClient.api.sendCode(smsBody)
            .subscribeMain(
                ModifyPhoneSendCodeCallback()
            )
    }

    fun submitVerifyCode() {
        RetrofitClient.api.verifyCode(
            UserVerifyCodeBody(this.phone, this.verifyCode)
        ).subscribeMain(ModifyPhone1Callback(this))
    }

}
