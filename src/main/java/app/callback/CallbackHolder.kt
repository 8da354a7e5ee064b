package app.callback

/**
 * Holds one listener; a later setListener replaces the earlier one.
 */
object CallbackHolder {
    var listener: ProgressListener? = null
        private set

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    interface ProgressListener {
        fun onProgress(page: Int)
    }
}
