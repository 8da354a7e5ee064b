/*
 * Handles the WeChat SDK callback intent. An authorization response's code is sent to
 * RetrofitClient.api.loginUser, with WxLoginObserver subscribed through subscribeMain. Any
 * progress dialog is dismissed first. A response without a code, or an authorization error,
 * finishes the activity.
 */
package com.torretec.feeclouds.lite.wxapi

import android.content.Intent
import app.common.DialogHelper
import app.common.showToast
import app.common.subscribeMain
import app.net.client.RetrofitClient
import app.wechat.WxLoginObserver
import com.torretec.feeclouds.lite.net.body.UserLoginBody
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    /**
     * Sends only the authorization code. The activity is passed to WxLoginObserver and is not
     * finished here.
     */
    private fun handleLoginResp(resp: SendAuth.Resp) {
        RetrofitClient.api.loginUser(UserLoginBody(resp.code)).subscribeMain(WxLoginObserver(this))

    }

    override fun handleIntent(intent: Intent) {
        DialogHelper.dismissProgress()
        val baseResp = SendAuth.Resp(intent.extras)
        // A response with no code ends the activity before its type or error code is checked, so
        // no toast is shown in that case.
        if (baseResp.code == null) {
            finish()
            return
        }
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // 微信登录
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // 登录成功
                    handleLoginResp(baseResp)

                } else {
                    // Any error code other than ERR_OK on an authorization response shows a toast
                    // and closes the activity.
                    showToast("登录失败")
                    finish()
                    DialogHelper.dismissProgress()
                }
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
            }
        }
    }
}
