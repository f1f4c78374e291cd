/*
 * Supplies PopupInternationalDependencies from profile, network, dispatcher and application-scope
 * objects. It also registers that binding as BaseDependencies in a Dagger map keyed by the
 * interface class, so the same object can be reached either by its own type or through the map.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.popups.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class PopupInternationalStoreModule {

    @Provides
    fun providePopupInternationalDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        coreNetworkApi: CoreNetworkApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): PopupInternationalDependencies {
        return object : PopupInternationalDependencies {
            /**
             * This is a property of CoreNetworkApi, and its type is imported from the popups
             * package. PopupsModule instead creates a PopupsApiService from a different package
             * through altRetrofit.
             */
            override val popupsApiService: PopupsApiService
                get() = coreNetworkApi.popupsApiService
            /**
             * The name resolves to the provider parameter, not this property, because Kotlin
             * locals shadow members of the object. So this does not recurse.
             */
            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = applicationCoroutineScope

        }
    }
    /**
     * Map entry keyed by PopupInternationalDependencies::class; the value is the object built
     * above.
     */
    @Provides
    @IntoMap
    @ClassKey(PopupInternationalDependencies::class)
    fun baseDependencies(
        popupInternationalDependencies: PopupInternationalDependencies
    ): BaseDependencies = popupInternationalDependencies
}
