/*
 * Lists every outside service the auth feature needs as read-only properties. These are network
 * APIs, preference stores, build config, routing, event logging, accounts, social networks, SMS
 * retrieval, profile, photos, popups and global news. The host supplies one instance of this
 * interface when it initialises AuthFeatureComponentHolder.
 */
package belrevia.feature.auth.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.device_accounts.api.domain.AccountsDataSource
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import belrevia.feature.upload_photos.api.domain.PhotosDataSource

/**
 * AuthFeatureComponent both depends on this interface and extends it. Dagger therefore implements
 * each property on the component by delegating to the instance passed to create. Adding a property
 * here also adds it to the component's public surface, and the host has to provide it. Removing
 * one breaks any class inside the feature that injects that type.
 */
interface AuthFeatureDependencies : BaseDependencies {
    val signInApiService: SignInApiService

    val memberApiService: MemberApiService

    val userAppPreferencesDataSource: UserAppPreferencesDataSource

    val smsRetrieverDataSource: SmsRetrieverDataSource

    val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource

    val accountsDataSource: AccountsDataSource

    val socialNetworksAuthDataSource: SocialNetworksAuthDataSource

    val eventLoggingDataSource: EventLoggingDataSource

    val myProfileDataSource: MyProfileDataSource

    val photosDataSource: PhotosDataSource

    val globalRouting: GlobalRouting

    val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource
    val buildConfigDataSource: BuildConfigDataSource

    val networkHostDataStore: NetworkHostDataStore

    val popupDataStore: PopupDataStore
    val globalNewsDataSource: GlobalNewsDataSource
}
