/*
 * Stores one global confirm callback; each register replaces the last, and it is null before any.
 */
package app.input.ui

// 确认回调持有者
object ConfirmCallbackHolder {
    // 回调接口定义
    interface ConfirmCallback {
        fun run()
    }

    // 当前回调实例
    var callback: ConfirmCallback? = null
        private set

    fun register(m: ConfirmCallback) {
        callback = m
    }
}
