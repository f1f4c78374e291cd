/*
 * Makes the location feature's API available: an Android Context is wrapped as
 * LocationDependencies, which LocationComponent.create turns into LocationFeatureApi.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.feature.location.api.LocationFeatureApi
import belrevia.feature.location.impl.di.LocationComponent
import belrevia.feature.location.impl.di.LocationDependencies

import dagger.Module
import dagger.Provides

@Module
class LocationModule {

    @Provides
    fun provideLocationFeatureApi(dependencies: LocationDependencies): LocationFeatureApi =
        LocationComponent.create(dependencies)

    @Provides
    fun provideLocationDependencies(context: Context): LocationDependencies = object : LocationDependencies {
        // Returns the Context captured when this object was made, on every call.
        override fun context(): Context = context
    }
}
