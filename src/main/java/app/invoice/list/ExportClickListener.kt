package app.invoice.list

import app.dialog.HintDialog

/**
 * Runs the fragment's export of checked invoices when the hint dialog button is clicked.
 */
class ExportClickListener(private val fragment: InvoiceListFragment) : HintDialog.OnButtonClickListener {
    override fun onClick() {
        fragment.exportSelected()
    }
}
