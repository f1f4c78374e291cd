/*
 * Builds the SpeakLanguagesDependencies bundle from app-wide feature APIs and shared coroutine
 * tools. The second provider then puts that same object into Dagger's BaseDependencies map under
 * its own class key, so a lookup by that type can find it.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class SpeakLanguagesStoreModule {

    @Provides
    fun createSpeakLanguagesDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ) : SpeakLanguagesDependencies {
        // The two data-source getters read through to their feature APIs on every call instead of
        // caching. The dispatcher provider and coroutine scope are captured once, when this
        // provider runs.
        return object : SpeakLanguagesDependencies {
            override fun getGlobalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource
            override fun getDispatchersProvider(): DispatchersProvider = dispatchersProvider
            override fun getApplicationCoroutineScope(): ApplicationCoroutineScope = applicationCoroutineScope
            override fun getMyProfileDataSource(): MyProfileDataSource
                = myProfileFeatureApi.myProfileDataSource
        }
    }

    @Provides
    @IntoMap
    @ClassKey(SpeakLanguagesDependencies::class)
    fun provideBaseDependencies(
        speakLanguagesDependencies: SpeakLanguagesDependencies
    ): BaseDependencies {
        // The same object is returned only retyped, not wrapped. This is how it reaches the
        // multibound map.
        return speakLanguagesDependencies
    }

}
