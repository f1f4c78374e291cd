/*
 * Exposes UploadPhotosFeatureApi to the app graph. Dependencies built from the core network API
 * are fed into a shared component holder, and the provider returns what the holder yields.
 */
package com.bratevan.net.di.appscope.module

import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.upload_photos.MemberPhotosApiService
import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi
import belrevia.feature.upload_photos.impl.di.UploadPhotosFeatureComponentHolder
import belrevia.feature.upload_photos.impl.di.UploadPhotosFeatureDependencies
import dagger.Module
import dagger.Provides

@Module
class UploadPhotosModule {

    @Provides
    fun createUploadPhotosFeatureApi(
        dependencies: UploadPhotosFeatureDependencies
    ): UploadPhotosFeatureApi {
        // The holder is a shared object. Dependencies are set on it before get on every call.
        val componentHolder = UploadPhotosFeatureComponentHolder
        componentHolder.init(dependencies)
        return componentHolder.get()
    }

    @Provides
    fun provideUploadPhotosFeatureDependencies(
        coreNetworkApi: CoreNetworkApi
    ): UploadPhotosFeatureDependencies {
        return object : UploadPhotosFeatureDependencies {
            /**
             * Each read calls altRetrofit.create again, which produces a new service object rather
             * than reusing one. Callers that need a stable instance should keep the one they
             * received.
             */
            override val memberPhotosApiService: MemberPhotosApiService
                get() = coreNetworkApi.altRetrofit.create(
                    MemberPhotosApiService::class.java
                )
        }
    }

}
