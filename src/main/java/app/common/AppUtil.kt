/*
 * Top-level helpers that reach resources, toasts, connectivity and package info through
 * FcApplication.instance, so they need that instance to exist before they are called. Money
 * formatting and md5 hand off to MoneyFormatter and MD5Util. buildSignature filters, decodes and
 * sorts request parameters into one string, then hashes it with md5 and upper-cases the result.
 * subscribeMain fixes the Rx threading, and several one-line functions only forward to another
 * helper under a second name.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import android.net.ConnectivityManager
import android.widget.Toast
import com.torretec.feeclouds.lite.main.FcApplication
import java.net.URLDecoder
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * 应用工具类
 * 提供全局通用的应用级工具方法
 */

/**
 * 获取颜色值
 * @param resId 颜色资源ID
 * @return 颜色值
 */
fun getColorById(resId: Int): Int {
    return FcApplication.instance.resources.getColor(resId)
}

fun colorById(resId: Int): Int = getColorById(resId)

/**
 * 获取Drawable资源
 * @param resId Drawable资源ID
 * @return Drawable对象
 */
fun getDrawableById(resId: Int): Drawable {
    return FcApplication.instance.resources.getDrawable(resId)
}

/**
 * 获取字符串资源
 * @param resId 字符串资源ID
 * @return 字符串值
 */
fun getStringById(resId: Int): String {
    return FcApplication.instance.resources.getString(resId)
}

/**
 * 以Toast显示该字符串
 */
fun String.showToast() {
    Toast.makeText(FcApplication.instance, this, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOf")
fun showToast(msg: String) = msg.showToast()

/**
 * 获取当前网络类型
 * @return 网络类型：-1-无网络；1-移动网络；2-WiFi
 */
fun getNetworkType(): Int {
    // Stays -1 when there is no active network, when it is not available, or when its type is
    // neither mobile nor Wi-Fi.
    var networkType = -1
    
    val manager = FcApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = manager.activeNetworkInfo
    
    if (info != null && info.isAvailable) {
        val type = info.type
        
        if (type == ConnectivityManager.TYPE_MOBILE) {
            networkType = 1
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            networkType = 2
        }
    }
    
    return networkType
}

/**
 * 获取应用版本名称
 * @return 版本名称
 */
fun getVersionName(): String {
    var versionName = ""
    
    try {
        val packageManager = FcApplication.instance.packageManager
        val packInfo = packageManager.getPackageInfo(FcApplication.instance.packageName, 0)
        // If the package lookup throws, the empty string set above is returned.
        versionName = packInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    
    return versionName
}

/**
 * 格式化金额显示
 * @return 格式化后的金额
 */
fun String.moneyWithFlag(): String {
    return MoneyFormatter.formatAmount(this)
}

fun String.formatMoney(): String = moneyWithFlag()

/**
 * MD5加密
 * @return 加密后的字符串
 */
fun String.md5(): String {
    return MD5Util.getMD5String(this)
}

/**
 * Rx订阅，在主线程接收结果
 */
fun <T> Observable<T>.subscribeMain(subscriber: Subscriber<T>) {
    // Upstream work is subscribed on the io pool, and every callback to subscriber is delivered on
    // the Android main thread.
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber)
}

fun <T> subscribeIoObserveMain(observable: Observable<T>, subscriber: Subscriber<T>) = observable.subscribeMain(subscriber)

/**
 * 构建API请求签名
 * @param map 请求参数
 * @return 签名结果
 */
fun buildSignature(map: Map<String, String>): String {
    // 复制参数
    val params = LinkedHashMap<String, String>(map)
    
    // 过滤掉空值参数
    val tempMap = LinkedHashMap<String, String>()
    for ((key, value) in params) {
        if (value.isNullOrEmpty()) continue
        tempMap[key] = value
    }
    
    // 过滤掉带中括号的键
    val filteredMap = LinkedHashMap<String, String>()
    for ((key, _) in tempMap) {
        // Pattern.matches needs the whole decoded key to fit, so it must contain "[" and end with
        // "]": "ids%5B0%5D" decodes to "ids[0]" and is dropped, while "a[b]c" and "ids" are kept.
        if (!Pattern.matches(".*\\[.*]", URLDecoder.decode(key, "UTF-8"))) {
            filteredMap[key] = tempMap[key]!!
        }
    }
    
    // URL解码值
    val decodedMap = LinkedHashMap<String, String>(filteredMap.size)
    // Only values are decoded, so "+" becomes a space and "%26" becomes "&"; keys keep their
    // original encoding in the signed string.
    for ((key, value) in filteredMap) {
        decodedMap[key] = URLDecoder.decode(value, "UTF-8")
    }
    
    // 按键排序
    val sortedMap: Map<String, String> = decodedMap.toSortedMap()
    
    // 构建查询字符串
    val queryParams = StringBuilder()
    // toSortedMap orders keys by natural String order, so {b=2, a=1} yields "a=1&b=2&", and the
    // trailing "&" joins the secret pair appended next.
    for ((key, value) in sortedMap) {
        queryParams.append(key).append("=").append(value).append("&")
    }
    
    // 添加秘钥
    queryParams.append("lite_secret=YOUR_LITE_SECRET")
    
    // 计算MD5
    return queryParams.toString().md5().trim().toUpperCase()
}

/**
 * 日志记录
 */
fun String.logE() {
    Log.e("FcLog", this)
}

/**
 * 带TAG的日志记录
 */
fun String.logEWithT(tag: String) {
    Log.e(tag, this)
}

fun logError(msg: String) = msg.logE()

fun logErrorWithTag(msg: String, tag: String) = msg.logEWithT(tag)
