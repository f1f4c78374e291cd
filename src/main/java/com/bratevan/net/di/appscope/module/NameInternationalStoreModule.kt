/*
 * Supplies NameInternationalDependencies from network, profile, dispatcher and coroutine-scope
 * bindings, and registers it in the BaseDependencies map under its own class.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.user.UserApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalDependencies

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class NameInternationalStoreModule {
    @Provides
    fun provideNameInternationalDependencies(
        coreNetworkApi: CoreNetworkApi,
        myProfileFeatureApi: MyProfileFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope
    ): NameInternationalDependencies {
        // Inside the object the bare names would refer to its own properties, so the arguments are captured here.
        val capturedDispatchersProvider = dispatchersProvider
        val capturedApplicationCoroutineScope = applicationCoroutineScope
        // Properties use getters, not stored values. userApiService and myProfileDataSource are
        // fetched from their feature API on every read, while the dispatcher provider and
        // application scope always return the captured instances.
        return object : NameInternationalDependencies {

            override val userApiService: UserApiService
                get() = coreNetworkApi.userApiService

            override val dispatchersProvider: DispatchersProvider
                get() = capturedDispatchersProvider

            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = capturedApplicationCoroutineScope

            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource

        }
    }

    /**
     * Map entry keyed by NameInternationalDependencies::class. It requests the unscoped binding
     * above, so it holds a separate object from any other injection of
     * NameInternationalDependencies.
     */
    @Provides
    @IntoMap
    @ClassKey(NameInternationalDependencies::class)
    fun asNameInternationalBaseDependencies(nameInternationalDependencies: NameInternationalDependencies): BaseDependencies =
        nameInternationalDependencies
}
