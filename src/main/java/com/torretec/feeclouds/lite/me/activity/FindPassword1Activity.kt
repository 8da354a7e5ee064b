/*
 * First step of password recovery: the user enters a phone number and an SMS code. The watchers
 * feed phone and verifyCode. The send button leads to sendVerifyCode, and the confirm button leads
 * to submitVerifyCode, whose result goes to FindPasswordStepCallback. initView creates the
 * countdown timer that onPause cancels. onPostInit observes ModifyPhoneHolder.modifyPhoneSingle
 * with FindPasswordFinishObserver, bound to this activity's lifecycle.
 */
package com.torretec.feeclouds.lite.me.activity

import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.common.subscribeMain
import app.me.callback.FindPassword1CountdownTimer
import app.me.callback.FindPasswordPhoneWatcher
import app.me.callback.FindPasswordCodeWatcher
import app.me.callback.FindPasswordFinishObserver
import app.me.callback.FindPasswordSendCodeListener
import app.me.callback.FindPasswordStepCallback
import app.me.callback.FindPasswordVerifyListener
import app.me.callback.SendCodeCallback
import app.net.client.RetrofitClient
import app.user.ModifyPhoneHolder
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserSendCodeBody
import com.torretec.feeclouds.lite.net.body.UserVerifyCodeBody

class FindPassword1Activity : BaseTitleActivity() {

    var phone = ""
    var verifyCode = ""

    /**
     * This is assigned in initView. onPause reads it, so a pause before initView runs would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId(): Int {
        return R.layout.activity_find_password_1
    }

    override fun initData() {
    }

    override fun initView() {
        setCommonTitle(true, "找回密码（1/2）")

        createCountDownTimer()
    }

    fun sendVerifyCode() {
        // The phone is sent exactly as typed, with no format or empty check in this method.
        RetrofitClient.api
            .sendCode(UserSendCodeBody(phone, "1"))
            .subscribeMain(SendCodeCallback())
    }

    fun submitVerifyCode() {
        // The telephone and code are named arguments, so their order here doesn't matter.
        RetrofitClient.api
            .verifyCode(
                UserVerifyCodeBody(
                    telephone = phone,
                    code = verifyCode
                )
            )
            .subscribeMain(
                FindPasswordStepCallback(this)
            )
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops ticks while the screen is hidden; onFinish puts the send button back, so
        // a code can be sent again on return.
        countDownTimer.cancel()
        countDownTimer.onFinish()
    }

    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(FindPasswordPhoneWatcher(this))
        findViewById<EditText>(ViewIds.etVerifyCode).addTextChangedListener(FindPasswordCodeWatcher(this))
        findViewById<TextView>(ViewIds.tvSendVerifyCode).setOnClickListener(FindPasswordSendCodeListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(FindPasswordVerifyListener(this))

        ModifyPhoneHolder.modifyPhoneSingle.observe(
            this,
            FindPasswordFinishObserver(this)
        )
    }

    private fun createCountDownTimer() {
        // The timer runs 60 × 1000 = 60000 ms and ticks every 1000 ms, which gives about 60
        // one-second ticks.
        countDownTimer = FindPassword1CountdownTimer(this, 60 * 1000L, 1000)
    }
}
