/*
 * Declares the application-wide Dagger component, scoped @Singleton and built from AppModule and
 * RetrofitModule. Fifteen of its methods take a module and return a child component. Dagger
 * accepts a module-taking method of that shape only as a subcomponent factory, so each child sees
 * every binding of this graph plus its own module's. The other two methods, aboutAppDataStore and
 * privateApplicationSettingsRepository, hand one binding straight to callers outside the graph.
 * Any @Singleton binding in the two modules exists once per AppComponent instance and is shared by
 * every child created from it.
 */
package com.bratevan.net.di.application

import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.di.application.retrofit.RetrofitModule
import com.bratevan.net.di.innernotification.InnerNotificationsComponent
import com.bratevan.net.di.innernotification.InnerNotificationsModule
import com.bratevan.net.di.installreferrer.InstallReferrerComponent
import com.bratevan.net.di.installreferrer.InstallReferrerModule
import com.bratevan.net.di.invitefriends.InviteFriendsComponent
import com.bratevan.net.di.invitefriends.InviteFriendsModule
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureComponent
import com.bratevan.net.di.main.gaydatacapture.GayDataCaptureModule
import com.bratevan.net.di.main.welcome.MainWelcomeComponent
import com.bratevan.net.di.main.welcome.MainWelcomeModule
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkComponent
import com.bratevan.net.di.myprofile.confirmsocialnetwork.ConfirmSocialNetworkModule
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockComponent
import com.bratevan.net.di.myprofile.editprofile.gayblock.EditGayBlockModule
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberComponent
import com.bratevan.net.di.myprofile.highlightedmember.HighlightedMemberModule
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberComponent
import com.bratevan.net.di.myprofile.invisiblemember.InvisibleMemberModule
import com.bratevan.net.di.pushnotifications.PushNotificationsComponent
import com.bratevan.net.di.pushnotifications.PushNotificationsModule
import com.bratevan.net.di.sendinggift.SendingGiftComponent
import com.bratevan.net.di.sendinggift.SendingGiftModule
import com.bratevan.net.di.settings.about.AboutAppComponent
import com.bratevan.net.di.settings.about.AboutAppModule
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleComponent
import com.bratevan.net.di.settings.changeapplocale.ChangeAppLocaleModule
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingComponent
import com.bratevan.net.di.settings.developer.lprestlogging.LpRestLoggingModule
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingComponent
import com.bratevan.net.di.settings.developer.restlogging.RestLoggingModule

import belrevia.core.utils.domain.PrivateApplicationSettingsRepository

import dagger.Component

import javax.inject.Singleton

/**
 * The legacy graph of the Moxy and AndroidAnnotations screens: each screen opens its subcomponent
 * with a module of its own.
 */
@Singleton
@Component(modules = [AppModule::class, RetrofitModule::class])
interface AppComponent {

    /**
     * Each call builds a new child with its own scoped instances, and the module passed in is the
     * caller's to construct.
     */
    fun confirmSocialNetworkComponent(module: ConfirmSocialNetworkModule): ConfirmSocialNetworkComponent

    fun editGayBlockComponent(module: EditGayBlockModule): EditGayBlockComponent

    fun innerNotificationsComponent(module: InnerNotificationsModule): InnerNotificationsComponent

    fun gayDataCaptureComponent(module: GayDataCaptureModule): GayDataCaptureComponent

    fun mainWelcomeComponent(module: MainWelcomeModule): MainWelcomeComponent

    fun aboutAppComponent(module: AboutAppModule): AboutAppComponent

    /**
     * Both logging children hang off the same parent, so they share its singletons but not each
     * other's bindings.
     */
    fun lpRestLoggingComponent(module: LpRestLoggingModule): LpRestLoggingComponent

    fun restLoggingComponent(module: RestLoggingModule): RestLoggingComponent

    /**
     * Provision method: returns the AboutAppDataStore binding directly, with no child component
     * involved.
     */
    fun aboutAppDataStore(): AboutAppDataStore

    fun pushNotificationsComponent(module: PushNotificationsModule): PushNotificationsComponent

    fun inviteFriendsComponent(module: InviteFriendsModule): InviteFriendsComponent

    fun installReferrerComponent(module: InstallReferrerModule): InstallReferrerComponent

    fun changeAppLocaleComponent(module: ChangeAppLocaleModule): ChangeAppLocaleComponent

    fun invisibleMemberComponent(module: InvisibleMemberModule): InvisibleMemberComponent

    fun highlightedMemberComponent(module: HighlightedMemberModule): HighlightedMemberComponent

    fun sendingGiftComponent(module: SendingGiftModule): SendingGiftComponent

    /**
     * Same kind of provision method, exposing PrivateApplicationSettingsRepository to code that is
     * not itself injected.
     */
    fun privateApplicationSettingsRepository(): PrivateApplicationSettingsRepository
}
