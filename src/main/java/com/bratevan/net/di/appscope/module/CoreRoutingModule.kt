/*
 * Provides the app-wide GlobalRouting implementation that feature modules call to move between
 * screens. Most actions delegate to the Cicerone Router with a Screens factory. Two of them
 * instead show dialogs through Context extension functions, so they leave the back stack alone.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.net.impl.presentation.showInternationalPopup
import com.bratevan.net.impl.presentation.showPhoneNumberConfirm
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import dagger.Module
import dagger.Provides

@Module
class CoreRoutingModule {

    /**
     * Each GlobalRouting action maps to a fixed Screens entry. The router-based ones push a
     * screen, and exit pops one.
     */
    @Provides
    fun provideGlobalRouting(context: Context, router: Router): GlobalRouting {
        return object : GlobalRouting {

            override fun openPolls() {
                router.navigateTo(Screens.pollsScreen())
            }

            override fun openSpeakLanguages() =
                router.navigateTo(Screens.speakLanguagesScreen())

            override fun openAgreedLanguages() =
                router.navigateTo(Screens.agreedLanguagesScreen())

            override fun openNameInternational() =
                router.navigateTo(Screens.nameInternationalScreen())

            /**
             * This action does not go through the router: the injected Context shows it via an
             * extension function, and the navigation stack stays unchanged.
             */
            override fun showPhoneNumberConfirm() {
                context.showPhoneNumberConfirm()
            }

            override fun openProfile(initialData: ProfileInitialData) {
                router.navigateTo(Screens.profileScreen(initialData))
            }

            override fun exit() = router.exit()

            override fun openSympathies() =
                router.navigateTo(Screens.likesScreen(false))

            override fun openChat(initialData: ChatInitialData) {
                router.navigateTo(Screens.chatScreen(initialData))
            }

            override fun openUserCard(
                initialOtherUserId: Int,
                initialOtherUserName: String,
                initialOtherUserAge: Int,
                initialOtherUserCity: String,
                initialOtherUserThumbUrl: String,
                initialOtherUserGender: Gender
            ) {
                // Navigates to the user complaint screen, repacking the six arguments into
                // UserComplaintFragment.InitialData. The name becomes userFirstName, the city
                // becomes userLocation and the thumbnail URL becomes userPhotoUrl, while id, age
                // and gender map directly.
                router.navigateTo(
                    Screens.userComplaintScreen(
                        initialData = UserComplaintFragment.InitialData(
                            userId = initialOtherUserId,
                            userFirstName = initialOtherUserName,
                            userLocation = initialOtherUserCity,
                            userAge = initialOtherUserAge,
                            userPhotoUrl = initialOtherUserThumbUrl,
                            userGender = initialOtherUserGender
                        )
                    )
                )
            }

            override fun showPopup(popupId: Long?, commentText: String) {
                // popupId may be null and is passed through unchanged; commentText becomes the
                // popup's message.
                context.showInternationalPopup(popupId = popupId, message = commentText)
            }
        }
    }

}
