/*
 * Declares everything the trial tariff popup feature takes from outside: billing, payments,
 * images, profile, popup storage and a Media3 SimpleCache. The feature component lists it as a
 * dependency, so each property becomes a binding for the injected activities.
 */
package belrevia.feature.trial_tariff_popup.impl.di

import androidx.media3.datasource.cache.SimpleCache
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository

interface TrialTariffPopupFeatureDependencies : BaseDependencies {

    val inAppBillingRepository: InAppBillingRepository
    val iabOnBoardService: IabOnBoardService
    /**
     * Media3 permits only one SimpleCache per cache folder at a time, so this is expected to be a
     * shared instance.
     */
    val simpleCache: SimpleCache
    val memberPaymentsApiService: MemberPaymentsApiService
    val imagesCacheRepository: ImagesCacheRepository
    val myProfileDataSource: MyProfileDataSource
    val popupDataStore: PopupDataStore
    val popupsRepository: PopupsRepository

}
