/*
 * Wires locale changes: the interactor combines the locale repository with device info, and the
 * repository holds the current locale state and the push notification channel store.
 */
package com.bratevan.net.di.settings.changeapplocale

import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor
import com.bratevan.net.data.applocale.AppLocaleState
import com.bratevan.net.data.pushnotifications.PushNotificationChannelsDataStore
import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository

import belrevia.core.utils.SchedulersProvider

import dagger.Module
import dagger.Provides

@Module
class ChangeAppLocaleModule {

    @Provides
    fun provideInteractor(
        changeAppLocaleRepository: ChangeAppLocaleRepository,
        deviceInfoRepository: DeviceInfoRepository,
        schedulersProvider: SchedulersProvider
    ) =
        ChangeAppLocaleInteractor(
            changeAppLocaleRepository,
            deviceInfoRepository,
            schedulersProvider
        )

    /**
     * Both dependencies come from outside this module; the inferred return type is the concrete
     * ChangeAppLocaleRepository that the interactor above requests.
     */
    @Provides
    fun provideRepository(
        appLocaleState: AppLocaleState,
        pushNotificationChannelsDataStore: PushNotificationChannelsDataStore
    ) = ChangeAppLocaleRepository(appLocaleState, pushNotificationChannelsDataStore)

}
