package com.bratevan.net.di.appscope.module

import belrevia.core.app_variants.api.AppVariantsFeatureApi
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent

import dagger.Module
import dagger.Provides

@Module
class AppVariantsModule {

    /**
     * The app variants component is shared by the whole process.
     */
    @Provides
    fun provideAppVariantsFeatureApi(): AppVariantsFeatureApi = AppVariantsFeatureComponent.getOrCreateInstance()
}
