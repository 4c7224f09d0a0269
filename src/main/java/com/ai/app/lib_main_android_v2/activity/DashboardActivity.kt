package com.ai.app.lib_main_android_v2.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.ai.app.lib_cmn_android_v2.analytics.AnalyticsHelper
import com.ai.app.lib_main_android_v2.R
import com.ai.app.lib_main_android_v2.fragment.BaseFrag
import com.ai.app.lib_main_android_v2.fragment.HistoryFrag
import com.ai.app.lib_main_android_v2.fragment.HomeFrag
import com.ai.app.lib_main_android_v2.fragment.SettingsFrag
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity for displaying the dashboard screen, handling bottom navigation and back press behavior.
 */
class DashboardActivity : BaseActivity() {
    /**
     * True during the window after a first back press; a second press within that window exits.
     */
    private var isDoubleClick: Boolean = false
    lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Initializes the views and sets up the bottom navigation.
     */
    private fun init() {
        bottomNavigationView = findViewById(R.id.btmNavigationView)
        // Home is shown at first startup without going through the navigation listener;
        // after recreation the fragment the system restored into the container is kept.
        if (supportFragmentManager.findFragmentById(R.id.flFragment) == null) {
            replaceFragment(R.id.flFragment, HomeFrag())
        }
        // Swap the shown fragment for the selected navigation item
        bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            val fragment: BaseFrag
            when (item.itemId) {
                R.id.iHome -> {
                    fragment = HomeFrag()
                }
                R.id.iHistory -> {
                    fragment = HistoryFrag()
                }
                else -> {
                    // Every item other than Home and History opens Settings.
                    fragment = SettingsFrag()
                }
            }
            // A new fragment instance is created on each selection, even when the same item is
            // selected again.
            replaceFragment(R.id.flFragment, fragment)
            // Returning true tells the navigation view to mark the item as selected.
            true
        }
    }

    /**
     * Called when the back button is pressed. It prompts the user to double-click to exit the activity.
     */
    override fun onBackPressed() {
        if (isDoubleClick) {
            super.onBackPressed()
        } else {
            // Reset double-click state after a 2-second delay
            lifecycleScope.launch {
                // Example: first press at 0 ms, second at 1500 ms exits; a second press at 2500 ms
                // only shows the message again.
                delay(2000)
                isDoubleClick = false
            }
            // Show a message to the user asking to press again to exit
            Snackbar.make(findViewById(android.R.id.content), "Press again to exit", Snackbar.LENGTH_SHORT).show()
        }
        // Set after either branch, so the first press arms the exit and the delayed coroutine
        // clears it two seconds later.
        isDoubleClick = true
    }

    /**
     * Called when the activity is created.
     * @param savedInstanceState Bundle containing the saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsHelper.getInstance()
            .logEvent("event_app_dashboard_shown", null)
        init()
    }
}
