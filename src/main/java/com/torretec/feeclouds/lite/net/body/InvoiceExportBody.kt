/*
 * Holds the invoice ids as one string, defaulting to empty.
 */
package com.torretec.feeclouds.lite.net.body

data class InvoiceExportBody(
    var invoice_ids: String=""

)
