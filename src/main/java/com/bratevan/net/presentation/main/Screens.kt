/*
 * Builds the Cicerone navigation screens for the app's main flow, one public function per
 * destination. Each function returns a FragmentScreen whose creator lambda runs only when the
 * navigator actually instantiates the fragment, not when the screen object is built. Most lambdas
 * delegate to a private create helper, which writes a Crashlytics breadcrumb naming the
 * destination and then builds the fragment through newInstance, a builder, a plain constructor or
 * setters. Arguments passed to a screen function are captured by its lambda, so the fragment gets
 * the values from that call. A handful of screens carry fixed string keys.
 */
package com.bratevan.net.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratevan.net.impl.presentation.CurtainFragment
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.presentation.main.common.photopagerview.FullScreenPhotoFragment
import com.bratevan.net.presentation.main.dialogs.DialogsFragment
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.gifts.GiftsFragment
import com.bratevan.net.presentation.main.guests.GuestsFragment
import com.bratevan.net.presentation.main.help.HelpFragment
import com.bratevan.net.presentation.main.help.inquiry.NewInquiryFragment
import com.bratevan.net.presentation.main.polls.PollDetailsFragment_
import com.bratevan.net.presentation.main.polls.PollsFragment_
import com.bratevan.net.presentation.main.profile.ProfileFragment
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment
import com.bratevan.net.presentation.updateapp.UpdateAppFragment
import com.bratevan.net.ui.activities.AddAvatarFragment
import com.bratevan.net.ui.activities.FilterSearchMemberFragment
import com.bratevan.net.ui.activities.PermissionsFragment
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.bratevan.net.ui.fragments.main.SettingsFragment_

import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.core.utils.rest.models.memberpolls.PollData
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment
import belrevia.feature.auth.impl.presentation.AuthFragment
import belrevia.feature.daily_reward.impl.presentation.DailyRewardFragment
import belrevia.feature.daily_reward.impl.presentation.invite.InviteFriendsFragment
import belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune.WheelFortuneFragment
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment
import belrevia.feature.get_abonement.impl.presentation.GetAbonementFragment
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsVariant
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.feature.my_profile_impl.presentation.edit_property.EditPropertiesCategory
import belrevia.feature.my_profile_impl.presentation.edit_property.EditPropertiesFragment
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.AgreedLanguagesFragment
import belrevia.feature.my_profile_impl.presentation.international.name_international.NameInternationalFragment
import belrevia.feature.my_profile_impl.presentation.international.popup_international.PopupInternationalFragment
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.SpeakLanguagesFragment
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment

/**
 * Holds no fields, so each screen function returns a new FragmentScreen and each creator run
 * returns a new fragment; nothing is cached or shared between navigations.
 */
object Screens {

    /**
     * startFlag defaults to null and reaches MyProfileFragment.newInstance unchanged; here the
     * breadcrumb is written inline in the lambda rather than in a separate helper.
     */
    fun myProfileScreen(
        startFlag: MyProfileFragment.StartFlag? = null
    ) = FragmentScreen { fragmentFactory ->
        FirebaseCrashlytics.getInstance().log("MyProfile")

        MyProfileFragment.newInstance(startFlag)
    }

    fun myPhotosScreen() = FragmentScreen { fragmentFactory -> createMyPhotosFragment(fragmentFactory) }

    /**
     * Writes the "MyPhotos" breadcrumb, then returns MyPhotosFragment_ built with its no-argument
     * constructor.
     */
    private fun createMyPhotosFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("MyPhotos")

        return MyPhotosFragment_()
    }

    /**
     * Returns a bare NameInternationalFragment and, unlike most creators here, writes no
     * breadcrumb, so this screen opening leaves no trace in crash logs.
     */
    private fun createNameInternationalFragment(factory: FragmentFactory): Fragment {
        return NameInternationalFragment()
    }

    fun guestsScreen() = FragmentScreen { fragmentFactory -> createGuestsFragment(fragmentFactory) }

    private fun createGuestsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("MyGuest")

        return GuestsFragment()
    }

    fun nameInternationalScreen() = FragmentScreen { fragmentFactory ->
        createNameInternationalFragment(fragmentFactory)
    }

    /**
     * Logs "NewInquiry" inline and constructs the fragment directly, with no helper and no
     * arguments.
     */
    fun newInquiryScreen() = FragmentScreen { fragmentFactory ->
        FirebaseCrashlytics.getInstance().log("NewInquiry")

        NewInquiryFragment()
    }

    fun aboutMemberScreen() = FragmentScreen { factory ->
        createAboutMemberFragment(factory)
    }

    /**
     * Logs "AboutMember" before returning a new AboutMemberFragment; the breadcrumb text is the
     * only thing that identifies this screen in crash reports.
     */
    private fun createAboutMemberFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("AboutMember")

        return AboutMemberFragment()
    }

    fun aboutSubscriptionScreen() = FragmentScreen { fragmentFactory ->
        createAboutSubscriptionFragment(fragmentFactory)
    }

    private fun createAboutSubscriptionFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("AboutSubscription")

        return AboutSubscriptionFragment()
    }

    /**
     * Only typePermission is required; the other four parameters fall back to fixed defaults,
     * idTitle and idDescription to 0 and resultKey to "default_key". All five are captured now and
     * forwarded when the fragment is created, so two callers that both omit resultKey end up with
     * the same key value.
     */
    fun permissionsScreen(
        typePermission: PermissionsFragment.TypePermission,
        permission: String = "",
        idTitle: Int = 0,
        idDescription: Int = 0,
        resultKey: String = "default_key",
    ) = FragmentScreen { factory ->
        createPermissionsFragment(
            typePermission,
            permission,
            idTitle,
            idDescription,
            resultKey,
            factory
        )
    }

    /**
     * Forwards the five values to PermissionsFragment.newInstance in the same order they arrive;
     * swapping idTitle and idDescription here would compile, since both are Int, but would show
     * the wrong texts.
     */
    private fun createPermissionsFragment(
        typePermission: PermissionsFragment.TypePermission,
        permission: String,
        idTitle: Int,
        idDescription: Int,
        resultKey: String,
        factory: FragmentFactory
    ): Fragment {
        FirebaseCrashlytics.getInstance().log("Permissions")

        return PermissionsFragment.newInstance(
            typePermission,
            permission,
            idTitle,
            idDescription,
            resultKey,
        )
    }

    /**
     * Logs "AddAvatar" and returns a new AddAvatarFragment; addAvatarScreen below is the only
     * caller.
     */
    private fun createAddAvatarFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("AddAvatar")

        return AddAvatarFragment()
    }

    fun addAvatarScreen() = FragmentScreen { fragmentFactory ->
        createAddAvatarFragment(fragmentFactory)
    }

    /**
     * Logs the breadcrumb inline; the breadcrumb text is the full class name of the popup rather
     * than a short label.
     */
    fun phoneNumberConfirmPopupScreen() = FragmentScreen { fragmentFactory ->
        FirebaseCrashlytics.getInstance().log("PhoneNumberConfirmPopupFragment")

        PhoneNumberConfirmPopupFragment()
    }

    fun pollsScreen() = FragmentScreen { factory -> createPollsFragment(factory) }

    /**
     * Logs "Polls" and returns PollsFragment_ built directly, with no arguments.
     */
    private fun createPollsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Polls")

        return PollsFragment_()
    }

    fun agreedLanguagesScreen() = FragmentScreen { factory -> createAgreedLanguagesFragment(factory) }

    /**
     * No breadcrumb is written before AgreedLanguagesFragment is returned.
     */
    private fun createAgreedLanguagesFragment(factory: FragmentFactory): Fragment {
        return AgreedLanguagesFragment()
    }

    /**
     * Both pollData and alreadyAnswered are captured when the screen is built; a later change to
     * the caller's variables does not reach this screen.
     */
    fun pollDetailsScreen(pollData: PollData, alreadyAnswered: Boolean) = FragmentScreen { factory ->
        createPollDetailsFragment(pollData, alreadyAnswered, factory)
    }

    private fun createPollDetailsFragment(pollData: PollData, alreadyAnswered: Boolean, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("PollsDetails")

        // Both setters must run before build so the fragment is created with its poll and answered
        // state; the breadcrumb label here is "PollsDetails".
        return PollDetailsFragment_.builder()
            .setPollData(pollData)
            .setAlreadyAnswered(alreadyAnswered)
            .build()
    }

    /**
     * The fixed key "Auth" gives this screen a stable screenKey, so router calls that look screens
     * up by key, such as backTo, can find it by name; screens built without a key get one from
     * Cicerone instead.
     */
    fun authScreen() = FragmentScreen("Auth") { fragmentFactory ->
        createAuthFragment(fragmentFactory)
    }

    private fun createAuthFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Auth")

        return AuthFragment()
    }

    /**
     * popupId may be null and is passed through as-is together with message; the screen is keyed
     * "PopupInternational" so it can be located by that name.
     */
    fun popupInternationalScreen(popupId: Long?, message: String) = FragmentScreen("PopupInternational") { fragmentFactory ->
        createPopupInternationalFragment(popupId, message, fragmentFactory)
    }

    private fun createPopupInternationalFragment(
        popupId: Long?,
        message: String,
        factory: FragmentFactory
    ): Fragment {
        // No breadcrumb is written for this popup before its fragment is created.
        return PopupInternationalFragment.newInstance(popupId, message)
    }

    /**
     * Shares GetCoinsFragment with freeCoinsScreen; this path fixes the variant to Buy and may
     * pass a carousel item. For example buyCoinsScreen() with no argument ends in newInstance(Buy,
     * null).
     */
    fun buyCoinsScreen(privilegeCarouselItem: PrivilegeCarouselItem? = null) = FragmentScreen { fragmentFactory ->
        createBuyCoinsFragment(privilegeCarouselItem, fragmentFactory)
    }

    private fun createBuyCoinsFragment(privilegeCarouselItem: PrivilegeCarouselItem?, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("BuyCoins")

      return GetCoinsFragment.newInstance(startVariant = GetCoinsVariant.Buy, privilegeCarouselItem = privilegeCarouselItem)
    }

    fun profileScreen(initialData: ProfileInitialData) = FragmentScreen { fragmentFactory ->
        createProfileFragment(initialData, fragmentFactory)
    }

    /**
     * Logs "Profile", then hands initialData to ProfileFragment.newInstance; this is the profile
     * of another member, distinct from myProfileScreen.
     */
    private fun createProfileFragment(initialData: ProfileInitialData, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Profile")

      return ProfileFragment.newInstance(initialData)
    }

    fun chatScreen(initialData: ChatInitialData) = FragmentScreen { fragmentFactory ->
        createChatFragment(initialData, fragmentFactory)
    }

    /**
     * Logs "Chat" and builds ChatFragment from the captured ChatInitialData.
     */
    private fun createChatFragment(initialData: ChatInitialData, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Chat")

      return ChatFragment.newInstance(initialData)
    }

    fun recommendedUpdateScreen() = FragmentScreen { factory ->
        createRecommendedUpdateFragment(factory)
    }

    /**
     * Recommended and forced updates share UpdateAppFragment and differ only in isRecommended:
     * true here, false in createForceUpdateFragment.
     */
    private fun createRecommendedUpdateFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("RecommendedUpdate")

        return UpdateAppFragment.newInstance(isRecommended = true)
    }

    fun confirmEmailScreen() = FragmentScreen { fragmentFactory ->
        createConfirmEmailFragment(fragmentFactory)
    }

    private fun createConfirmEmailFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("ConfirmEmailPopup")

        return ConfirmEmailFragment()
    }

    /**
     * Keyed "Search", the same text as its breadcrumb, so it can be found by key in the back
     * stack.
     */
    fun searchMembersScreen() = FragmentScreen("Search") { fragmentFactory ->
        createSearchMembersFragment(fragmentFactory)
    }

    private fun createSearchMembersFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Search")

        return SearchMembersFragment()
    }

    fun curtainScreen() = FragmentScreen { factory -> createCurtainFragment(factory) }

    /**
     * Logs "Curtain" and returns a new CurtainFragment with no arguments.
     */
    private fun createCurtainFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Curtain")

        return CurtainFragment()
    }

    fun settingsScreen() = FragmentScreen { factory -> createSettingsFragment(factory) }

    /**
     * Logs "Settings" and returns SettingsFragment_ built directly.
     */
    private fun createSettingsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Settings")

        return SettingsFragment_()
    }

    fun dailyRewardScreen() = FragmentScreen { factory -> createDailyRewardFragment(factory) }

    /**
     * Logs "DailyReward" before creating the fragment; the wheel and invite screens from the same
     * feature are built separately below.
     */
    private fun createDailyRewardFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("DailyReward")

        return DailyRewardFragment()
    }

    /**
     * Returns SpeakLanguagesFragment with no breadcrumb.
     */
    private fun createSpeakLanguagesFragment(factory: FragmentFactory): Fragment {
        return SpeakLanguagesFragment()
    }

    fun speakLanguagesScreen() = FragmentScreen { factory -> createSpeakLanguagesFragment(factory) }

    /**
     * Builds the fragment inline from the captured category and writes no breadcrumb.
     */
    fun editPropertiesScreen(editPropertiesCategory: EditPropertiesCategory) = FragmentScreen { factory ->
        EditPropertiesFragment.newInstance(editPropertiesCategory)
    }

    /**
     * The breadcrumb label is "Sympaties", not "Likes", so crash logs must be searched by that
     * text; showMatchLikes goes straight to newInstance.
     */
    private fun createLikesFragment(showMatchLikes: Boolean, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Sympaties")

        return LikesFragment.newInstance(showMatchLikes)
    }

    fun likesScreen(showMatchLikes: Boolean) = FragmentScreen { fragmentFactory ->
        createLikesFragment(showMatchLikes, fragmentFactory)
    }

    /**
     * Logs "UserComplaint" inline and passes the captured InitialData to newInstance.
     */
    fun userComplaintScreen(initialData: UserComplaintFragment.InitialData) = FragmentScreen { fragmentFactory ->
        FirebaseCrashlytics.getInstance().log("UserComplaint")

        UserComplaintFragment.newInstance(initialData)
    }

    /**
     * Both flags default to false, so filterSearchScreen() opens the filter with neither option
     * set; filterSearchScreen(variantMode = true) sets only the second one.
     */
    fun filterSearchScreen(
        withoutPhotoFilter: Boolean = false,
        variantMode: Boolean = false,
    ) = FragmentScreen { fragmentFactory ->
        createFilterSearchFragment(withoutPhotoFilter, variantMode, fragmentFactory)
    }

    private fun createFilterSearchFragment(
        withoutPhotoFilter: Boolean,
        variantMode: Boolean,
        factory: FragmentFactory
    ): Fragment {
        FirebaseCrashlytics.getInstance().log("FilterSearch")

        return FilterSearchMemberFragment.newInstance(withoutPhotoFilter, variantMode)
    }

    /**
     * Keyed "Welcome" so the router can address this screen by that name.
     */
    fun welcomeScreen() = FragmentScreen("Welcome") { fragmentFactory ->
        createWelcomeFragment(fragmentFactory)
    }

    private fun createWelcomeFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Welcome")

        return MainWelcomeFragment()
    }

    fun forceUpdateScreen() = FragmentScreen { factory ->
        createForceUpdateFragment(factory)
    }

    /**
     * Logs "ForceUpdate" and requests the non-recommended mode of UpdateAppFragment.
     */
    private fun createForceUpdateFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("ForceUpdate")

        return UpdateAppFragment.newInstance(isRecommended = false)
    }

    fun wheelFortuneScreen() = FragmentScreen { factory ->
        createWheelFortuneFragment(factory)
    }

    /**
     * Returns WheelFortuneFragment with no breadcrumb.
     */
    private fun createWheelFortuneFragment(factory: FragmentFactory): Fragment {
        return WheelFortuneFragment()
    }

    /**
     * The empty parentheses leave the key at its default, so this screen has no fixed name;
     * startPrivilegeCarouselItem defaults to null and is captured for the creator.
     */
    fun getAbonementScreen(startPrivilegeCarouselItem: PrivilegeCarouselItem? = null) = FragmentScreen() { factory ->
        createGetAbonementFragment(startPrivilegeCarouselItem, factory)
    }

    /**
     * Logs "GetAbonement" and passes the possibly-null start item to newInstance.
     */
    private fun createGetAbonementFragment(startPrivilegeCarouselItem: PrivilegeCarouselItem?, factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("GetAbonement")

        return GetAbonementFragment.newInstance(startPrivilegeCarouselItem)
    }

    /**
     * The promo fallback (the abonement target): the abonement screen with no start item.
     */
    fun defaultScreen() = getAbonementScreen()

    fun freeCoinsScreen() = FragmentScreen { factory ->
        createFreeCoinsFragment(factory)
    }

    /**
     * Same fragment as buyCoinsScreen, started with the Free variant and no carousel item.
     */
    private fun createFreeCoinsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("FreeCoins")

        return GetCoinsFragment.newInstance(startVariant = GetCoinsVariant.Free)
    }

    fun giftsScreen(showReceived: Boolean) = FragmentScreen { factory ->
        createGiftsFragment(factory)
    }

    /**
     * Logs "Gifts" and returns GiftsFragment built with its no-argument constructor.
     */
    private fun createGiftsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Gifts")

        return GiftsFragment()
    }

    fun helpScreen() = FragmentScreen { factory ->
        createHelpFragment(factory)
    }

    /**
     * Logs "Help" and returns a new HelpFragment.
     */
    private fun createHelpFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Help")

        return HelpFragment()
    }

    fun inviteFriendsScreen() = FragmentScreen { factory ->
        createInviteFriendsFragment(factory)
    }

    /**
     * Logs "InviteFriends" and returns a new InviteFriendsFragment.
     */
    private fun createInviteFriendsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("InviteFriends")

        return InviteFriendsFragment()
    }

    /**
     * The title, URL list and start position are captured here and applied through setters, not
     * newInstance, each time the creator runs.
     */
    fun fullScreenPhotoCarouselScreen(toolBarTitle: String, photoUrls: List<String>, startWith: Int)  = FragmentScreen { factory ->
        FirebaseCrashlytics.getInstance().log("FullScreenPhotoCarousel")

        // The setters run on the new instance inside also, before it is returned, so the navigator
        // receives a fragment that is already configured.
        FullScreenPhotoFragment().also {
            it.setPhotoTitle(toolBarTitle)
            it.setPhotoUrls(photoUrls)
            it.setStartPage(startWith)
        }
    }

    /**
     * Keyed "GameOfSympathy", matching its breadcrumb, so the router can address it by name.
     */
    fun gameOfSympathyScreen() = FragmentScreen("GameOfSympathy") { factory ->
        createGameOfSympathyFragment(factory)
    }

    private fun createGameOfSympathyFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("GameOfSympathy")

        return GameOfSympathyContainerFragment()
    }

    fun dialogsScreen() = FragmentScreen { factory ->
        createDialogsFragment(factory)
    }

    /**
     * The breadcrumb label is "Messages" rather than "Dialogs"; crash logs show this screen under
     * that text.
     */
    private fun createDialogsFragment(factory: FragmentFactory): Fragment {
        FirebaseCrashlytics.getInstance().log("Messages")

        return DialogsFragment()
    }
}
