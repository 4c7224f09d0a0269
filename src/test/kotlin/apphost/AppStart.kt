package apphost

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): launches the app as the launcher does, lets the start-up chain run, and prints each screen
 * it reaches with its visible texts. Run by `mvn -q test -Dtest=AppStart` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val host = AppHost()
        var shown: android.app.Activity = host.launch()
        println("started  " + shown.javaClass.name)
        var quiet = 0
        while (quiet < 100) {          // stop after 10 s of clock time without a new screen
            host.run(100)
            if (host.current !== shown) {
                shown = host.current
                quiet = 0
                println("reached  " + shown.javaClass.name + "  " + host.texts(shown))
            } else quiet++
        }
        println("landed on " + shown.javaClass.name)
        println("texts: " + host.texts(shown))
        host.toast()?.let { println("last toast: $it") }
    }
}
