/*
 * Carries seven string fields for an invoice request, and any field left unset stays an empty
 * string.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceRepeatBody(
    var content: String = "",
    var kprq: String = "",
    var fpdm: String = "",
    var fphm: String = "",
    var jym: String = "",
    var je: String = "",
    var jshj: String = ""
)
