/*
 * Creates and immediately starts a CountDownTimer, 60 s in 1 s steps by default, and forwards its
 * callbacks to the listener.
 */
package app.common

import android.os.CountDownTimer

/**
 * 倒计时工具，每次以剩余秒数回调
 */
object CountdownTimers {

    interface CountdownListener {
        fun onTick(curTime: String)
        fun onFinish()
    }

    fun createTimer(millis: Long = 60000, step: Long = 1000, listener: CountdownListener): CountDownTimer {
        return object : CountDownTimer(millis, step) {
            /**
             * Integer division drops the remainder, so 59,999 ms shows as "59".
             */
            override fun onTick(millisUntilFinished: Long) = listener.onTick((millisUntilFinished / 1000).toString())

            override fun onFinish() = listener.onFinish()
        }.start()
    }
}
