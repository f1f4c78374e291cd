/*
 * Supplies the agreed-languages store to the component. The store factory builds it from a fresh
 * default MVIKotlin store factory, the popup flag given to this module's constructor, and the four
 * injected dependencies.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStoreFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AgreedLanguagesModule(private val isPopup: Boolean) {

    @Provides
    @Singleton
    fun provideAgreedLanguagesStore(
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): AgreedLanguagesStore {
        return AgreedLanguagesStoreFactory(
            DefaultStoreFactory(),
            isPopup,
            myProfileDataSource,
            globalNewsDataSource,
            dispatchersProvider,
            applicationCoroutineScope
        ).create()
    }
}
