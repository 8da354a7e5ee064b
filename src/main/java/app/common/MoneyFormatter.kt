/*
 * Formats a numeric string as money: with decimal places it prefixes ¥ and pads to exactly that
 * many digits, and with zero places it gives a whole number without the symbol.
 */
package app.common

import java.text.DecimalFormat

/**
 * 金额格式化工具
 * 用于格式化显示金额
 */
object MoneyFormatter {
    /**
     * 格式化金额显示
     * @param valueStr 数字金额字符串
     * @param decimalPlaces 小数点后位数，默认为2
     * @return 格式化后的金额
     */
    fun formatAmount(valueStr: String, decimalPlaces: Int = 2): String {
        try {
            val value = valueStr.toDouble()
            return if (decimalPlaces == 0) {
                // 不保留小数，整数显示（不带¥符号）
                DecimalFormat("0").format(value)
            } else {
                // 保留指定小数位数
                var formatStr = "0."
                // For decimalPlaces 2 this builds "0.00", so "3.5" becomes "¥3.50".
                for (i in 0 until decimalPlaces) {
                    formatStr += "0"
                }
                "¥" + DecimalFormat(formatStr).format(value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Unparsable input such as "abc" yields "¥0.0" whatever decimalPlaces is.
            return "¥0.0"
        }
    }
}
