/*
 * Hosts the request-logging navigation in a NavHostFragment and makes the binding's toolbar the
 * support action bar. onCreate must set the content view before setupNavigation, because the nav
 * host is found by id in that layout. The toolbar's navigation button first tries to pop the
 * navigation back stack and calls onBackPressed only when nothing can be popped.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratevan.net.databinding.ActivityRestRequestHistoryBinding
import date123.me.dating.app.R

class RequestLoggingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRestRequestHistoryBinding

    private fun onNavigateUp(navController: NavController, view: View) {
        if (!navController.navigateUp()) {
            onBackPressed()
        }
    }

    fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        setSupportActionBar(binding.toolbar)
        binding.apply {
            toolbar.setNavigationOnClickListener{ onNavigateUp( navController,it)}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestRequestHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
    }
}
