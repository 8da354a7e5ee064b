/*
 * Runs deleteSelected on the list fragment, reached through the selection listener, when the
 * delete confirmation dialog is clicked.
 */
package app.invoice.list

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class DeleteInvoicesConfirmListener(private val selectionListener: InvoiceSelectionListener, private val countRef: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        selectionListener.fragment.deleteSelected()
    }
}
