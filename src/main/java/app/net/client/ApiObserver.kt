package app.net.client

import androidx.annotation.CallSuper
import app.common.getStringById
import app.common.logError
import app.common.logErrorWithTag
import app.common.showToast
import com.torretec.feeclouds.lite.R
import com.torretec.feeclouds.lite.net.bean.BaseBean
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException
import rx.Subscriber

/**
 * Splits parsed responses by business code. onPreHandle always runs first, then "0" and "20202"
 * (already in the account) go to onSuccess and any other code, null included, goes to onFailure.
 */
abstract class ApiObserver<T : BaseBean> : Subscriber<T>() {

    open fun onPreHandle(value: T) {}

    open fun onSuccess(value: T) {}

    open fun onFailure(value: T) {}

    @CallSuper
    override fun onCompleted() {
    }

    /**
     * Subclasses overriding this must call super, or the code dispatch to onSuccess and onFailure
     * is lost.
     */
    @CallSuper
    override fun onNext(bean: T) {
        onPreHandle(bean)
        when (bean.code) {
            "0", "20202" -> onSuccess(bean)
            else -> {
                onFailure(bean)
                // The log names the response class, code and msg, to tell apart which endpoint
                // failed.
                logError("本地服务器数据异常 " + bean.javaClass.simpleName + "  code = " + bean.code + " msg = " + bean.msg)
            }
        }
    }

    /**
     * The default ignores the detailed text and shows a generic toast. Override it to show
     * errorString.
     */
    open fun showError(error: String) {
        showToast("网络错误")
    }

    @CallSuper
    override fun onError(e: Throwable?) {
        val errorString: String

        e?.message?.let { logErrorWithTag(it, "NetException") }

        //获取最根源的异常
        var throwable: Throwable? = e
        while (throwable?.cause != null) {
            throwable = throwable.cause
            logError("获取最根源的异常 while " + throwable?.message)
        }
        // Only the HTTP statuses listed below show as a bare number, e.g. "503". Any other status
        // maps to the unknown-code string.
        when (throwable) {
            is HttpException -> {
                //http类型的错误
                when (throwable.code()) {
                    //未认证：HTTP 401 Unauthorized
                    unauthorizedCode,
                    //禁止：HTTP 403 Forbidden
                    forbiddenCode,
                    //未找到：HTTP 404 Not Found
                    notFoundCode,
                    //请求超时：HTTP 408 Request Timeout
                    timeoutCode,
                    //网关超时：HTTP 504 Gateway Timeout
                    gatewayTimeoutCode,
                    //服务器内部错误：HTTP 500 Internal Server Error
                    serverErrorCode,
                    //网关错误：HTTP 502 Bad Gateway
                    badGatewayCode,
                    //服务不可用：HTTP 503 Service Unavailable
                    serviceUnavailableCode -> errorString = throwable.code()
                        .toString()
                    else -> errorString = getStringById(R.string.network_error_unknown_code)
                }
            }
            is SocketTimeoutException -> errorString = getStringById(R.string.socket_time_out)
            is JsonParseException, is JSONException, is ParseException -> errorString =
                getStringById(R.string.parse_data_error)
            is ConnectException -> {
                errorString = getStringById(R.string.server_http_error)
            }
            else -> errorString = ("${getStringById(R.string.unknown_error)} e = ${e?.message}")
        }

        logErrorWithTag("errorString = $errorString", "NetException")
        showError(errorString)
        // onCompleted() runs after showError on the error path. It is @CallSuper, so overrides must call
        // super.
        onCompleted()
    }

    /**
     * These are instance properties. Adding a status here also needs a branch in onError(e).
     */
    private val unauthorizedCode = 401
    private val forbiddenCode = 403
    private val notFoundCode = 404
    private val timeoutCode = 408
    private val serverErrorCode = 500
    private val badGatewayCode = 502
    private val serviceUnavailableCode = 503
    private val gatewayTimeoutCode = 504
}
