/*
 * Global slot for one payment result listener; assigning replaces the previous one.
 */
package app.dialog

object PayResultHolder {

    var payResultListener: OnPayResultListener? = null

    interface OnPayResultListener {
        fun onPayResult(isOk: Boolean)
    }
}
