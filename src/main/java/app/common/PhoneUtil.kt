package app.common

/**
 * 手机号校验
 */
object PhoneUtil {
    /**
     * 11 位、以 1 开头的大陆手机号
     */
    fun isValidPhone(phone: String): Boolean = Regex("1[3-9]\\d{9}").matches(phone)
}
