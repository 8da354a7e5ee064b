/*
 * Keeps one process-wide page-selection listener, null until setListener runs; callers read it and
 * invoke selectPage.
 */
package app.callback

/**
 * Holds one listener; a later setListener replaces the earlier one.
 */
object CallbackHolder {
    var listener: PageSelectListener? = null
        private set

    fun setListener(listener: PageSelectListener) {
        this.listener = listener
    }

    interface PageSelectListener {
        fun selectPage(page: Int)
    }
}
