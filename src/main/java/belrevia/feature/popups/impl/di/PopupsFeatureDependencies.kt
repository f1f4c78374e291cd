/*
 * Declares what the popups feature needs from the host application: the popups network API, a
 * media cache, coroutine dispatchers and an application scope, routing, a news data source,
 * activity lifecycle processing, a Context, and Class<*> references to screens the feature can
 * open. The component lists this interface as its dependency, so a host implementation must be
 * passed to PopupsFeatureComponent.create before anything is injected.
 */
package belrevia.feature.popups.impl.di

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.PopupsApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Everything the feature takes from the host. The Class<*> properties are told apart only by name,
 * so the host must fill each one with the class that name stands for.
 */
interface PopupsFeatureDependencies : BaseDependencies {

    val popupsApiService: PopupsApiService
    val trialTariffDesignOneActivityClass: Class<*>
    val trialTariffDesignTwoActivityClass: Class<*>
    /**
     * Media3 allows only one SimpleCache per cache directory at a time, so the host has to hand
     * over its single shared instance.
     */
    val simpleCache: SimpleCache
    val trialTariffWithVideoActivityClass: Class<*>
    val trialTariffDesignFourOnlyTrialActivityClass: Class<*>
    val trialTariffDesignFourThreeTariffActivityClass: Class<*>
    val tariffDesignFiveActivityClass: Class<*>
    val multiTariffDesignFiveActivityClass: Class<*>
    val threeTariffsDesignThreeActivityClass: Class<*>
    val trialTariffDesignSixActivityClass: Class<*>
    val dispatchersProvider: DispatchersProvider
    val context: Context

    val applicationCoroutineScope: ApplicationCoroutineScope
    val globalRouting: GlobalRouting
    val globalNewsDataSource: GlobalNewsDataSource
    val threeTariffsDesignSevenActivityClass: Class<*>
    val activityLifecycleProcessing: ActivityLifecycleProcessing
    val useEmailPopupDialogFragmentClass: Class<*>
}
