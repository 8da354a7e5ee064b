/*
 * Reads and writes user fields in one private preferences file. Unset strings read back as an
 * empty string and the two ints as -1. Every setter uses apply, so the in-memory value changes at
 * once while the disk write finishes later.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import com.torretec.feeclouds.lite.main.FcApplication

/**
 * 本地用户数据存储
 * 登录令牌、用户资料和引导页标记保存在 SharedPreferences 中
 */
object UserPrefs {

    /**
     * Fetched on each access instead of cached; the framework hands back the same object for the
     * same file name.
     */
    private val prefs: SharedPreferences
        get() = FcApplication.instance.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    val isGuide: Boolean
        get() = prefs.getBoolean("is_guide", false)

    /**
     * The elvis fallback covers a stored null, so readers never see null.
     */
    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    var name: String
        get() = prefs.getString("name", "") ?: ""
        set(value) = prefs.edit().putString("name", value).apply()

    var phone: String
        get() = prefs.getString("phone", "") ?: ""
        set(value) = prefs.edit().putString("phone", value).apply()

    var email: String
        get() = prefs.getString("email", "") ?: ""
        set(value) = prefs.edit().putString("email", value).apply()

    var imageUrl: String
        get() = prefs.getString("image_url", "") ?: ""
        set(value) = prefs.edit().putString("image_url", value).apply()

    var position: Int
        get() = prefs.getInt("position", -1)
        set(value) = prefs.edit().putInt("position", value).apply()

    var vip: Int
        get() = prefs.getInt("vip", -1)
        set(value) = prefs.edit().putInt("vip", value).apply()

    fun setGuided() {
        prefs.edit().putBoolean("is_guide", true).apply()
    }

    /**
     * Clears the login and the user data; the guide stays done.
     */
    fun clear() {
        // isGuide is read before the edit starts. The editor applies clear before any put,
        // whatever the call order, so the flag is kept.
        prefs.edit().clear().putBoolean("is_guide", isGuide).apply()
    }
}
