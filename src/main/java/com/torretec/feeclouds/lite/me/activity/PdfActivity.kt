/*
 * Opens a viewer for a PDF file whose path arrives in the pdf_path extra, which start sets. The
 * whole document is loaded from that file in initView.
 */
package com.torretec.feeclouds.lite.me.activity

import android.content.Context
import android.content.Intent
import com.github.barteksc.pdfviewer.PDFView
import com.torretec.feeclouds.lite.R.id as ViewIds
import app.base.BaseTitleActivity
import com.torretec.feeclouds.lite.R
import java.io.File

class PdfActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_pdf

    override fun initView() {
        // Launch through start. Without the extra this value is null, and File(pdfPath) throws
        // before anything loads.
        val pdfPath = intent.getStringExtra("pdf_path")
        setCommonTitle(true, "开票详情")
        findViewById<PDFView>(ViewIds.pdfView).fromFile(File(pdfPath)).load()
    }

    companion object PdfLauncher {

        fun start(context: Context, pdfPath: String) {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra("pdf_path", pdfPath)
            context.startActivity(intent)
        }
    }

}
