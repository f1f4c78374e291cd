/*
 * Builds the new-inquiry chain. A Retrofit-generated InquiryApiService and a
 * PrepareMsgToSupportMapper form InquiryDataSource. That data source joins the profile data
 * source, GlobalNewsDataSource and ContextHolder in NewInquiryRepositoryImpl, and the repository
 * backs NewInquiryFeature. No provider is scoped, so each injection rebuilds its piece.
 */
package com.bratevan.net.di.featuresscope.help.newinquiry

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.help.newinquiry.InquiryApiService
import com.bratevan.net.data.main.help.newinquiry.InquiryDataSource
import com.bratevan.net.data.main.help.newinquiry.NewInquiryRepositoryImpl
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature
import com.bratevan.net.models.mappers.main.help.inquiry.PrepareMsgToSupportMapper
import com.bratevan.net.repositories.main.help.NewInquiryRepository

import belrevia.core.network.api.CoreNetworkApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi

import dagger.Module
import dagger.Provides

@Module
class NewInquiryModule {

    /**
     * Retrofit.create returns a proxy whose calls use altRetrofit's base URL, client and
     * converters.
     */
    @Provides
    fun provideInquiryApiService(coreNetworkApi: CoreNetworkApi): InquiryApiService {
        return coreNetworkApi.altRetrofit.create(InquiryApiService::class.java)
    }

    @Provides
    fun providePrepareMsgToSupportMapper(): PrepareMsgToSupportMapper = PrepareMsgToSupportMapper()

    @Provides
    fun provideInquiryDataSource(
            inquiryApiService: InquiryApiService,
            prepareMsgToSupportMapper: PrepareMsgToSupportMapper
    ): InquiryDataSource {
        return InquiryDataSource(inquiryApiService, prepareMsgToSupportMapper)
    }

    /**
     * GlobalNewsDataSource and ContextHolder are injected directly rather than read off a feature
     * API, so the component graph must bind them outside this module.
     */
    @Provides
    fun provideNewInquiryRepository(
            myProfileFeatureApi: MyProfileFeatureApi,
            inquiryDataSource: InquiryDataSource,
            globalNewsDataSource: GlobalNewsDataSource,
            contextHolder: ContextHolder
    ): NewInquiryRepository {
        return NewInquiryRepositoryImpl(myProfileFeatureApi.myProfileDataSource, inquiryDataSource, globalNewsDataSource, contextHolder)
    }

    @Provides
    fun provideNewInquiryFeature(repository: NewInquiryRepository): NewInquiryFeature {
        return NewInquiryFeature(repository)
    }
}
