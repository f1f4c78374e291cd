/*
 * Builds the dependencies for the profile edit-property screen and registers them in the
 * BaseDependencies map under EditPropertyDependencies::class. The profile and news sources are
 * fetched from their feature APIs on each call. GlobalRouting and DispatchersProvider are returned
 * exactly as injected.
 */
package com.bratevan.net.di.appscope.module

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_impl.presentation.edit_property.di.EditPropertyDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class EditPropertyStoreModule {

    /**
     * The provider is unscoped, so Dagger builds a new anonymous object for each request.
     */
    @Provides
    fun provideEditPropertyDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider
    ): EditPropertyDependencies {
        return object : EditPropertyDependencies {
            override fun getMyProfileDataSource(): MyProfileDataSource
                = myProfileFeatureApi.myProfileDataSource
            override fun getGlobalNewsDataSource(): GlobalNewsDataSource
                = appEventsFeatureApi.globalNewsDataSource
            override fun getGlobalRouting() = globalRouting
            override fun getDispatchersProvider() = dispatchersProvider
        }
    }

    /**
     * Returns the object built for this request, retyped as BaseDependencies. Dagger keys it in
     * the map by EditPropertyDependencies::class, so lookups must use that exact interface class.
     */
    @Provides
    @IntoMap
    @ClassKey(EditPropertyDependencies::class)
    fun provideEditPropertyBaseDependencies(
        editPropertyDependencies: EditPropertyDependencies
    ): BaseDependencies {
        return editPropertyDependencies
    }

}
