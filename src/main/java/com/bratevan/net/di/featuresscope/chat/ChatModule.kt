/*
 * Dagger module that wires the chat feature for one chat component: the ChatFeature is built on
 * ChatRepositoryImpl, and the repository on profile, coin-spending, settings, push and media
 * sources. The profile branch is built here too, from a Retrofit ProfileApiService, a
 * ProfileMapper with its string providers, and a ProfileDataSource combining them. The module
 * instance carries state, the user initial type given at construction and one media player data
 * source, so everything built from the same module instance shares those two values.
 */
package com.bratevan.net.di.featuresscope.chat

import android.content.Context

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.application.PersistentApplicationDataStore
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.common.remotedebug.RemoteDebugDataSource
import com.bratevan.net.data.main.chat.ChatApiService
import com.bratevan.net.data.main.chat.ChatMediaPlayerDataSource
import com.bratevan.net.data.main.chat.ChatRepositoryImpl
import com.bratevan.net.data.main.profile.ProfileApiService
import com.bratevan.net.data.main.profile.ProfileDataSource
import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.main.profile.ProfileStringResourcesProviderImpl
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.data.units.UnitsStringDataSourceImpl
import com.bratevan.net.features.main.chat.ChatFeature
import com.bratevan.net.features.main.chat.media.ChatMediaFeature
import com.bratevan.net.features.main.common.UserInitialType
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.profile.ProfileMapper

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.utils.database.unsetmessages.UnsetMessagesDataStore
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi

import dagger.Module
import dagger.Provides

@Module
class ChatModule(
    private val userInitialType: UserInitialType
) {

    /**
     * Created once per module instance and handed to both ChatMediaFeature and ChatRepositoryImpl,
     * so both work on the same player source; building a new one inside either provider would give
     * them separate ones.
     */
    private val mediaPlayerDataSource = ChatMediaPlayerDataSource()

    @Provides
    fun createChatFeature(
        repository: ChatRepositoryImpl,
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
    ): ChatFeature {
        // The user initial type comes from the module's constructor, not from the graph, so it
        // stays fixed for the life of this module.
        return ChatFeature(
            userInitialType,
            myProfileFeatureApi.myProfileDataSource,
            repository,
            appEventsFeatureApi.globalNewsDataSource
        )
    }

    @Provides
    fun createChatMediaFeature(): ChatMediaFeature {
        return ChatMediaFeature(mediaPlayerDataSource)
    }

    /**
     * Has no scope annotation, so Dagger runs it each time a ChatRepositoryImpl is requested; each
     * result still shares the module's single media player source.
     */
    @Provides
    fun createChatRepository(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        chatApiService: ChatApiService,
        portionMessagesMapper: PortionMessagesMapper,
        memberSpendCoinsApiService: MemberSpendCoinsApiService,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi,
        profileDataSource: ProfileDataSource,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        chatImageUrlFactory: ChatImageUrlFactory,
        globalNewsDataSource: GlobalNewsDataSource,
        unsetMessagesDataStore: UnsetMessagesDataStore,
        persistentApplicationDataStore: PersistentApplicationDataStore,
        remoteDebugDataSource: RemoteDebugDataSource,
        pushNotificationsFeatureApi: PushNotificationsFeatureApi
    ): ChatRepositoryImpl {
        // Arguments are positional and their order must match the ChatRepositoryImpl constructor;
        // several are taken from feature APIs instead of being injected directly, such as the
        // new-events counter store, the app settings source and the push notifications source.
        return ChatRepositoryImpl(
            context,
            chatApiService,
            memberSpendCoinsApiService,
            profileDataSource,
            portionMessagesMapper,
            myProfileFeatureApi.myProfileDataSource,
            mediaPlayerDataSource,
            newEventsCounterFeatureApi.newEventsCounterDataStore,
            appSettingsFeatureApi.appSettingsDataSource,
            globalNewsDataSource,
            chatImageUrlFactory,
            unsetMessagesDataStore,
            persistentApplicationDataStore,
            remoteDebugDataSource,
            pushNotificationsFeatureApi.getDataSource()
        )
    }

    @Provides
    fun provideProfileApiService(
        coreNetworkApi: CoreNetworkApi
    ): ProfileApiService {
        // Retrofit generates the service implementation from the interface, using the instance the
        // core network API exposes as altRetrofit.
        return coreNetworkApi.altRetrofit.create(ProfileApiService::class.java)
    }

    @Provides
    fun createProfileDataSource(
        profileApiService: ProfileApiService,
        myProfileFeatureApi: MyProfileFeatureApi,
        profileMapper: ProfileMapper,
        appEventsFeatureApi: AppEventsFeatureApi
    ): ProfileDataSource {
        return ProfileDataSource(
            profileApiService,
            profileMapper,
            myProfileFeatureApi.myProfileDataSource,
            appEventsFeatureApi.globalNewsDataSource
        )
    }

    @Provides
    fun createProfileMapper(
        myProfileFeatureApi: MyProfileFeatureApi,
        profileStringResourcesProvider: ProfileStringResourcesProvider,
        unitsStringDataSource: UnitsStringDataSource
    ): ProfileMapper {
        // The gender is read from the current profile when the mapper is built and passed in as a
        // value, so a mapper made before a profile change keeps the gender it was given.
        return ProfileMapper(
            myProfileFeatureApi.myProfileDataSource.myProfile.gender,
            profileStringResourcesProvider,
            unitsStringDataSource
        )
    }

    @Provides
    fun createProfileStringResourcesProvider(
        contextHolder: ContextHolder
    ): ProfileStringResourcesProvider {
        // Both string sources are built on the ContextHolder rather than on the injected Context.
        return ProfileStringResourcesProviderImpl(contextHolder)
    }

    @Provides
    fun createUnitsStringDataSource(
        contextHolder: ContextHolder
    ): UnitsStringDataSource {
        return UnitsStringDataSourceImpl(contextHolder)
    }

}
