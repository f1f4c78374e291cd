/*
 * Keeps the side drawer matched to the current screen. Ten screen types map to a drawer item: a
 * match unlocks the drawer and checks that item. Anything else clears every check and locks the
 * drawer closed so it cannot be swiped open. syncDrawerMenu applies this once from the flow's
 * current value, while startDrawerMenuNavSync reapplies it on each emission, and both share the
 * clearing helper at the end of the file.
 */
package com.bratevan.net.impl.presentation

import android.view.Menu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gifts.GiftsFragment
import com.bratevan.net.presentation.main.guests.GuestsFragment
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.polls.PollsFragment
import com.bratevan.net.ui.fragments.main.MyPhotosFragment
import com.bratevan.net.ui.fragments.main.SettingsFragment
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment
import date123.me.dating.app.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Public entry to uncheckAllMenuItems, used by both sync paths when no drawer item matches.
 */
fun Menu.clearMenuChecks() {
    uncheckAllMenuItems()
}

/**
 * Does nothing on a null view or when the drawer's first child is not a RecyclerView; otherwise it
 * turns off that list's vertical scroll bar.
 */
fun NavigationView?.disableDrawerScrollBar() {
    this?.let {
        it.isVerticalScrollBarEnabled
        val mRecyclerView = it.getChildAt(0) as? RecyclerView
        mRecyclerView?.let { mRecyclerView.isVerticalScrollBarEnabled = false }
    }
}

fun AppActivity.syncDrawerMenu() {
    // Reads the flow's value once instead of collecting, so the result reflects only the screen
    // current at the call. A cleared reference lands in the else branch.
    val currentItemWeakRef = currentItemFlow.value as WeakReference<Fragment>?
    val currentItem = currentItemWeakRef?.get()
    // Each branch yields a lambda that runs just after the when. The mapping matches
    // updateDrawerSelection item for item, and keeping the two in step keeps both paths agreeing.
    val onComplete = when(currentItem) {
        is SearchMembersFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_search)?.isChecked = true }
        }
        is GameOfSympathyContainerFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_game_of_sympathy)?.isChecked = true }
        }
        is DialogsFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_message)?.isChecked = true }
        }
        is MyPhotosFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_photo)?.isChecked = true }
        }
        is LikesFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_sympathy)?.isChecked = true }
        }
        is GuestsFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_guest)?.isChecked = true }
        }
        is PollsFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_polls)?.isChecked = true }
        }
        is GiftsFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_gifts)?.isChecked = true }
        }
        is SettingsFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_settings)?.isChecked = true }
        }
        is HelpFragment -> {
            { drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); navigationView.menu.findItem(R.id.drawer_help)?.isChecked = true }
        }
        else -> {
            {
                // Checks are cleared first so no stale item stays highlighted while the drawer is
                // locked closed.
                navigationView.menu.clearMenuChecks()
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }
    onComplete()
}

fun AppActivity.startDrawerMenuNavSync() {
    // Runs in lifecycleScope, so collection ends with the activity. Every emission goes through
    // updateDrawerSelection.
    lifecycleScope.launch {
        currentItemFlow.collect { currentItemWeakRef ->
            updateDrawerSelection(currentItemWeakRef, this@startDrawerMenuNavSync)
        }
    }
}

private fun updateDrawerSelection(currentItemWeakRef: WeakReference<*>?, activity: AppActivity) {
    val fragment = currentItemWeakRef?.get() as Fragment?
    val menuItemId = when (fragment) {
        is SearchMembersFragment -> R.id.drawer_search
        is GameOfSympathyContainerFragment -> R.id.drawer_game_of_sympathy
        is DialogsFragment -> R.id.drawer_message
        is MyPhotosFragment -> R.id.drawer_photo
        is LikesFragment -> R.id.drawer_sympathy
        is GuestsFragment -> R.id.drawer_guest
        is PollsFragment -> R.id.drawer_polls
        is GiftsFragment -> R.id.drawer_gifts
        is SettingsFragment -> R.id.drawer_settings
        is HelpFragment -> R.id.drawer_help
        else -> null
    }
    // Unlocking before checking lets the drawer open again after a screen that had locked it.
    if (menuItemId != null) {
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        activity.navigationView.menu.findItem(menuItemId)?.isChecked = true
    } else {
        activity.navigationView.menu.clearMenuChecks()
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}

/**
 * Visits indices 0 until size(), so only items held directly in this menu are unchecked, and an
 * empty menu is left as is.
 */
private fun Menu.uncheckAllMenuItems() {
    for (i in 0 until this.size()) {
        this.getItem(i).isChecked = false
    }
}
