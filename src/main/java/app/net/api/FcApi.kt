package app.net.api

import com.torretec.feeclouds.lite.net.bean.BaseBean
import com.torretec.feeclouds.lite.net.bean.InvoiceDetailBean
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueBean
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueDetailBean
import com.torretec.feeclouds.lite.net.bean.InvoiceIssueListBean
import com.torretec.feeclouds.lite.net.bean.InvoiceListBean
import com.torretec.feeclouds.lite.net.bean.InvoiceOrderListBean
import com.torretec.feeclouds.lite.net.bean.UserAppPayBean
import com.torretec.feeclouds.lite.net.bean.UserInfoBean
import com.torretec.feeclouds.lite.net.bean.UserLoginBean
import com.torretec.feeclouds.lite.net.bean.UserQuotaBean
import com.torretec.feeclouds.lite.net.bean.UserQuotaLogBean
import com.torretec.feeclouds.lite.net.bean.UserUpgradeInfoBean
import com.torretec.feeclouds.lite.net.body.EmptyBody
import com.torretec.feeclouds.lite.net.body.InvoiceCheckBody
import com.torretec.feeclouds.lite.net.body.InvoiceDeleteBody
import com.torretec.feeclouds.lite.net.body.InvoiceDetailBody
import com.torretec.feeclouds.lite.net.body.InvoiceExportBody
import com.torretec.feeclouds.lite.net.body.InvoiceIssueBody
import com.torretec.feeclouds.lite.net.body.InvoiceIssueDetailBody
import com.torretec.feeclouds.lite.net.body.InvoiceIssueListBody
import com.torretec.feeclouds.lite.net.body.InvoiceListBody
import com.torretec.feeclouds.lite.net.body.InvoiceOrderListBody
import com.torretec.feeclouds.lite.net.body.InvoiceRepeatBody
import com.torretec.feeclouds.lite.net.body.InvoiceSaveBody
import com.torretec.feeclouds.lite.net.body.UserAppPayBody
import com.torretec.feeclouds.lite.net.body.UserBindBody
import com.torretec.feeclouds.lite.net.body.UserChangePasswordBody
import com.torretec.feeclouds.lite.net.body.UserChangePhoneBody
import com.torretec.feeclouds.lite.net.body.UserEditBody
import com.torretec.feeclouds.lite.net.body.UserLoginBody
import com.torretec.feeclouds.lite.net.body.UserQuotaLogBody
import com.torretec.feeclouds.lite.net.body.UserRegisterBody
import com.torretec.feeclouds.lite.net.body.UserResetPasswordBody
import com.torretec.feeclouds.lite.net.body.UserSendCodeBody
import com.torretec.feeclouds.lite.net.body.UserVerifyCodeBody

import g.c.a_2
import g.c.l

import h.g_2

/**
 * Each endpoint takes exactly one body object. SignInterceptor adds the signed system fields only
 * when a request has a body, so every call must send one.
 */
interface FcApi {

    @l("user/send/code")
    fun sendCode(@a_2 body: UserSendCodeBody): g_2<BaseBean>

    @l("user/verify/code")
    fun verifyCode(@a_2 body: UserVerifyCodeBody): g_2<BaseBean>

    @l("user/login")
    fun loginUser(@a_2 body: UserLoginBody): g_2<UserLoginBean>

    @l("user/register")
    fun registerUser(@a_2 body: UserRegisterBody): g_2<BaseBean>

    @l("user/reset/password")
    fun resetPassword(@a_2 body: UserResetPasswordBody): g_2<BaseBean>

    /**
     * EmptyBody keeps a body on requests that have no inputs, so they are still signed. The same
     * applies to getQuota and getUpgradeInfo.
     */
    @l("user/info")
    fun getUserInfo(@a_2 body: EmptyBody): g_2<UserInfoBean>

    @l("user/quota")
    fun getQuota(@a_2 body: EmptyBody): g_2<UserQuotaBean>

    @l("user/quota/log")
    fun getQuotaLog(@a_2 body: UserQuotaLogBody): g_2<UserQuotaLogBean>

    @l("user/change/phone")
    fun changePhone(@a_2 body: UserChangePhoneBody): g_2<BaseBean>

    @l("user/change/password")
    fun changePassword(@a_2 body: UserChangePasswordBody): g_2<BaseBean>

    @l("user/weixin/pay")
    fun payByWeixin(@a_2 body: UserAppPayBody): g_2<UserAppPayBean>

    @l("user/upgrade/info")
    fun getUpgradeInfo(@a_2 body: EmptyBody): g_2<UserUpgradeInfoBean>

    /**
     * checkInvoice, repeatInvoice and getInvoiceDetail all return InvoiceDetailBean, so one
     * response handler can serve all three.
     */
    @l("invoice/check")
    fun checkInvoice(@a_2 body: InvoiceCheckBody): g_2<InvoiceDetailBean>

    @l("invoice/repeat")
    fun repeatInvoice(@a_2 body: InvoiceRepeatBody): g_2<InvoiceDetailBean>

    @l("invoice/save")
    fun saveInvoice(@a_2 body: InvoiceSaveBody): g_2<BaseBean>

    @l("invoice/detail")
    fun getInvoiceDetail(@a_2 body: InvoiceDetailBody): g_2<InvoiceDetailBean>

    @l("invoice/issue")
    fun issueInvoice(@a_2 body: InvoiceIssueBody): g_2<InvoiceIssueBean>

    @l("invoice/issue/list")
    fun getIssueList(@a_2 body: InvoiceIssueListBody): g_2<InvoiceIssueListBean>

    @l("invoice/issue/detail")
    fun getIssueDetail(@a_2 body: InvoiceIssueDetailBody): g_2<InvoiceIssueDetailBean>

    @l("invoice/list")
    fun getInvoiceList(@a_2 body: InvoiceListBody): g_2<InvoiceListBean>

    @l("invoice/detele")
    fun deleteInvoice(@a_2 body: InvoiceDeleteBody): g_2<BaseBean>

    @l("invoice/export")
    fun exportInvoice(@a_2 body: InvoiceExportBody): g_2<BaseBean>

    /**
     * UnwrittenInvoiceFragment calls this on every resume.
     */
    @l("invoice/order/list")
    fun getOrderList(@a_2 body: InvoiceOrderListBody): g_2<InvoiceOrderListBean>

    @l("user/edit")
    fun editUser(@a_2 body: UserEditBody): g_2<BaseBean>

    @l("user/bind")
    fun bindUser(@a_2 body: UserBindBody): g_2<BaseBean>
}
