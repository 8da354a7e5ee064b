/*
 * Applies the invoice head type picked in a dialog. It shows the chosen headTypes label in the
 * head type field, sets headType, then dismisses the dialog.
 */
package app.me.callback

import android.content.DialogInterface
import android.widget.EditText
import com.torretec.feeclouds.lite.R.id as ViewIds
import com.torretec.feeclouds.lite.me.activity.WriteInvoiceNextActivity

class InvoiceHeadTypeDialogListener(private val activity: WriteInvoiceNextActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which must index into headTypes, otherwise this throws.
        activity.findViewById<EditText>(ViewIds.etHeadType).setText(activity.headTypes[which])
        // Only index 0 maps to company; any other index, for example 1, maps to person.
        activity.headType = if (which == 0) "company" else "person"
        dialog?.dismiss()
    }
}
