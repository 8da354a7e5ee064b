/*
 * Paging request whose page number and page size are strings, defaulting to page 1 with 20 rows.
 */
package com.torretec.feeclouds.lite.net.body

data class UserQuotaLogBody(
    /**
     * 页码
     */
    var page_num: String = "1",

    /**
     * 每页条数
     */
    var page_size: String = "20"
)
