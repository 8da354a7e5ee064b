/*
 * Helpers the Robolectric tests share. server() keeps one StubServer in this object, sets
 * api.baseUrl from it and resets its data on each call, so tests call it first. waitUntil and idle
 * move the main looper and its clock so that replies and posted work run. nextStarted and open
 * follow navigation by building the started activity from its intent, and screenshot draws a
 * window into a PNG.
 */
package support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File
import java.time.Duration

/**
 * Shared by the tests: the stand-in server the app talks to, waiting for the main looper, following
 * started activities, and screenshots.
 */
object TestSupport {

    private var server: StubServer? = null

    /**
     * Starts the stand-in server once per sandbox, points the app at it (before RetrofitClient is first
     * used), and puts its data back to the seed.
     */
    fun server(): StubServer {
        val s = server ?: StubServer().start().also {
            server = it
            System.setProperty("api.baseUrl", it.url)
        }
        s.reset()
        return s
    }

    /** Runs the main looper, and lets the clock move on, until the condition holds or 10 s pass. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            // Throws IllegalStateException after 10 s, which fails the calling test.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // The sleep gives other threads real time for replies; idleFor moves the looper clock
            // 20 ms, so work posted 1000 ms ahead runs after about 50 rounds.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Also runs what the last round's callbacks posted for the current time, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs what the main looper holds for the next [millis] of clock time. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Builds and shows the activity the intent names, the way the system would. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Saves the activity's window as target/screenshots/<name>.png (tests that call it use GraphicsMode NATIVE). */
    fun screenshot(activity: Activity, name: String): File {
        val view: View = activity.window.decorView
        // createBitmap rejects a zero width or height, which a window not yet laid out has, so
        // each is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
