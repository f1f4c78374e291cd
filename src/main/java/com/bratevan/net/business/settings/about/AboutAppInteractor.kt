/*
 * Gives the about screen its settings and app themes, all through AboutAppDataStore. The settings
 * are read lazily, once per subscription, on the io scheduler.
 */
package com.bratevan.net.business.settings.about

import com.bratevan.net.data.settings.about.AboutAppDataStore
import com.bratevan.net.models.entities.settings.about.AboutAppSettings
import belrevia.core.utils.SchedulersProvider
import io.reactivex.Observable

class AboutAppInteractor(
    private val dataStore: AboutAppDataStore,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * Read off the main thread, since it looks at the package and the stored member.
     */
    fun getAboutAppSettings(): Observable<AboutAppSettings> =
        Observable.fromCallable { dataStore.getAboutAppSettings() }
            .subscribeOn(schedulersProvider.io())

    /**
     * Themes are read and set synchronously, on whatever thread calls.
     */
    fun getAppThemes(): List<AboutAppDataStore.AppTheme> = dataStore.getAppThemes()

    fun setAppTheme(theme: AboutAppDataStore.AppTheme) = dataStore.setAppTheme(theme)
}
