/*
 * Supplies the popup store to the component. The module carries the popup id and message given at
 * construction and hands them, with the injected services, to a store factory whose create call
 * produces the store.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStoreFactory

@Module
internal class PopupInternationalModule(
    private val popupId: Long?,
    private val message: String
) {

    /**
     * Scoped to the singleton component, so each component instance builds the store once and
     * returns that same store afterwards.
     */
    @Singleton
    @Provides
    fun provideStore(
        myProfileDataSource: MyProfileDataSource,
        popupsApiService: PopupsApiService,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
    ): PopupInternationalStore {
        // A new DefaultStoreFactory is made on each call, which under this scope means once per
        // component.
        return PopupInternationalStoreFactory(
            popupId,
            message,
            DefaultStoreFactory(),
            myProfileDataSource,
            popupsApiService,
            dispatchersProvider,
            applicationCoroutineScope
        ).create()
    }
}
