/*
 * Binds SpeakLanguagesStore by passing the four graph-supplied objects, together with a new
 * MVIKotlin DefaultStoreFactory, to SpeakLanguagesStoreFactory and calling create().
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStoreFactory
import dagger.Module
import dagger.Provides

@Module
internal class SpeakLanguagesModule {
    @Provides
    fun provideSpeakLanguagesStore(
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
    ): SpeakLanguagesStore = SpeakLanguagesStoreFactory(
        DefaultStoreFactory(),
        myProfileDataSource,
        globalNewsDataSource,
        dispatchersProvider,
        applicationCoroutineScope
    ).create()
}
