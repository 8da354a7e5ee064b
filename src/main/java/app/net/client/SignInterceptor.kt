/*
 * Rewrites each outgoing request whose body is JSON. It reads the body in the content type's
 * charset, falling back to UTF-8. It adds app and device fields, a nonce from ComUtil.getNumSix, a
 * timestamp in seconds, UserInfoStore.token and a sign from buildSignature, then drops empty
 * strings. It posts the result with the same content type. Requests with no body, a form or
 * multipart body, a null content type, or a body that is not a JSON object go out unchanged.
 */
package app.net.client

import android.os.Build
import app.common.ComUtil
import app.common.buildSignature
import app.user.UserInfoStore
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class SignInterceptor : Interceptor {

    /**
     * Builds the map that gets signed: first the non-empty request fields, then the system fields,
     * which overwrite any same-named request field. Values are read with getString, so a number 1
     * in the body becomes the string "1".
     */
    private fun buildSignedParams(jsonParam: JSONObject): Map<String, String> {
        // Each request fills its own map, so requests that run at once do not mix their fields.
        val params = HashMap<String, String>()
        //收集所有非空参数到map
        val keys = jsonParam.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val s = jsonParam.getString(key)
            if (s.isNotEmpty()){
                params[key] = s
            }
        }
        //添加系统参数
        params["api_version"] = "1" //应用接口版本号
        params["device_model"] = Build.MODEL //硬件设备型号
        params["os_type"] = "2" //系统类型
        params["os_version"] = Build.VERSION.SDK_INT.toString() //系统版本号

        params["nonce"] = ComUtil.getNumSix() //随机码
        // Integer division drops the milliseconds; for example, 5,999 ms gives "5".
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString() //当前时间，秒数
        params["token"] = UserInfoStore.token //客户标识
        // Added last, so buildSignature sees every other entry in the map but not sign itself.
        params["sign"] = buildSignature(params)
        return params
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val newRequestBuilder = originRequest.newBuilder()

        // 添加公用请求参数
        val requestBody = originRequest.body()
        if (requestBody != null) {
            if (requestBody is FormBody) {

            } else if (requestBody is MultipartBody) {
                //暂不处理文件上传的签名逻辑
            } else {
                //json
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val charset = Charset.forName("UTF-8")
                val contentType = requestBody.contentType()
                if (contentType != null) {
                    val charset0 = contentType.charset(charset)
                    if (charset0 != null) {
                        val json = buffer.readString(charset0)
                        try {
                            val jsonParam = JSONObject(json)
                            val params = buildSignedParams(jsonParam)
                            for ((key, value) in params) {
                                jsonParam.put(key, value)
                            }
                            // Copies only non-empty strings, so empty request fields are dropped
                            // and every value goes out as a string. A system field that was empty
                            // is still signed but is left out of the body.
                            val jsonParam2 = JSONObject()
                            val keys = jsonParam.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val s = jsonParam.getString(key)
                                if (s.isNotEmpty()){
                                    jsonParam2.put(key, s)
                                }
                            }
                            newRequestBuilder.post(
                                RequestBody.create(
                                    requestBody.contentType(),
                                    jsonParam2.toString()
                                )
                            )
                        } catch (e: JSONException) {
                            // Parsing failed before the builder was changed, so the original body
                            // goes out unsigned.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
