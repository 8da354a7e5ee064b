package app.invoice.state2

/**
 * Single mutable value shared by every caller in the process.
 */
object InvoiceHolder {
    var value = ""
}
