package app.main

/**
 * Holds one process-wide ToggleListener; each setToggleListener call replaces the previous one,
 * and it stays null until set.
 */
object ToggleListenerHolder {
    var listener: ToggleListener? = null
        private set

    fun setToggleListener(listener: ToggleListener) {
        this.listener = listener
    }

    interface ToggleListener {
        fun onSelectAllChanged(allSelected: Boolean)
        fun onExportOrDeleteClick(export: Boolean)
    }
}
