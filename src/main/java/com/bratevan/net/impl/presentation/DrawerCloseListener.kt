/*
 * A one-shot drawer listener. On the first close it removes itself from the activity's drawer and
 * then runs callback; slide, open and state events are ignored.
 */
package com.bratevan.net.impl.presentation

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerCloseListener(
    private val activity: AppActivity,
    private val callback: () -> Unit
) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerClosed(drawerView: View) {
        activity.drawerLayout.removeDrawerListener(this)
        callback()
    }
    override fun onDrawerStateChanged(newState: Int) {}
}
