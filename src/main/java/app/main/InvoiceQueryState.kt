/*
 * Holds the invoice filter inputs as process-wide strings. The watchers and date listeners write
 * them, and the search click joins the date pairs into ranges. clear resets every string but keeps
 * queryListener, which only setOnQueryListener can set.
 */
package app.main

object InvoiceQueryState {
    var invoiceNum: String = ""
    var invoiceCode: String = ""
    var kprqStart: String = ""
    var kprqEnd: String = ""
    var kprqRange: String = ""
    var createTimeStart: String = ""
    var createTimeEnd: String = ""
    var createTimeRange: String = ""
    var invoiceTags: String = ""
    var checkTags: String = ""
    var queryListener: QueryListener? = null
        private set

    fun clear() {
        invoiceNum = ""
        invoiceCode = ""
        kprqStart = ""
        kprqEnd = ""
        kprqRange = ""
        createTimeStart = ""
        createTimeEnd = ""
        createTimeRange = ""
        invoiceTags = ""
        checkTags = ""
    }

    fun setOnQueryListener(listener: QueryListener) {
        queryListener = listener
    }

    interface QueryListener {
        fun onClick()
    }
}
