package app.main

/**
 * Holds one listener; a later setToggleListener replaces the earlier one.
 */
object ToggleListenerHolder {
    var listener: ToggleListener? = null
        private set

    fun setToggleListener(listener: ToggleListener) {
        this.listener = listener
    }

    interface ToggleListener {
        fun onExpandedChanged(expanded: Boolean)
        fun onSelectedChanged(selected: Boolean)
    }
}
