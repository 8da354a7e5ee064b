// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer): a renderer, so this view only shows
// the loaded file's name.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.io.File

/**
 * Extends TextView here; the library's PDFView extends RelativeLayout.
 */
class PDFView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator(private val file: File) {
        fun load() {
            text = file.name
        }
    }
}
