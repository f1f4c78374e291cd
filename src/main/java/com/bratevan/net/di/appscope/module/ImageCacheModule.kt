/*
 * Each call of the provider method builds a new ImagesCacheRepositoryImpl from the injected
 * Context and binds it as ImagesCacheRepository.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.domain.ImagesCacheRepository

import dagger.Module
import dagger.Provides

@Module
class ImageCacheModule {

    @Provides
    fun provideImagesCacheRepository(context: Context): ImagesCacheRepository = ImagesCacheRepositoryImpl(context)
}
