/*
 * Base fragment for screens hosted in an AppActivity: it keeps the host activity while attached,
 * defers callbacks until the fragment is resumed, and configures a CustomToolbarView that
 * subclasses supply. The toolbar helpers all end in setupToolbar, which turns the top window inset
 * into a top margin, picks a navigation icon, then applies the title and side drawables. Deferred
 * callbacks run and are removed in onResume, and any still waiting are dropped in onStop.
 * onDestroyView clears the toolbar drawables and onDetach drops the activity reference.
 */
package com.bratevan.net.presentation.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.github.terrakok.cicerone.Router
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.common.InsetsForJava
import com.bratevan.net.utils.command.UserCommand

import date123.me.dating.app.R

import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.MvpAppCompatFragment
import belrevia.core.utils.presentation.common.ServiceTemporarilyUnavailableActivity

abstract class MainActivityFragmentBase : MvpAppCompatFragment() {
    /**
     * Set in onAttach only when the host is an AppActivity and cleared in onDetach; onStart uses
     * it to enable the home indicator.
     */
    private var appActivity: AppActivity? = null
    val userCommand: UserCommand = BrateVanApplication.getUserCommand()


    /**
     * Callbacks queued by runWhenResumed; null entries are skipped but still removed.
     */
    private val pendingOnResume: MutableList<DoOnAfterResume?> = mutableListOf()

    override fun onStart() {
        super.onStart()
        if (null != appActivity) {
            appActivity!!.enableHomeIndicator()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingOnResume.isNotEmpty()) {
            // Each entry is removed right after it runs, so a queued callback runs once per
            // queuing.
            val iterator: MutableIterator<DoOnAfterResume?> = pendingOnResume.iterator()
            while (iterator.hasNext()) {
                val doOnAfterResume = iterator.next()
                doOnAfterResume?.run()
                iterator.remove()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs immediately when resumed; otherwise it waits for the next onResume, but onStop discards
     * it if it comes first.
     */
    protected fun runWhenResumed(doOnAfterResume: DoOnAfterResume) {
        if (isResumed) {
            doOnAfterResume.run()
        } else {
            pendingOnResume.add(doOnAfterResume)
        }
    }

    protected fun setupEmptyToolbar() {
        setupToolbarStyled(null, null, null)
    }

    protected fun setupToolbarTitle(title: String) {
        setupToolbarStyled(title, null, null)
    }

    protected fun setupToolbarStyled(
        title: String?,
        startDrawableResId: Int?,
        endDrawableResId: Int?
    ) {
        setupToolbar(title, null, startDrawableResId, endDrawableResId)
    }

    protected fun setupToolbar(
        title: String?,
        navigationIconResId: Int?,
        startDrawableResId: Int?,
        endDrawableResId: Int?
    ) {
        val customToolbar = toolbarView
        // Shift the toolbar's top margin by the top window inset
        customToolbar?.let {
            // Example: a layout top margin of 8 px and a 24 px status bar inset give topMargin 32.
            // Only Linear, Relative and Constraint layout params are updated; any other type keeps
            // its margin.
            InsetsForJava.setOnApplyInsets(it) { view, windowInsets, _, viewMargin ->
                val topMargin = viewMargin.top + windowInsets.systemWindowInsetTop
                when (val layoutParams = view.layoutParams) {
                    is LinearLayout.LayoutParams -> layoutParams.topMargin = topMargin
                    is RelativeLayout.LayoutParams -> layoutParams.topMargin = topMargin
                    is ConstraintLayout.LayoutParams -> layoutParams.topMargin = topMargin
                }
                // Reassigning the same params makes the view pick up the changed margin.
                view.layoutParams = view.layoutParams
                // The insets are returned unconsumed.
                windowInsets
            }
        }

        // A null navigationIconResId gets the default icon plus a back listener; a positive id
        // sets only the icon with no listener here; zero or negative leaves the navigation icon as
        // it was.
        var ic_resId: Int?
        if (null == navigationIconResId) {
            val toolbar = toolbarView as Toolbar?
            if (toolbar != null) {
                toolbar.navigationIcon = navigationIconDrawable()
                toolbar.setNavigationOnClickListener { navigateBack() }
            }
        } else if (navigationIconResId.toInt() > 0) {
            ic_resId = navigationIconResId
            val toolbar = toolbarView as Toolbar?
            if (toolbar != null) {
                toolbar.setNavigationIcon(ic_resId)
            }
        }

        title?.let { toolbarView?.setTitle(it) }

        startDrawableResId?.let { toolbarView?.setStartDrawable(it) }

        endDrawableResId?.let { toolbarView?.setEndDrawable(it) }

    }

    abstract val toolbarView: CustomToolbarView?

    /**
     * The default navigation icon: the back arrow.
     */
    protected open fun navigationIconDrawable(): Drawable? =
        ContextCompat.getDrawable(requireContext(), R.mipmap.back_white)

    /**
     * Back through the app router; without one (no AppActivity) the system back is used.
     */
    protected open fun navigateBack() {
        // The elvis branch runs only when router is null, such as when the host is not an
        // AppActivity or is destroyed.
        router?.exit() ?: requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity is AppActivity) {
            appActivity = activity
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuSize = menu.size()
        // Tints every menu icon with the menu icon color before the superclass handles the menu.
        for (i in 0 until menuSize) {
            val item = menu.getItem(i)
            val menuIcon = item.icon
            if (menuIcon != null) {
                // Mutating first keeps the tint from reaching other users of the same drawable.
                menuIcon.mutate()
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.menu_icons_color
                )
                menuIcon.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onTimeout() {
        // Opens the service-unavailable screen in a new task with the shared string.
        ServiceTemporarilyUnavailableActivity.start(
            requireContext(), 0, R.string.service_temporarily_unavailable, Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }

    override fun onStop() {
        super.onStop()
        pendingOnResume.clear()
    }

    override fun onDestroyView() {
        val customToolbar = toolbarView
        // Passing 0 clears both side drawables before the view is destroyed.
        customToolbar?.setStartDrawable(0)
        customToolbar?.setEndDrawable(0)
        super.onDestroyView()
    }

    override fun onDetach() {
        appActivity = null
        super.onDetach()
    }

    val router: Router?
        get() {
            val activity = activity
            // A destroyed or non-AppActivity host yields null, so callers must handle a missing
            // router.
            return if (activity != null && !activity.isDestroyed && activity is AppActivity) {
                activity.router
            } else {
                null
            }
        }

    interface DoOnAfterResume {
        fun run()
    }
}
