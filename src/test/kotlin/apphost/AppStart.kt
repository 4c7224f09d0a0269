package apphost

import com.ai.app.lib_main_android_v2.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): launches the app as the launcher does, lets the start-up chain run, and prints each screen
 * it reaches with its visible texts. On a first run it then goes on as a first-time user would: taps the
 * onboarding button, then closes the paywall. Run by `mvn -q test -Dtest=AppStart` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val host = AppHost()

    @Test
    fun start() {
        var shown: android.app.Activity = host.launch()
        println("started  " + shown.javaClass.name)
        fun follow() {
            // Counts 100 ms steps without a new screen and restarts at each new one.
            var quiet = 0
            while (quiet < 100) {          // stop after 10 s of clock time without a new screen
                host.run(100)
                // Compares identity, not class, so a fresh instance of the same screen counts as
                // new.
                if (host.current !== shown) {
                    shown = host.current
                    quiet = 0
                    println("reached  " + shown.javaClass.name + "  " + host.texts(shown))
                } else quiet++
            }
        }
        follow()
        // Onboarding appears only on a first run, so later runs skip the tap.
        if (shown.javaClass.simpleName == "ONBActivity") {
            println("tap      btnOnb")
            shown.findViewById<android.view.View>(R.id.btnOnb).performClick()
            follow()
        }
        if (shown.javaClass.simpleName == "SubscriptionActivity") {
            println("tap      imgCrossBtn")
            shown.findViewById<android.view.View>(R.id.imgCrossBtn).performClick()
            follow()
        }
        println("landed on " + shown.javaClass.name)
        println("texts: " + host.texts(shown))
        host.toast()?.let { println("last toast: $it") }
    }
}
