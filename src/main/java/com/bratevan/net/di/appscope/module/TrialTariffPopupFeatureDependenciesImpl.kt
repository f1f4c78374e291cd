package com.bratevan.net.di.appscope.module

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import com.bratevan.net.BrateVanApplication
import belrevia.core.utils.data.ImagesCacheRepositoryImpl
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies

/**
 * Every property forwards to a feature API or the application on each read. Nothing is cached
 * here.
 */
class TrialTariffPopupFeatureDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val popupsFeatureApi: PopupsFeatureApi
) : TrialTariffPopupFeatureDependencies {

    override fun getInAppBillingRepository(): InAppBillingRepository
        = inAppBillingFeatureApi.inAppBillingRepository

    override fun getIabOnBoardService(): IabOnBoardService
        = inAppBillingFeatureApi.iabOnBoardService

    override fun getMyProfileDataSource(): MyProfileDataSource
        = myProfileFeatureApi.myProfileDataSource

    override fun getPopupDataStore(): PopupDataStore
        = popupsFeatureApi.getPopupDataStore()

    override val popupsRepository: PopupsRepository
        get() = popupsFeatureApi.getPopupsRepository()

    /**
     * Taken from the application singleton rather than from a constructor parameter, so the
     * application instance must already exist when this is read.
     */
    override fun getSimpleCache(): SimpleCache
        = BrateVanApplication.getInstance().simpleCache

    override fun getMemberPaymentsApiService(): MemberPaymentsApiService
        = inAppBillingFeatureApi.memberPaymentsApiService

    /**
     * Each read builds a new ImagesCacheRepositoryImpl from the context. Two reads never return
     * the same repository.
     */
    override fun getImagesCacheRepository(): ImagesCacheRepository
        = context.let(::ImagesCacheRepositoryImpl)

}
