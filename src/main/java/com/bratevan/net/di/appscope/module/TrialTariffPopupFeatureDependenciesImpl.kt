/*
 * Adapts the app's feature APIs to the TrialTariffPopupFeatureDependencies contract by forwarding
 * each property to the API that owns it. It is a plain class, not a Dagger module, so whoever
 * constructs it supplies the context and the three feature APIs. Nothing is cached: every property
 * is a getter that resolves its target on each read.
 */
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

class TrialTariffPopupFeatureDependenciesImpl(
    private val context: Context,
    private val myProfileFeatureApi: MyProfileFeatureApi,
    private val inAppBillingFeatureApi: InAppBillingFeatureApi,
    private val popupsFeatureApi: PopupsFeatureApi
) : TrialTariffPopupFeatureDependencies {

    override val inAppBillingRepository: InAppBillingRepository
        get() = inAppBillingFeatureApi.inAppBillingRepository

    override val iabOnBoardService: IabOnBoardService
        get() = inAppBillingFeatureApi.iabOnBoardService

    override val myProfileDataSource: MyProfileDataSource
        get() = myProfileFeatureApi.myProfileDataSource

    override val popupDataStore: PopupDataStore
        get() = popupsFeatureApi.getPopupDataStore()

    override val popupsRepository: PopupsRepository
        get() = popupsFeatureApi.getPopupsRepository()

    /**
     * This comes from the application singleton rather than from a constructor argument, so the
     * application instance must be available whenever the property is read.
     */
    override val simpleCache: SimpleCache
        get() = BrateVanApplication.getInstance().simpleCache

    override val memberPaymentsApiService: MemberPaymentsApiService
        get() = inAppBillingFeatureApi.memberPaymentsApiService

    /**
     * Builds a new ImagesCacheRepositoryImpl from the stored context on every access. A caller
     * that reads it twice gets two separate instances.
     */
    override val imagesCacheRepository: ImagesCacheRepository
        get() = context.let(::ImagesCacheRepositoryImpl)

}
