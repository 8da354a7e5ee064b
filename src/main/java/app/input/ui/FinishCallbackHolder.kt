/*
 * Same single-slot pattern for a finish callback: register overwrites any earlier one, and only
 * register can set it.
 */
package app.input.ui

// 关闭回调持有者
object FinishCallbackHolder {
    // 回调接口定义
    interface FinishCallback {
        fun run()
    }

    // 当前回调实例
    var callback: FinishCallback? = null
        private set

    fun register(m: FinishCallback) {
        callback = m
    }
}
