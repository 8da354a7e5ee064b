/*
 * Sends login, payment and share requests through one WeChat OpenSDK IWXAPI object. That object is
 * created and registered on first use with the application context. Each method only builds a
 * request and passes it to sendReq.
 */
package app.common

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torretec.feeclouds.lite.main.FcApplication
import com.torretec.feeclouds.lite.net.bean.UserAppPayBean

/**
 * 微信登录、支付和分享。WeChat answers in wxapi.WXEntryActivity and wxapi.WXPayEntryActivity.
 */
object WeChatApi {

    /**
     * Used both to create and to register the API, so the two always match.
     */
    private const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Kotlin's default lazy is synchronized, so only one instance is created even under concurrent
     * first calls.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(FcApplication.instance, APP_ID, true).apply { registerApp(APP_ID) }
    }

    fun login() {
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    /**
     * Every PayReq field is copied unchanged from data; nothing is signed or checked here.
     */
    fun pay(data: UserAppPayBean.DataBean) {
        api.sendReq(PayReq().apply {
            appId = data.appid
            partnerId = data.partnerid
            prepayId = data.prepayid
            packageValue = data.packageValue
            nonceStr = data.noncestr
            timeStamp = data.timestamp
            sign = data.sign
        })
    }

    /**
     * @param timeline true 分享到朋友圈，false 分享给好友
     */
    fun shareText(timeline: Boolean, text: String) {
        api.sendReq(SendMessageToWX.Req().apply {
            // The timestamp suffix gives each request a different transaction string.
            transaction = "text" + System.currentTimeMillis()
            message = WXMediaMessage(WXTextObject(text)).apply { description = text }
            scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        })
    }
}
