/*
 * Global slot for one close listener; assigning replaces any previous listener.
 */
package app.listener

object CloseListenerHolder {

    var closeListener: OnCloseListener? = null

    interface OnCloseListener {
        fun onClose()
    }

}
