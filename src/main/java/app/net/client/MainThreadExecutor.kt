/*
 * Queues each task on the main looper, so it runs later on the UI thread, even when called from
 * there.
 */
package app.net.client

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    private var handler: Handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
