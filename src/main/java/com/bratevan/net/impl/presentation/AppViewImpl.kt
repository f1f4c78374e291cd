/*
 * Writes counts into the navigation widgets: the coin balance into the drawer's balance item, and
 * badge counts into bottom bar icons and drawer items. Each public setter passes straight to a
 * private updater. Each updater returns quietly when the menu item is missing, or for the balance
 * when the item's action view is missing, so calling them before the menus are inflated does
 * nothing.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.presentation.main.drawables.BottomBarIconWithBadgeDrawable
import date123.me.dating.app.R

fun setDrawerBalance(navigationView: NavigationView, coins: Int) {
    updateDrawerBalanceText(navigationView, coins)
}

fun setBottomBarBadge(bottomNavigationView: BottomNavigationView, itemId: Int, value: Int) {
    updateBottomBarBadge(bottomNavigationView, itemId, value)
}

fun setDrawerBadge(navigationView: NavigationView, itemId: Int, value: Int) {
    updateDrawerBadge(navigationView, itemId, value)
}

private fun updateDrawerBalanceText(navigationView: NavigationView, coins: Int) {
    val drawerBalanceItem = navigationView.menu.findItem(R.id.drawer_balance) ?: return
    val actionView = drawerBalanceItem.actionView ?: return
    actionView.findViewById<TextView>(R.id.count_text).text = coins.toString()
}

/**
 * Only items whose icon is a BottomBarIconWithBadgeDrawable get a badge. Only guests (child 2) and
 * messages (child 1) are mapped to a position, and any other id returns before the icon is
 * touched. The bar's first child must be a BottomNavigationMenuView or the cast throws.
 */
private fun updateBottomBarBadge(bottomNavigationView: BottomNavigationView, menuItemId: Int, count: Int) {
    val menuItem = bottomNavigationView.menu.findItem(menuItemId) ?: return
    if (menuItem.icon !is BottomBarIconWithBadgeDrawable) return
    val bottomNavMenuContainer = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
    // Position of the item inside the bottom navigation menu
    val itemPosition = when (menuItemId) {
        R.id.bottom_bar_guests -> 2
        R.id.bottom_bar_messages -> 1
        else -> return
    }
    bottomNavMenuContainer.getChildAt(itemPosition).findViewById<ImageView>(R.id.navigation_bar_item_icon_view)?.apply {
        val size = resources.getDimensionPixelSize(R.dimen.bottom_navigation_icon_size)
        val layParams = layoutParams as FrameLayout.LayoutParams
        // Both sides take bottom_navigation_icon_size, and assigning layoutParams back asks for a
        // new layout.
        layParams.width = size
        layParams.height = size
        layoutParams = layParams
    }
    (menuItem.icon as BottomBarIconWithBadgeDrawable).setBadgeCount(count)
}

private fun updateDrawerBadge(navigationView: NavigationView, menuItemId: Int, count: Int) {
    val drawerItem = navigationView.menu.findItem(menuItemId) ?: return
    // A count above 0 shows the number and makes the view visible. Zero or below clears the text
    // and sets GONE, so 3 shows "3" and 0 hides it.
    drawerItem.actionView?.let { view ->
        view.findViewById<TextView>(R.id.count_text)?.text = if (count > 0) count.toString() else null
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
