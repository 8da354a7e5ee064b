/*
 * Maps invoice kind codes to display names and numeric codes, numeric types to kind codes, and
 * department names to indexes and back, all through fixed when tables. getTypeInfo and
 * getTypeCodes use different numberings, so neither undoes the other.
 */
package app.common

/**
 * 发票类型与部门帮助类
 * 处理发票类型和部门相关的工具方法
 */
object InvoiceTypeHelper {
    /**
     * 根据发票种类获取发票类型名称和代码
     * @param fpzl 发票种类
     * @return [名称,代码]
     */
    fun getTypeInfo(fpzl: String): Array<String?> {
        // Unrecognised codes leave both slots null, so callers receive [null, null].
        val result = arrayOfNulls<String>(2)
        // Matching is exact string equality, so "4" or " 04" falls through to the null pair.
        when (fpzl) {
            "10" -> {
                result[0] = "电票"
                result[1] = "2"
            }
            "11" -> {
                // "11" and "04" share name and code 0, just as "01" and "02" share code 1.
                result[0] = "普票"
                result[1] = "0"
            }
            "04" -> {
                result[0] = "普票"
                result[1] = "0"
            }
            "01" -> {
                result[0] = "专票"
                result[1] = "1"
            }
            "02" -> {
                result[0] = "专票"
                result[1] = "1"
            }
            "03" -> {
                result[0] = "机动车"
                result[1] = "3"
            }
            "14" -> {
                result[0] = "通行费"
                result[1] = "4"
            }
            "15" -> {
                result[0] = "二手车"
                result[1] = "5"
            }
        }
        // A new array is allocated on every call, so callers may write into it freely.
        return result
    }
    
    /**
     * 根据类型获取发票类型代码
     * @param type 类型代码
     * @return 发票类型代码
     */
    fun getTypeCodes(type: Int): String {
        // Type 1 yields two comma-separated codes; unknown types yield an empty string.
        return when (type) {
            // Round-trip example: getTypeInfo("10") returns code "2", yet getTypeCodes(2) returns
            // "01"; code 0 means 普票 there but "10" here.
            0 -> "10"
            1 -> "04,11"
            // Only "01" is returned, although getTypeInfo treats "02" as 专票 too.
            2 -> "01"
            3 -> "14"
            4 -> "03"
            5 -> "15"
            else -> ""
        }
    }
    
    /**
     * 根据部门名称获取部门索引
     * @param name 部门名称
     * @return 部门索引
     */
    fun getDepartmentIndex(name: String): Int {
        // Indexes start at 1 and match getDepartmentName; names outside the list give -1.
        return when (name) {
            "企业高管" -> 1
            "财务部" -> 2
            "市场营销" -> 3
            "后勤采购" -> 4
            "人力行政" -> 5
            "产品技术" -> 6
            else -> -1
        }
    }
    
    /**
     * 根据部门索引获取部门名称
     * @param departmentIndex 部门索引
     * @return 部门名称
     */
    fun getDepartmentName(departmentIndex: Int): String {
        // Inverse of getDepartmentIndex; 0 or out-of-range indexes give an empty string.
        return when (departmentIndex) {
            1 -> "企业高管"
            2 -> "财务部"
            3 -> "市场营销"
            4 -> "后勤采购"
            5 -> "人力行政"
            6 -> "产品技术"
            else -> ""
        }
    }
}
