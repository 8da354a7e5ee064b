/*
 * Holds the invoice ids as one string, defaulting to empty.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceDeleteBody(
    var invoice_ids: String=""

)
