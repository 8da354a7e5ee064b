/*
 * Keeps a reference to an InvoiceDetailCheckedActivity for as long as the listener lives and
 * ignores which view was clicked.
 */
package app.invoice.detail.listener

import android.view.View
import com.torretec.feeclouds.lite.invoice.activity.InvoiceDetailCheckedActivity

class CheckedSaveClick(private val activity: InvoiceDetailCheckedActivity) : View.OnClickListener {
	/**
	 * A tap runs saveCheck on the bound activity.
	 */
	override fun onClick(v: View?) = activity.saveCheck()
}
