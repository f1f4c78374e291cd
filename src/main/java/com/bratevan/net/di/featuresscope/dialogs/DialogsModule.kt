/*
 * Assembles the dialogs feature in two steps. First a ChatListRepository is built from data
 * sources held by the feature and core API facades, plus the advertising repository. That
 * repository is then combined with the advertising repository to create DialogsFeature, which
 * Dagger can resolve only after the repository binding.
 */
package com.bratevan.net.di.featuresscope.dialogs

import com.bratevan.net.features.main.dialogs.DialogsFeature
import belrevia.core.app_preferences.api.CoreAppPreferencesApi
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.chat_list.api.ChatListFeatureApi
import belrevia.feature.chat_list.impl.data.ChatListRepositoryImpl
import belrevia.feature.chat_list.impl.domain.ChatListRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.new_events_counter.api.NewEventsCounterFeatureApi
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import dagger.Module
import dagger.Provides

@Module
class DialogsModule {

    /**
     * Most arguments are API facades, and each one yields the concrete data source it holds. These
     * are passed by position, so their order must match ChatListRepositoryImpl's constructor. The
     * return type is the ChatListRepository interface, which is the type the feature provider
     * below asks for.
     */
    @Provides
    fun provideChatListRepository(
        chatListFeatureApi: ChatListFeatureApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        advertisingRepository: AdvertisingRepository,
        appPreferencesApi: CoreAppPreferencesApi,
        pushNotificationsFeatureApi: PushNotificationsFeatureApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        newEventsCounterFeatureApi: NewEventsCounterFeatureApi
    ): ChatListRepository =
        ChatListRepositoryImpl(
            chatListFeatureApi.chatListDataSource,
            myProfileFeatureApi.myProfileDataSource,
            advertisingRepository,
            appPreferencesApi.persistentAppPreferencesDataSource,
            pushNotificationsFeatureApi.getDataSource(),
            appSettingsFeatureApi.appSettingsDataSource,
            appEventsFeatureApi.globalNewsDataSource,
            newEventsCounterFeatureApi.newEventsCounterDataStore
        )


    /**
     * This provider is unscoped, so every request builds a new DialogsFeature. That in turn
     * triggers a new ChatListRepositoryImpl from the provider above.
     */
    @Provides
    fun provideDialogsFeature(
        chatListRepository: ChatListRepository,
        advertisingRepository: AdvertisingRepository
    ): DialogsFeature = DialogsFeature(
        chatListRepository,
        advertisingRepository
    )

}
