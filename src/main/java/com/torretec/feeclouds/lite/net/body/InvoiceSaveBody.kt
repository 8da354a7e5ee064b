/*
 * Pairs a check id and an invoice id with a memo, all three empty by default.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceSaveBody(
    var check_id: String = "",
    var invoice_id: String = "",
    var memo: String = ""
)
