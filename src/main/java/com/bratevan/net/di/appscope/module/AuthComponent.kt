/*
 * Dagger module that wires the auth feature into the app graph. One provider builds
 * AuthFeatureDependencies from the other feature and core APIs. A second passes that object to the
 * auth feature's component holder and returns its public API, and a third adds the same
 * dependencies to a class-keyed map of BaseDependencies. Dagger resolves
 * provideAuthFeatureDependencies first, because both other providers take its result as a
 * parameter. None of the providers has a scope annotation, so Dagger calls them again for each
 * injection request.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_preferences.api.domain.UserAppPreferencesDataSource
import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.auth.SignInApiService
import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.domain.CrashlyticsLog
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.auth.api.AuthFeatureApi
import belrevia.feature.auth.impl.di.AuthFeatureComponentHolder
import belrevia.feature.auth.impl.di.AuthFeatureDependencies
import belrevia.feature.device_accounts.api.DeviceAccountsFeatureApi
import belrevia.feature.device_accounts.api.domain.AccountsDataSource
import belrevia.feature.event_logging.api.domain.EventLoggingDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.server_driven_app_config.api.ServerDrivenAppConfigFeatureApi
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource
import belrevia.feature.sms_retrieved.api.SmsRetrievedFeatureApi
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import belrevia.feature.social_networks.api.SocialNetworksFeatureApi
import belrevia.feature.social_networks.api.domain.SocialNetworksAuthDataSource
import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi
import belrevia.feature.upload_photos.api.domain.PhotosDataSource
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class AuthComponent {
    @Provides
    fun provideAuthFeatureApi(dependencies: AuthFeatureDependencies): AuthFeatureApi {
        // getApi is read only after init has received the dependencies, so the holder already has
        // them when it produces the API that this provider returns.
        AuthFeatureComponentHolder.init(dependencies)
        return AuthFeatureComponentHolder.getApi()
    }

    /**
     * Returns an anonymous object whose properties are custom getters, so each read goes back to
     * the injected API at that moment and does not copy a value when the object is built.
     */
    @Provides
    fun provideAuthFeatureDependencies(
        context: Context,
        globalRouting: GlobalRouting,
        coreAppPreferencesApi: CoreAppPreferencesApi,
        appVariantsFeatureApi: AppVariantsFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        memberApiService: MemberApiService,
        socialNetworksFeatureApi: SocialNetworksFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        deviceAccountsFeatureApi: DeviceAccountsFeatureApi,
        uploadPhotosFeatureApi: UploadPhotosFeatureApi,
        popupsFeatureApi: PopupsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        smsRetrievedFeatureApi: SmsRetrievedFeatureApi,
        serverDrivenAppConfig: ServerDrivenAppConfigFeatureApi,
        eventLoggingDataSource: EventLoggingDataSource,
        crashlyticsLog: CrashlyticsLog
    ): AuthFeatureDependencies = object : AuthFeatureDependencies {
        // globalRouting, memberApiService and eventLoggingDataSource are returned exactly as they
        // were injected, while the other properties are read from a feature or core API on each
        // access.
        override val globalRouting: GlobalRouting get()
            = globalRouting

        override val userAppPreferencesDataSource: UserAppPreferencesDataSource get()
            = coreAppPreferencesApi.userAppPreferencesDataSource

        override val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource get()
            = coreAppPreferencesApi.persistentAppPreferencesDataSource

        override val buildConfigDataSource: BuildConfigDataSource get()
            = appVariantsFeatureApi.buildConfigDataSource

        override val networkHostDataStore: NetworkHostDataStore get()
            = coreNetworkApi.networkHostDataStore

        // memberApiService arrives already built through injection, but this getter asks
        // altRetrofit for a new SignInApiService proxy on every read.
        override val signInApiService: SignInApiService get()
            = coreNetworkApi.altRetrofit.create(SignInApiService::class.java)

        override val memberApiService: MemberApiService get()
            = memberApiService

        override val socialNetworksAuthDataSource: SocialNetworksAuthDataSource get()
            = socialNetworksFeatureApi.socialNetworksAuthDataSource

        override val myProfileDataSource: MyProfileDataSource get()
            = myProfileFeatureApi.myProfileDataSource

        override val accountsDataSource: AccountsDataSource get()
            = deviceAccountsFeatureApi.accountsDataSource

        override val photosDataSource: PhotosDataSource get()
            = uploadPhotosFeatureApi.photosDataSource

        // The popups and SMS APIs expose their sources through getter functions, not properties,
        // which is why a call is used here and at smsRetrieverDataSource.
        override val popupDataStore: PopupDataStore get()
            = popupsFeatureApi.getPopupDataStore()

        override val eventLoggingDataSource: EventLoggingDataSource get()
            = eventLoggingDataSource

        override val globalNewsDataSource: GlobalNewsDataSource get()
            = appEventsFeatureApi.globalNewsDataSource

        override val smsRetrieverDataSource: SmsRetrieverDataSource get()
            = smsRetrievedFeatureApi.getSmsRetrieverDataSource()

        override val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource get()
            = serverDrivenAppConfig.serverDrivenAppConfigDataSource


    }

    /**
     * Binds BaseDependencies to the auth dependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(AuthFeatureDependencies::class)
    fun BaseDependencies(authFeatureDependencies: AuthFeatureDependencies): BaseDependencies = authFeatureDependencies
}
