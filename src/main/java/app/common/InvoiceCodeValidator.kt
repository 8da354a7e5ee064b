/*
 * Classifies invoices into InvoiceType either from the code itself or from a kind string.
 * classifyCode branches on length. A ten-digit code must carry a two-digit year no later than the
 * current one and is then sorted by its category digit. A twelve-digit code is first split by its
 * leading digit and then read from its year and type fields. Any code outside these rules gives
 * none, while classifyByType is a fixed lookup that never returns none.
 */
package app.common

import app.user.InvoiceType
import java.util.Calendar

/**
 * 发票代码校验工具类
 * 根据发票代码或发票种类判断发票类型
 */
object InvoiceCodeValidator {
    // 地区代码
    private val regionCodes = arrayOf(
        "1100","1200","1300","1400","1500",
        "2100","2102","2200","2300",
        "3100","3200",
        "3300","3302","3400",
        "3500","3502","3600",
        "3700","3702",
        "4100","4200","4300",
        "4400","4403","4500",
        "4600","5000","5100",
        "5200","5300","5400",
        "6100","6200","6300",
        "6400","6500"
    )
    
    // 12位发票代码末两位的有效类型代码
    private val typeCodes = arrayOf("11", "12", "04", "05", "06", "07","17")
    
    // 10位发票代码中表示普通发票的类别代码
    private val normalUseCodes = arrayOf("3", "6")
    
    // 10位发票代码中表示专用发票的类别代码
    private val specialUseCodes = arrayOf("1", "2", "5", "7")
    
    /**
     * 根据发票代码判断发票类型
     * @param code 发票代码
     * @return 发票类型
     */
    fun classifyCode(code: String): InvoiceType {
        // Reused for each slice in turn: first the year digits, then the type or category digits.
        var regionSubstr: String
        // 解析失败时保持为-1
        var year = -1
        
        // Ten-digit codes: indexes 4–5 are read as a two-digit year and index 7 as the category
        // digit.
        if (code.length == 10) {
            // substring cannot fail here because the length is exactly 10; only toInt can throw,
            // on non-digit characters.
            try {
                regionSubstr = code.substring(4, 6)
                // A non-numeric year leaves -1, which always passes the future-year check below.
                year = regionSubstr.toInt()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Only the last two digits of the current year count: with currentYear 25, years "26"
            // and "99" are rejected while "19" passes.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100
            
            if (year > currentYear) {
                return InvoiceType.none
            }
            
            // Index 6 is skipped; the single character at index 7 decides the category.
            regionSubstr = code.substring(7, 8)
            // Categories 1, 2, 5, 7 are special and 3, 6 are normal; any other digit gives none.
            if (!specialUseCodes.contains(regionSubstr) && !normalUseCodes.contains(regionSubstr)) {
                return InvoiceType.none
            }
            
            // The two lists share no digit, so after the check above exactly one of the two
            // results applies.
            return if (specialUseCodes.contains(regionSubstr)) 
                InvoiceType.special else InvoiceType.normal
        } else if (code.length == 12) {
            // Twelve-digit codes branch on the first digit: "0" uses the last two digits as the
            // type, "1" uses index 7.
            val firstChar = code.substring(0, 1)
            // This branch reads the year from indexes 5–6, one place later than ten-digit codes.
            if (firstChar == "0") {
                try {
                    regionSubstr = code.substring(5, 7)
                    // As in the ten-digit branch, non-digit year characters leave year at -1 and
                    // skip the year rejection.
                    year = regionSubstr.toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                val currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100
                
                if (year > currentYear) {
                    return InvoiceType.none
                }
                
                // Example: a code ending in "11" gives Einvoice, "04" gives normal and "10" gives
                // none.
                regionSubstr = code.substring(10, 12)
                // The last two digits must be in typeCodes; "04" to "07" all map to normal.
                if (!typeCodes.contains(regionSubstr)) {
                    return InvoiceType.none
                }
                
                return when (regionSubstr) {
                    "11" -> InvoiceType.Einvoice  // 电票
                    "12" -> InvoiceType.passFee   // 通行费
                    "17" -> InvoiceType.secondCar // 二手车
                    else -> InvoiceType.normal
                }
            } else if (code.substring(0, 1) == "1") {
                // Same year rule as the branch above, again read from indexes 5–6.
                try {
                    regionSubstr = code.substring(5, 7)
                    year = regionSubstr.toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                val currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100
                
                if (year > currentYear) {
                    return InvoiceType.none
                }
                
                regionSubstr = code.substring(7, 8)
                // Only category "2" at index 7 is a vehicle invoice; other codes starting with "1"
                // fall through to none.
                if (regionSubstr == "2") {   // 机动车
                    return InvoiceType.vehicle
                }
            }
        }
        
        // Reached for lengths other than 10 or 12 and for twelve-digit codes not starting with 0
        // or 1.
        return InvoiceType.none
    }
    
    /**
     * 根据发票种类获取发票类型
     * @param fpzl 发票种类
     * @return 发票类型
     */
    fun classifyByType(fpzl: String):InvoiceType {
        // Unknown fpzl falls back to normal, whereas classifyCode returns none for unknown codes.
        when (fpzl) {
            "04", "11" -> return InvoiceType.normal
            "02", "01" -> return InvoiceType.special
            "03" ->  return InvoiceType.vehicle
            "14" -> return InvoiceType.passFee
            "15" ->  return InvoiceType.secondCar
            "10" -> return InvoiceType.Einvoice
            else -> return InvoiceType.normal
        }
    }
}
