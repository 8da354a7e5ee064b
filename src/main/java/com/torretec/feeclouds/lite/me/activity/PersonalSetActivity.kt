/*
 * Shows the user's name, position and email from UserInfoStore, and lets the email be edited and
 * saved. onPostInit wires listeners, each given this activity, for saving, phone change, password
 * reset, the email field and logout. saveProfile sends the email property to the server, and the
 * reply goes to PersonalSetCallback.
 */
package com.torretec.feeclouds.lite.me.activity

import android.widget.EditText
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.subscribeMain
import app.me.callback.EmailClickListener
import app.me.callback.EmailTextWatcher
import app.me.callback.LogoutClickListener
import app.me.callback.ModifyPhone1ClickListener
import app.me.callback.PersonalSetCallback
import app.me.callback.PersonalSetSaveClickListener
import app.me.callback.OpenResetPasswordClickListener
import app.net.client.RetrofitClient
import app.user.UserInfoStore
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserEditBody

class PersonalSetActivity : BaseTitleActivity() {
    override fun getLayoutId() = R.layout.activity_personal_set

    override fun onPostInit() {
        findViewById<TextView>(ViewIds.tvTitleRight).setOnClickListener(PersonalSetSaveClickListener(this))
        findViewById<TextView>(ViewIds.tvResetPhone).setOnClickListener(ModifyPhone1ClickListener(this))
        findViewById<TextView>(ViewIds.tvResetPwd).setOnClickListener(OpenResetPasswordClickListener(this))
        findViewById<EditText>(ViewIds.etEmail).setOnClickListener(EmailClickListener(this))
        findViewById<EditText>(ViewIds.etEmail).addTextChangedListener(EmailTextWatcher(this))

        findViewById<TextView>(ViewIds.tvLogout).setOnClickListener(LogoutClickListener(this))
    }

    /**
     * Seeded from the store in initView, so saving without an edit resends the stored email.
     */
    var email = ""

    override fun initView() {
        setCommonTitle(true, "个人设置","保存", hideRight = false)
        findViewById<TextView>(ViewIds.tvName).text = UserInfoStore.name
        findViewById<TextView>(ViewIds.tvPosition).text = UserInfoStore.positionName
        // The EditText gets the stored email, and email is set to the same value right after, so
        // the field and the property agree at the start.
        findViewById<EditText>(ViewIds.etEmail).setText(UserInfoStore.email)
        email = UserInfoStore.email
    }


    fun saveProfile() {
        // Only email is named, so every other UserEditBody parameter keeps its default value.
        val call = RetrofitClient.api.editUser(
            UserEditBody(
                email = email
            )
        )
        call
            .subscribeMain(
                PersonalSetCallback(this)
            )
    }

}
