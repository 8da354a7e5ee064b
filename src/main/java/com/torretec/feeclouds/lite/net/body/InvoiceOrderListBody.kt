/*
 * Holds paging fields as strings; by default they ask for page 1 with 20 entries.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceOrderListBody(
    var is_bill: String = "",
    var page_num: String = "1",
    var page_size: String = "20"
)
