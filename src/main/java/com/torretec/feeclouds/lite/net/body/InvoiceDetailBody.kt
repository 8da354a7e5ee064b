/*
 * Holds a single invoice id, which defaults to an empty string.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceDetailBody(
    var invoice_id: String="",


)
