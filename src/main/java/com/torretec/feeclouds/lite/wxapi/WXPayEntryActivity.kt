/*
 * Handles the WeChat payment callback. The base class handles the intent first, then the result is
 * reported to PayResultHolder.payResultListener and the activity closes.
 */
package com.torretec.feeclouds.lite.wxapi

import android.content.Intent
import app.dialog.PayResultHolder
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXPayEntryActivity : WXCallbackActivity() {
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        val baseResp = SendAuth.Resp(intent?.extras)


        // Only ERR_OK counts as success, and every other code reports false. With no listener set,
        // the result is dropped.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 支付成功
            PayResultHolder.payResultListener?.onPayResult(true)

        } else {


            PayResultHolder.payResultListener?.onPayResult(false)
        }
        finish()
    }
}
