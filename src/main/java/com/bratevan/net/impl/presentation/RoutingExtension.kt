/*
 * Maps RouteScreen values to Cicerone fragment screens and decides how an AppActivity's router
 * reaches them. navigateTo sends the main sections to the open* helpers, handles Auth itself and
 * pushes every other value through toFragmentScreen. Most open* helpers read the size of the
 * activity's items chain and the current item from currentItemFlow. They do nothing if the target
 * is already on top, push it when the chain holds one entry, and otherwise return to the root with
 * BackTo(null) and then Forward in one executeCommands call. The Context extensions find the
 * current AppActivity through BrateVanApplication so that screens can be opened from outside the
 * activity.
 */
package com.bratevan.net.impl.presentation

import android.content.Context
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gifts.GiftsFragment
import com.bratevan.net.presentation.main.guests.GuestsFragment
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.polls.PollsFragment_
import com.bratevan.net.ui.activities.PermissionsFragment
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.bratevan.net.ui.fragments.main.SettingsFragment_
import belrevia.core.routing.api.domain.RouteScreen
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.feature.auth.impl.presentation.AuthFragment
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.feature.my_profile_impl.presentation.international.popup_international.PopupInternationalFragment
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment

/**
 * Central entry point: values with their own helper get that helper's duplicate checks and root
 * handling, and the rest go to a plain forward push.
 */
fun AppActivity.navigateTo(routeScreen: RouteScreen) {
    when (routeScreen) {

        RouteScreen.Search -> openSearch()
        RouteScreen.GameSympathies -> openGameOfSympathy()
        RouteScreen.Messages -> openDialogs()
        RouteScreen.MyPhotos -> openMyPhotos()
        RouteScreen.Guests -> openGuests()
        RouteScreen.MyProfile -> openMyProfile()

        RouteScreen.Polls -> openPolls()
        // MatchSympathies and Sympathies share the likes helper, and the flag decides whether the
        // mutual tab is wanted.
        RouteScreen.MatchSympathies -> openLikes(true)
        RouteScreen.Sympathies -> openLikes()
        RouteScreen.DailyRewards -> openDailyRewards()
        RouteScreen.Gifts -> openGifts()
        RouteScreen.Settings -> openSettings()
        RouteScreen.Help -> openHelp()
        RouteScreen.ReceivedGifts -> openGifts(true)
        RouteScreen.SearchCriteria -> openMyProfile(true)

        // A null reference or one that no longer holds AuthFragment counts as "not on auth", so
        // the whole chain is replaced by the auth root; an auth screen already shown is left
        // alone.
        RouteScreen.Auth -> {
            val authScreen = getAuthFragmentReference()
            val isAuthScreen = (authScreen?.get() is AuthFragment)

            if (!isAuthScreen) {
                router.newRootScreen(Screens.authScreen())
            }
        }
        else -> {
            // For example, RouteScreen.Profile becomes
            // Screens.profileScreen(ProfileInitialData(username)) and is pushed on top of the
            // current chain.
            router.navigateTo(routeScreen.toFragmentScreen())
        }
    }
}

/**
 * Used as an expression over RouteScreen's cases, so the when must cover every case and a new case
 * will not compile until it is mapped here.
 */
fun RouteScreen.toFragmentScreen(): FragmentScreen =
    when (this) {
        RouteScreen.Curtain -> Screens.curtainScreen()
        RouteScreen.Messages -> Screens.dialogsScreen()
        RouteScreen.Search -> Screens.searchMembersScreen()
        RouteScreen.Sympathies -> Screens.likesScreen(false)
        RouteScreen.MatchSympathies -> Screens.likesScreen(true)
        RouteScreen.Guests -> Screens.guestsScreen()
        RouteScreen.MyPhotos -> Screens.myPhotosScreen()
        RouteScreen.MyProfile -> Screens.myProfileScreen()
        RouteScreen.DailyRewards -> Screens.dailyRewardScreen()
        RouteScreen.Gifts -> Screens.giftsScreen(false)
        RouteScreen.ReceivedGifts -> Screens.giftsScreen(true)
        RouteScreen.GameSympathies -> Screens.gameOfSympathyScreen()
        RouteScreen.Settings -> Screens.settingsScreen()
        RouteScreen.Polls -> Screens.pollsScreen()
        RouteScreen.Help -> Screens.helpScreen()
        is RouteScreen.Profile -> Screens.profileScreen(ProfileInitialData(this.username))
        is RouteScreen.Chat -> Screens.chatScreen(ChatInitialData(this.userId, this.username))
        is RouteScreen.GetCoins -> Screens.buyCoinsScreen()
        is RouteScreen.GetAbonement -> Screens.getAbonementScreen()
        // SearchCriteria reuses the my-profile screen with a start flag instead of a screen of its
        // own.
        RouteScreen.SearchCriteria -> Screens.myProfileScreen(MyProfileFragment.StartFlag.SearchCriteria)
        // Permissions is always opened for the geo permission type.
        RouteScreen.Permissions -> Screens.permissionsScreen(PermissionsFragment.TypePermission.type_geo)
        RouteScreen.AddAvatar -> Screens.addAvatarScreen()
        RouteScreen.Welcome -> Screens.welcomeScreen()
        RouteScreen.Auth -> Screens.authScreen()
        RouteScreen.ForceUpdate -> Screens.forceUpdateScreen()
        RouteScreen.RecommendedUpdate -> Screens.recommendedUpdateScreen()
        RouteScreen.ConfirmEmail -> Screens.confirmEmailScreen()
    }

/**
 * Chooses one of three cases by chain size; unlike the simpler helpers, it reuses an existing
 * search entry instead of rebuilding from the root.
 */
fun AppActivity.openSearch() {
    when (items.size) {
        // With a single entry, search is pushed above it unless that entry is already search.
        1 -> if (items[0].get() !is SearchMembersFragment) {
            router.navigateTo(Screens.searchMembersScreen())
        }
        // An empty chain gets search as its new root.
        0 -> router.newRootScreen(Screens.searchMembersScreen())
        else -> {
            val currentFragment = currentItemFlow.value?.get()
            if (currentFragment !is SearchMembersFragment) {
                // If search is deeper in the chain, backTo pops everything above it; for example,
                // the chain [Search, Profile, Chat] becomes [Search].
                if (findChainItem(SearchMembersFragment::class.java) != null) {
                    router.backTo(Screens.searchMembersScreen())
                } else {
                    // Not in the chain: go back to the root and open the screen on top of it
                    commandBuffer.executeCommands(BackTo(null), Forward(Screens.searchMembersScreen()))
                }
            }
        }
    }
}

/**
 * Follows the same three-case logic as openSearch, keyed on GameOfSympathyContainerFragment.
 */
fun AppActivity.openGameOfSympathy() {
    when (items.size) {
        1 -> if (items[0].get() !is GameOfSympathyContainerFragment) {
            router.navigateTo(Screens.gameOfSympathyScreen())
        }
        0 -> router.newRootScreen(Screens.gameOfSympathyScreen())
        else -> {
            val currentFragment = currentItemFlow.value?.get()
            if (currentFragment !is GameOfSympathyContainerFragment) {
                if (findChainItem(GameOfSympathyContainerFragment::class.java) != null) {
                    router.backTo(Screens.gameOfSympathyScreen())
                } else {
                    commandBuffer.executeCommands(BackTo(null), Forward(Screens.gameOfSympathyScreen()))
                }
            }
        }
    }
}

/**
 * Does nothing if dialogs are already current or the chain is empty; otherwise it pushes onto a
 * lone root or rebuilds as root plus dialogs.
 */
fun AppActivity.openDialogs(refreshIfAlready: Boolean = false) {
    val currentFragment = currentItemFlow.value?.get()
    if (currentFragment !is DialogsFragment) {
        when {
            items.size == 1 -> router.navigateTo(Screens.dialogsScreen())
            // BackTo(null) and Forward go through the command buffer together, so the result is
            // the root with dialogs directly above it and no intermediate screens.
            items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.dialogsScreen()))
        }
    }
}

/**
 * The same pattern as openDialogs, with an early return when MyPhotosFragment_ is already on top.
 */
fun AppActivity.openMyPhotos() {
    if (currentItemFlow.value?.get() is MyPhotosFragment_) {
        return
    }

    when {
        items.size == 1 -> router.navigateTo(Screens.myPhotosScreen())
        items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.myPhotosScreen()))
    }
}

fun AppActivity.openMyProfile(searchCriteria: Boolean = false) {
    val currentFragment = currentItemFlow.value?.get()
    // A null flag opens the plain profile, and SearchCriteria asks the fragment to open in
    // search-criteria mode.
    val startFlag = if (searchCriteria) MyProfileFragment.StartFlag.SearchCriteria else null
    // An existing MyProfileFragment is reused; with searchCriteria it gets runAfterResume instead
    // of a second profile screen being pushed.
    if (currentFragment is MyProfileFragment) {
        if(searchCriteria) {
            // MyProfileFragment уже на экране
            currentFragment.runAfterResume()
        }
    } else {
        when {
            items.size == 1 -> router.navigateTo(Screens.myProfileScreen(startFlag))
            items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.myProfileScreen(startFlag)))
        }
    }
}

fun AppActivity.openGuests(refreshIfAlready: Boolean = false) {
    // A guests screen already on top is not reopened and is refreshed only when refreshIfAlready
    // is true.
    when (val fragment = currentItemFlow.value?.get()) {
        is GuestsFragment -> if (refreshIfAlready) fragment.requestRefresh()
        else -> when {
            items.size == 1 -> router.navigateTo(Screens.guestsScreen())
            items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.guestsScreen()))
        }
    }
}

fun AppActivity.openLikes(matchLikes: Boolean = false) {
    // An existing likes screen is kept; with matchLikes it switches to the mutual tab, and without
    // it the current tab stays.
    when (val fragment = currentItemFlow.value?.get()) {
        is LikesFragment -> if (matchLikes) fragment.selectMutualTab()
        else -> when {
            items.size == 1 -> router.navigateTo(Screens.likesScreen(matchLikes))
            items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.likesScreen(matchLikes)))
        }
    }
}

/**
 * The same pattern as openMyPhotos, keyed on SettingsFragment_.
 */
fun AppActivity.openSettings() {
    if (currentItemFlow.value?.get() is SettingsFragment_) {
        return
    }

    when {
        items.size == 1 -> router.navigateTo(Screens.settingsScreen())
        items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.settingsScreen()))
    }
}

fun AppActivity.openGifts(receivedGifts: Boolean = false) {
    // Returns as soon as any GiftsFragment is on top, before receivedGifts is used.
    if (currentItemFlow.value?.get() is GiftsFragment) {
        return
    }

    when {
        items.size == 1 -> router.navigateTo(Screens.giftsScreen(receivedGifts))
        items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.giftsScreen(receivedGifts)))
    }
}

/**
 * The same pattern as openMyPhotos, keyed on PollsFragment_.
 */
fun AppActivity.openPolls() {
    if (currentItemFlow.value?.get() is PollsFragment_) {
        return
    }

    when {
        items.size == 1 -> router.navigateTo(Screens.pollsScreen())
        items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.pollsScreen()))
    }
}

/**
 * The same pattern as openMyPhotos, keyed on HelpFragment.
 */
fun AppActivity.openHelp() {
    if (currentItemFlow.value?.get() is HelpFragment) {
        return
    }

    when {
        items.size == 1 -> router.navigateTo(Screens.helpScreen())
        items.size > 1 -> commandBuffer.executeCommands(BackTo(null), Forward(Screens.helpScreen()))
    }
}

fun AppActivity.openDailyRewards() {
    if (currentItemFlow.value?.get() is DailyRewardFragment) {
        return
    }

    // Unlike the other helpers, this pushes without looking at the chain size, so the rest of the
    // chain stays below it.
    router.navigateTo(Screens.freeCoinsScreen())
}

fun AppActivity.navigateToScreens(routeScreens: List<RouteScreen>) {
    // Replaces the chain, its root too, with the screens in list order, with the last one ending on top.
    router.newRootChain(*routeScreens.map { it.toFragmentScreen() }.toTypedArray())
}

/**
 * Does nothing unless the application is BrateVanApplication and its current activity is an
 * AppActivity.
 */
fun Context.openGameOfSympathyFromContext() {
    val applicationContext = this.applicationContext
    if (applicationContext is BrateVanApplication) {
        applicationContext.getCurrentActivity()?.let { activity ->
            if (activity is AppActivity) {
                activity.openGameOfSympathy()
            }
        }
    }
}

fun Context.showPhoneNumberConfirm() {
    val applicationContext = this.applicationContext
    (applicationContext as? BrateVanApplication)?.getCurrentActivity()?.let {
        if (it is AppActivity) {
            // The inner it is a chain entry and shadows the outer activity it within the find
            // lambda.
            val fragment =
                it.items.find { it.get() is PhoneNumberConfirmPopupFragment }

            // An existing popup in the chain is brought back to the top by popping the screens
            // above it, so a second copy is not stacked.
            if (fragment != null) {
                it.router.backTo(Screens.phoneNumberConfirmPopupScreen())
            } else {
                it.router.navigateTo(Screens.phoneNumberConfirmPopupScreen())
            }
        }
    }
}

/**
 * Follows the same lookup as showPhoneNumberConfirm; backTo receives a newly built screen that
 * carries popupId and message, and the router uses it to find the existing entry.
 */
fun Context.showInternationalPopup(popupId: Long?, message: String) {
    val applicationContext = this.applicationContext
    (applicationContext as? BrateVanApplication)?.getCurrentActivity()?.let {
        if (it is AppActivity) {
            val fragment =
                it.items.find { it.get() is PopupInternationalFragment }

            if (fragment != null) {
                it.router.backTo(Screens.popupInternationalScreen(popupId, message))
            } else {
                it.router.navigateTo(Screens.popupInternationalScreen(popupId, message))
            }
        }
    }
}

fun AppActivity.clearNavigation() {
    // backTo(null) pops every screen above the root and keeps the root itself.
    router.backTo(null)
}
