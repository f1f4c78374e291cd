/*
 * Wires the push notification chain: two stateless mappers and PushNotificationsApiService feed
 * PushNotificationsRepository, and that repository, user preferences and schedulers feed
 * PushNotificationsInteractor. The API service, preferences and schedulers come from the parent
 * graph.
 */
package com.bratevan.net.di.pushnotifications

import com.bratevan.net.business.pushnotifications.PushNotificationsInteractor
import com.bratevan.net.data.pushnotifications.PushNotificationsApiService
import com.bratevan.net.models.mappers.OnlyStatusResultMapper
import com.bratevan.net.models.mappers.pushnotifications.SendPushNotificationsTokenMapper
import com.bratevan.net.repositories.pushnotifications.PushNotificationsRepository
import com.bratevan.net.utils.prefs.UserPreferences_

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class PushNotificationsModule {

    /**
     * No provider here has a scope, so each request builds new mappers, a new repository and a new
     * interactor.
     */
    @Provides
    fun provideOnlyStatusResultMapper() = OnlyStatusResultMapper()

    @Provides
    fun provideSendPushNotificationsTokenMapper() = SendPushNotificationsTokenMapper()

    @Provides
    fun providePushNotificationsRepository(
        apiService: PushNotificationsApiService,
        mapper: OnlyStatusResultMapper,
        sendTokenMapper: SendPushNotificationsTokenMapper
    ) = PushNotificationsRepository(apiService, mapper, sendTokenMapper)

    /**
     * The interactor ends the chain; asking for it builds the repository and both mappers first.
     */
    @Provides
    fun provideInteractor(
        repository: PushNotificationsRepository,
        preferences: UserPreferences_,
        schedulersProvider: SchedulersProvider
    ) = PushNotificationsInteractor(repository, preferences, schedulersProvider)
}
