/*
 * Holds shared executors: an immediate main-thread poster, a main-thread poster with a 200 ms
 * delay, one single worker thread and a fixed pool of three threads.
 */
package app.net.client

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPool {
    var mainThreadExecutor: Executor = MainThreadExecutor()
    var delayedExecutor: Executor = DelayedMainExecutor()
    var singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    var fixedThreadPool: ExecutorService = Executors.newFixedThreadPool(3)
}
