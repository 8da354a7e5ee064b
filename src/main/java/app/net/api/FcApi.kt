/*
 * Declares the backend endpoints as a Retrofit service, which RetrofitClient turns into its api
 * proxy. Each method POSTs its body object, converted to JSON by Gson, to a path relative to the
 * base URL. It returns an RxJava 1 Observable that makes the call only when subscribed. Before
 * sending, SignInterceptor rewrites every such JSON body with device fields, a token and a
 * signature. Subscribers such as ApiObserver then sort the parsed bean by its code field.
 */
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

import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * No path starts with a slash, so Retrofit appends each one to the base URL's path instead of
 * replacing that path.
 */
interface FcApi {

    /**
     * Returns a BaseBean, so subscribers read the outcome from its code and msg.
     */
    @POST("user/send/code")
    fun sendCode(@Body body: UserSendCodeBody): Observable<BaseBean>

    @POST("user/verify/code")
    fun verifyCode(@Body body: UserVerifyCodeBody): Observable<BaseBean>

    @POST("user/login")
    fun loginUser(@Body body: UserLoginBody): Observable<UserLoginBean>

    @POST("user/register")
    fun registerUser(@Body body: UserRegisterBody): Observable<BaseBean>

    @POST("user/reset/password")
    fun resetPassword(@Body body: UserResetPasswordBody): Observable<BaseBean>

    /**
     * Calls without inputs still post an EmptyBody, because SignInterceptor only adds its signed
     * fields to a request that has a body.
     */
    @POST("user/info")
    fun getUserInfo(@Body body: EmptyBody): Observable<UserInfoBean>

    @POST("user/quota")
    fun getQuota(@Body body: EmptyBody): Observable<UserQuotaBean>

    @POST("user/quota/log")
    fun getQuotaLog(@Body body: UserQuotaLogBody): Observable<UserQuotaLogBean>

    @POST("user/change/phone")
    fun changePhone(@Body body: UserChangePhoneBody): Observable<BaseBean>

    @POST("user/change/password")
    fun changePassword(@Body body: UserChangePasswordBody): Observable<BaseBean>

    @POST("user/weixin/pay")
    fun payByWeixin(@Body body: UserAppPayBody): Observable<UserAppPayBean>

    @POST("user/upgrade/info")
    fun getUpgradeInfo(@Body body: EmptyBody): Observable<UserUpgradeInfoBean>

    /**
     * checkInvoice, repeatInvoice and getInvoiceDetail all return InvoiceDetailBean, so a
     * subscriber typed on that bean can handle any of the three.
     */
    @POST("invoice/check")
    fun checkInvoice(@Body body: InvoiceCheckBody): Observable<InvoiceDetailBean>

    @POST("invoice/repeat")
    fun repeatInvoice(@Body body: InvoiceRepeatBody): Observable<InvoiceDetailBean>

    @POST("invoice/save")
    fun saveInvoice(@Body body: InvoiceSaveBody): Observable<BaseBean>

    @POST("invoice/detail")
    fun getInvoiceDetail(@Body body: InvoiceDetailBody): Observable<InvoiceDetailBean>

    /**
     * issueInvoice answers with InvoiceIssueBean, a different type from the bean that
     * getIssueDetail returns.
     */
    @POST("invoice/issue")
    fun issueInvoice(@Body body: InvoiceIssueBody): Observable<InvoiceIssueBean>

    @POST("invoice/issue/list")
    fun getIssueList(@Body body: InvoiceIssueListBody): Observable<InvoiceIssueListBean>

    @POST("invoice/issue/detail")
    fun getIssueDetail(@Body body: InvoiceIssueDetailBody): Observable<InvoiceIssueDetailBean>

    @POST("invoice/list")
    fun getInvoiceList(@Body body: InvoiceListBody): Observable<InvoiceListBean>

    /**
     * The path is sent exactly as written, so changing it here changes the URL the server
     * receives.
     */
    @POST("invoice/detele")
    fun deleteInvoice(@Body body: InvoiceDeleteBody): Observable<BaseBean>

    @POST("invoice/export")
    fun exportInvoice(@Body body: InvoiceExportBody): Observable<BaseBean>

    /**
     * UnwrittenInvoiceFragment calls this on every resume, with an InvoiceOrderListBody built from
     * the string "1".
     */
    @POST("invoice/order/list")
    fun getOrderList(@Body body: InvoiceOrderListBody): Observable<InvoiceOrderListBean>

    @POST("user/edit")
    fun editUser(@Body body: UserEditBody): Observable<BaseBean>

    @POST("user/bind")
    fun bindUser(@Body body: UserBindBody): Observable<BaseBean>
}
