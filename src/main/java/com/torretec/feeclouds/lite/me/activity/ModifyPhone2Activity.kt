/*
 * Runs the second step of changing the phone number. onPostInit attaches watchers and click
 * listeners that each receive this activity. sendCode asks for a code for the phone field.
 * changePhone posts phone and verifyCode, and the reply goes to ModifyPhoneCallback with this
 * activity. Unlike step one, nothing here observes the shared holder.
 */
package com.torretec.feeclouds.lite.me.activity

import android.os.CountDownTimer
import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeMain
import app.me.callback.ModifyPhoneCallback
import app.me.callback.PhoneInputWatcher
import app.me.callback.CodeInputWatcher
import app.me.callback.SendCodeClickListener
import app.me.callback.NewPhoneSendCodeCallback
import app.me.callback.SendCodeTimer
import app.me.callback.ChangePhoneClickListener
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserChangePhoneBody
import com.torretec.feeclouds.lite.net.body.UserSendCodeBody

class ModifyPhone2Activity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_modify_phone_2


    override fun initView() {
        setCommonTitle(true, "修改手机号（2/2）")
        createTimer()
    }


    /**
     * Both start empty, so a request sent before they change uses empty strings.
     */
    var  phone=""
    var  verifyCode=""
    /**
     * Lateinit: onPause reads it, so it throws if initView has not run first.
     */
    lateinit var countDownTimer: CountDownTimer

    fun createTimer() {
        // The same 60-second countdown with 1-second ticks as step one. It is cancelled and the
        // button restored in onPause.
        countDownTimer = SendCodeTimer(this, 60000, 1000)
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
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(PhoneInputWatcher(this))
        findViewById<EditText>(ViewIds.etVerifyCode).addTextChangedListener(CodeInputWatcher(this))
        findViewById<TextView>(ViewIds.tvSendVerifyCode).setOnClickListener(SendCodeClickListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(ChangePhoneClickListener(this))
    }

    fun changePhone() {
        // Sends the values as they are. No local check is made for an empty phone or code.
        RetrofitClient.api.changePhone(
            UserChangePhoneBody(phone, verifyCode)
        ).subscribeMain(ModifyPhoneCallback(this))

    }


    fun sendCode() {
        // Passes "0" where step one passes "1". NewPhoneSendCodeCallback is built without a
        // reference to this activity.
        RetrofitClient.api.sendCode(UserSendCodeBody(phone,"0"))
            .subscribeMain(NewPhoneSendCodeCallback())
    }



}
