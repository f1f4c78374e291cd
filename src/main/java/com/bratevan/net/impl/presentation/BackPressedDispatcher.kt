package com.bratevan.net.impl.presentation

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import belrevia.core.utils.presentation.common.FragmentBackButtonListener

fun AppActivity.installBackPressedHandler() {
    // Registered as enabled and with no lifecycle owner, so it takes every back press until it is
    // removed.
    onBackPressedDispatcher.addCallback(
        object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open drawer only gets closed. Otherwise the first visible fragment may
                // consume the press. Only if it doesn't does the navigator go back.
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    val dialogFragment =
                        supportFragmentManager.fragments
                            .firstOrNull { it.isVisible }
                    if (!(dialogFragment is FragmentBackButtonListener && dialogFragment.onBackPressed())) {
                        navigator.goBack()
                    }
                } else {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
        }
    )
}
