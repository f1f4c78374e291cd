package com.bratevan.net.business.settings.changeapplocale

import com.bratevan.net.repositories.changeapplocale.ChangeAppLocaleRepository
import com.bratevan.net.repositories.deviceinfo.DeviceInfoRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.rest.models.setting.Setting

class ChangeAppLocaleInteractor(private val changeAppLocaleRepository: ChangeAppLocaleRepository,
                                private val deviceInfoRepository: DeviceInfoRepository,
                                private val schedulersProvider: SchedulersProvider) {

  private fun sendDeviceInfoToServer() {
    // Fire and forget: the result and errors are ignored
    deviceInfoRepository.sendDeviceInfo()
        .subscribeOn(schedulersProvider.background())
        .subscribe { _, _ -> }
  }

  /**
   * Runs synchronously on the caller's thread, with no scheduler.
   */
  fun getSetting(): Setting {
    return changeAppLocaleRepository.buildLanguageSetting()
  }

  /**
   * Order: store and apply the language, rebuild the notification channels in it, then report
   * device info; this returns before that report completes.
   */
  fun changeLocale(language: String) {
    changeAppLocaleRepository.setLocale(language)
    changeAppLocaleRepository.refreshNotificationChannels()
    sendDeviceInfoToServer()
  }
}
