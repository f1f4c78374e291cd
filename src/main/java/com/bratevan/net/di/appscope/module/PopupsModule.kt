/*
 * Wires the popups feature. The dependencies object collects context, network, routing, activity
 * lifecycle, coroutine and media cache sources. It also carries the Class objects of ten tariff
 * activities and one email dialog fragment. The order of providers is dependencies, then
 * providePopupsFeatureApi, which initialises the holder and reads its API, then
 * providePopupStarter. So asking for a PopupStarter runs that whole chain first.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import com.bratevan.net.BrateVanApplication
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.PopupsApiService
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import belrevia.feature.popups.impl.di.PopupsFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff.MultiTariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff.TariffDesignFiveActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.TrialTariffDesignFourOnlyTrialActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.TrialTariffDesignFourThreeTariffActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone.TrialTariffDesignOneActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven.ThreeTariffsDesignSevenActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix.TrialTariffDesignSixActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.TrialTariffWithVideoActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ThreeTariffsDesignThreeActivity
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo.TrialTariffDesignTwoActivity
import dagger.Module
import dagger.Provides

@Module
class PopupsModule {

    /**
     * The starter comes from the feature API, so resolving it goes through providePopupsFeatureApi
     * and the holder's init.
     */
    @Provides
    fun providePopupStarter(popupsFeatureApi: PopupsFeatureApi): PopupStarter {
        return popupsFeatureApi.getPopupStarter()
    }

    @Provides
    fun providePopupsFeatureApi(dependencies: PopupsFeatureDependencies): PopupsFeatureApi {
        // init comes before the api property is read, so the holder already has its dependencies
        // when the API is returned.
        PopupsFeatureComponentHolder.init(dependencies)
        return PopupsFeatureComponentHolder.api
    }

    @Provides
    fun providePopupsFeatureDependencies(
        context: Context,
        coreNetworkApi: CoreNetworkApi,
        globalRouting: GlobalRouting,
        appEventsFeatureApi: AppEventsFeatureApi,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
        activityManagerFeatureApi: ActivityManagerFeatureApi
    ): PopupsFeatureDependencies {
        // Getters are evaluated on each read. Names such as context, globalRouting and
        // dispatchersProvider return the provider's parameters, because parameters shadow the
        // object's members; they do not call back into the property itself.
        return object : PopupsFeatureDependencies {
            override val context: Context
                get() = context

            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource

            /**
             * This is a two-step lookup, repeated on every read: first the activity manager data
             * source, then its lifecycle processing.
             */
            override val activityLifecycleProcessing: ActivityLifecycleProcessing
                get() = activityManagerFeatureApi.getActivityManagerDataSource().getActivityLifecycleProcessing()

            /**
             * This service is created from altRetrofit on every read, so each access returns a new
             * Retrofit proxy rather than a shared instance.
             */
            override val popupsApiService: PopupsApiService
                get() = coreNetworkApi.altRetrofit.create(PopupsApiService::class.java)

            override val applicationCoroutineScope: ApplicationCoroutineScope
                get() = applicationCoroutineScope

            override val dispatchersProvider: DispatchersProvider
                get() = dispatchersProvider

            override val globalRouting: GlobalRouting
                get() = globalRouting

            /**
             * Each screen is passed as a bare Class<*>, so the receiver gets only the class
             * reference and no compile-time type for it. The ten activity entries differ only in
             * which activity class they return.
             */
            override val trialTariffDesignOneActivityClass: Class<*>
                get() = TrialTariffDesignOneActivity::class.java
            override val trialTariffDesignTwoActivityClass: Class<*>
                get() = TrialTariffDesignTwoActivity::class.java
            override val threeTariffsDesignThreeActivityClass: Class<*>
                get() = ThreeTariffsDesignThreeActivity::class.java
            override val trialTariffDesignFourThreeTariffActivityClass: Class<*>
                get() = TrialTariffDesignFourThreeTariffActivity::class.java
            override val trialTariffDesignFourOnlyTrialActivityClass: Class<*>
                get() = TrialTariffDesignFourOnlyTrialActivity::class.java
            override val trialTariffDesignSixActivityClass: Class<*>
                get() = TrialTariffDesignSixActivity::class.java
            override val threeTariffsDesignSevenActivityClass: Class<*>
                get() = ThreeTariffsDesignSevenActivity::class.java
            override val trialTariffWithVideoActivityClass: Class<*>
                get() = TrialTariffWithVideoActivity::class.java
            override val tariffDesignFiveActivityClass: Class<*>
                get() = TariffDesignFiveActivity::class.java
            override val multiTariffDesignFiveActivityClass: Class<*>
                get() = MultiTariffDesignFiveActivity::class.java

            /**
             * Unlike the entries above, this one is a dialog fragment class, not an activity. It
             * is still typed as Class<*>.
             */
            override val useEmailPopupDialogFragmentClass: Class<*>
                get() = UseEmailPopupDialogFragment::class.java

            /**
             * The cache is read through BrateVanApplication.getInstance() on every access, not
             * from an injected parameter. So the application instance must already exist whenever
             * this getter is read.
             */
            override val simpleCache: SimpleCache
                get() = BrateVanApplication.getInstance().simpleCache

        }
    }

}
