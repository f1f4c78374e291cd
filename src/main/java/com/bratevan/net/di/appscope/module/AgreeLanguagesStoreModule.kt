/*
 * Adapts the profile and event feature APIs, plus the shared dispatchers and application coroutine
 * scope, into AgreedLanguagesDependencies. The result is then published into the BaseDependencies
 * map under that interface class.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class AgreeLanguagesStoreModule {

    @Provides
    fun provideAgreedLanguagesDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): AgreedLanguagesDependencies {
        // Two members are getters that fetch from their feature API on each read. The dispatchers
        // provider and the application scope are stored once, when this object is built.
        return object : AgreedLanguagesDependencies {
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val dispatchersProvider: DispatchersProvider = dispatchersProvider
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val applicationCoroutineScope: ApplicationCoroutineScope =
                applicationCoroutineScope
        }
    }

    /**
     * Multibinding contribution keyed by the interface class. Since nothing here is scoped, a new
     * dependencies object is made each time the map is provided.
     */
    @Provides
    @IntoMap
    @ClassKey(AgreedLanguagesDependencies::class)
    fun asBaseDependencies(
        agreedLanguagesDependencies: AgreedLanguagesDependencies
    ): BaseDependencies = agreedLanguagesDependencies
}
