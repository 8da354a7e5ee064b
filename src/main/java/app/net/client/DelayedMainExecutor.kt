/*
 * Runs each submitted task on the main thread's Handler, 200 milliseconds after submission.
 */
package app.net.client

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class DelayedMainExecutor : Executor {
    private var handler: Handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        handler.postDelayed(command, 200)
    }
}
