/*
 * Invoice check request fields, all defaulting to empty strings, so a no-argument constructor
 * exists.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceCheckBody(
    var content:String="",
    var kprq:String="",
    var fpdm:String = "",
    var fphm:String = "",
    var jym:String = "",
    var je:String = "",
    var invoice_id: String="",
    var jshj: String=""
)
