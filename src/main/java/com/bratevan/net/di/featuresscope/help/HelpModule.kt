/*
 * Supplies the help feature. HelpFeatureRepositoryImpl is made from the profile data source and a
 * UrlsDataSource, then wrapped in HelpFeature. Both inputs must be bound elsewhere in the graph,
 * because this module provides neither.
 */
package com.bratevan.net.di.featuresscope.help

import com.bratevan.net.data.common.urls.UrlsDataSource
import com.bratevan.net.data.main.help.HelpFeatureRepositoryImpl
import com.bratevan.net.features.main.help.HelpFeature
import com.bratevan.net.repositories.main.help.HelpFeatureRepository

import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class HelpModule {

    @Provides
    fun provideHelpFeatureRepository(
            myProfileFeatureApi: MyProfileFeatureApi,
            urlsDataSource: UrlsDataSource
    ): HelpFeatureRepository {
        return HelpFeatureRepositoryImpl(myProfileFeatureApi.myProfileDataSource, urlsDataSource)
    }

    @Provides
    fun provideHelpFeature(repository: HelpFeatureRepository): HelpFeature {
        return HelpFeature(repository)
    }
}
