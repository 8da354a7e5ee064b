/*
 * Second step of account binding: watchers and a click listener fill password, passwordConfirm,
 * email and departmentId on this activity. validateInput checks those fields and reports the first
 * problem as a toast. submitBind then sends them, together with the phone and code held in
 * SessionHolder, via subscribeIoObserveMain. BindInfo2Callback handles the response. submitBind
 * itself does no checking.
 */
package com.torretec.feeclouds.lite.login.activity

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import app.common.showToast
import app.common.subscribeIoObserveMain
import app.login.listener.BindInfo2PasswordWatcher
import app.login.listener.BindInfo2DepartmentClickListener
import app.login.listener.BindInfo2PasswordConfirmWatcher
import app.login.listener.BindInfo2SubmitClickListener
import app.login.listener.BindInfo2Callback
import app.login.listener.BindInfo2EmailWatcher
import app.session.SessionHolder
import app.net.client.RetrofitClient
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.body.UserBindBody

class BindInfo2Activity : BaseTitleActivity() {

    // 请求体字段
    var password = ""
    var passwordConfirm = ""
    var email = ""
    /**
     * -1 means no department has been chosen yet, and validateInput rejects it.
     * BindInfo2DepartmentClickListener is given this activity, so it is the component positioned
     * to set a real value.
     */
    var departmentId = -1

    override fun getLayoutId(): Int = R.layout.activity_bind_info_2

    override fun initView() {
        setCommonTitle(true, "绑定信息（2/2）")
    }

    /**
     * All listeners get this activity so they can write the request fields and call validateInput
     * and submitBind.
     */
    override fun onPostInit() {
        findViewById<EditText>(ViewIds.etPassword).addTextChangedListener(BindInfo2PasswordWatcher(this))
        findViewById<EditText>(ViewIds.etPassword2).addTextChangedListener(BindInfo2PasswordConfirmWatcher(this))
        findViewById<EditText>(ViewIds.etEmail).addTextChangedListener(BindInfo2EmailWatcher(this))
        findViewById<LinearLayout>(ViewIds.llChoiceDepartment).setOnClickListener(BindInfo2DepartmentClickListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(BindInfo2SubmitClickListener(this))
    }

    override fun initData() {
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty password, empty
     * confirmation, empty email, no department, then a mismatch. For example, password "a",
     * confirmation "b" and an empty email shows only "请输入邮箱". The mismatch toast appears only once
     * all four fields are filled. isEmpty looks at length alone, so a value of only spaces passes.
     */
    fun validateInput(): Boolean {
        if (password.isEmpty()) {
            showToast("请输入密码")
            return false
        }

        if (passwordConfirm.isEmpty()) {
            showToast("请再次输入密码")
            return false
        }

        if (email.isEmpty()) {
            showToast("请输入邮箱")
            return false
        }

        if (departmentId == -1) {
            showToast("请选择部门")
            return false
        }

        if (password != passwordConfirm) {
            showToast("两次输入密码不一致")
            return false
        }

        return true
    }

    /**
     * No validation happens here; call validateInput first when the checks are needed. The phone
     * (SessionHolder.phone) and the SMS code (SessionHolder.verifyCode) are read at call time, and
     * passwordConfirm is not sent.
     */
    fun submitBind() {
        // departmentId is sent as the body's position field.
        val observable = RetrofitClient.api.bindUser(
            UserBindBody(
                position = departmentId,
                telephone = SessionHolder.phone,
                code = SessionHolder.verifyCode,
                password = password,
                email = email
            )
        )
        subscribeIoObserveMain(observable, BindInfo2Callback(this))
    }
}
