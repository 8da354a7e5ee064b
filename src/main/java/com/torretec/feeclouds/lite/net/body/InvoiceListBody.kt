/*
 * Holds invoice-list query fields plus paging values kept as Strings, defaulting to a page size of
 * 20 and page 1.
 */
package com.torretec.feeclouds.lite.net.body

/**
 * order_value is the only Int field and defaults to 0; the other fields default to empty strings.
 */
data class InvoiceListBody(var order_name:String = "",
                           var order_value:Int = 0,
                           var fphm: String="",
                           var fpdm: String="",
                           var kprq: String="",
                           var create_time: String="",
                           var fpzl: String="",
                           var is_check: String="",
                           var page_size:String = "20",var page_num:String = "1")
