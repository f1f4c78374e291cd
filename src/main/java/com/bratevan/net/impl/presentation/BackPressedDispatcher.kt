package com.bratevan.net.impl.presentation

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import belrevia.core.utils.presentation.common.FragmentBackButtonListener

fun AppActivity.installBackPressedHandler() {
    // Registered with the activity as its owner, so it is added on start after the fragment
    // manager's own callback and takes every back press before it: the navigator keeps its chain.
    onBackPressedDispatcher.addCallback(
        this,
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
