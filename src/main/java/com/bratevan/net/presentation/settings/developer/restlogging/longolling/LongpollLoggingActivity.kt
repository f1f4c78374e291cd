/*
 * Hosts a navigation graph under a toolbar. onCreate inflates the layout, sets it as content, then
 * wires the toolbar so its navigation button walks back through the graph. At the start
 * destination it falls back to the activity's own back handling.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratevan.net.databinding.ActivityLpRestRequestHistoryBinding
import date123.me.dating.app.R

class LongpollLoggingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLpRestRequestHistoryBinding

    fun setupToolbar() {
        // Requires setContentView to have run, since both binding and the nav_host fragment must
        // exist before this lookup.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(
                navController,
                this,
                view
            )
        }
    }

    private fun onNavigationClick(
        navController: NavController,
        activity: LongpollLoggingActivity,
        view: View
    ) {
        // navigateUp returns false when there is nowhere to go up to, which is when onBackPressed
        // takes over.
        if (!navController.navigateUp()) activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLpRestRequestHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
    }
}
