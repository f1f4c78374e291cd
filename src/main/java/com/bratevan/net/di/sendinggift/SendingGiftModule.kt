/*
 * Binds SendingGiftInteractor for the send gift dialog from the private application settings
 * repository and the global news data source, both taken from the enclosing graph; the provider
 * has no scope.
 */
package com.bratevan.net.di.sendinggift

import com.bratevan.net.business.sendinggift.SendingGiftInteractor

import belrevia.core.utils.domain.PrivateApplicationSettingsRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

import dagger.Module
import dagger.Provides

@Module
class SendingGiftModule {

    @Provides
    fun provideSendingGiftInteractor(
        applicationSettingsRepository: PrivateApplicationSettingsRepository,
        globalNewsDataSource: GlobalNewsDataSource
    ) = SendingGiftInteractor(applicationSettingsRepository, globalNewsDataSource)
}
