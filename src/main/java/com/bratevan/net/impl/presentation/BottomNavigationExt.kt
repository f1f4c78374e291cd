/*
 * Keeps the bottom bar in step with the current screen. Each value of currentItemFlow is mapped to
 * one of five bar items. A match shows the bar and checks that item, while any other screen, or an
 * empty or cleared reference, hides the bar.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.guests.GuestsFragment
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import date123.me.dating.app.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

fun AppActivity.startBottomNavigationMenuNavSync() {
    // The collection runs in lifecycleScope, so it stops when the activity is destroyed.
    lifecycleScope.launch {
        currentItemFlow.collect { currentItemWeakRef ->
            updateBottomNavSelection(currentItemWeakRef, this@startBottomNavigationMenuNavSync)
        }
    }
}

private fun updateBottomNavSelection(currentItemWeakRef: WeakReference<*>?, activity: AppActivity) {
    // A reference whose fragment has been collected gives null and falls to the else branch,
    // hiding the bar.
    val fragment = currentItemWeakRef?.get() as Fragment?
    val menuItemId = when (fragment) {
        is SearchMembersFragment -> R.id.bottom_bar_search
        is GameOfSympathyContainerFragment -> R.id.bottom_bar_game_of_sympathy
        is DialogsFragment -> R.id.bottom_bar_messages
        is GuestsFragment -> R.id.bottom_bar_guests
        is MyProfileFragment -> R.id.bottom_bar_my_profile
        else -> null
    }
    if (menuItemId == null) {
        activity.bottomNavigation.visibility = View.GONE
    } else {
        activity.bottomNavigation.visibility = View.VISIBLE
        activity.bottomNavigation.menu.findItem(menuItemId)?.isChecked = true
    }
}
