/*
 * Starts the app through its launcher intent under Robolectric and checks that the first screen
 * reached is GuideActivity, then saves a screenshot of that screen.
 */
package app

import com.torretec.feeclouds.lite.login.activity.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import support.TestSupport

/**
 * The start command (README): the stand-in server, then the app as Android starts it — the
 * Application from the manifest, the MAIN/LAUNCHER activity, followed to its first screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherLeadsToTheFirstScreen() {
        println("stand-in server at " + TestSupport.server().url)
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the package has no launcher activity.
        TestSupport.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        TestSupport.idle(600)
        // The launcher activity is not itself the guide. The test opens the next activity the
        // launcher started and fails with a null error if none was started.
        val first = TestSupport.open(TestSupport.nextStarted()!!)
        assertEquals(GuideActivity::class.java, first.javaClass)
        println("first screen saved to " + TestSupport.screenshot(first, "first-screen").absolutePath)
    }
}
