/*
 * Declares two Dagger bindings for the trial tariff popup feature. One builds the feature's
 * dependencies object from a Context and three feature APIs. The other republishes that binding as
 * a BaseDependencies map entry keyed by the TrialTariffPopupFeatureDependencies class.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.feature.inapp_billing.api.InAppBillingFeatureApi
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class TrialTariffPopupModule {

    /**
     * There is no scope annotation, so each request for this binding builds a new implementation
     * object.
     */
    @Provides
    fun provideTrialTariffPopupFeatureDependencies(
        context: Context,
        myProfileFeatureApi: MyProfileFeatureApi,
        inAppBillingFeatureApi: InAppBillingFeatureApi,
        popupsFeatureApi: PopupsFeatureApi
    ): TrialTariffPopupFeatureDependencies = TrialTariffPopupFeatureDependenciesImpl(
        context, myProfileFeatureApi, inAppBillingFeatureApi, popupsFeatureApi
    )

    /**
     * The method returns its argument unchanged, so the map value is the object the binding above
     * supplies.
     */
    @Provides
    @IntoMap
    @ClassKey(TrialTariffPopupFeatureDependencies::class)
    fun provideMapTrialTariffPopupFeatureDependencies(
        dependencies: TrialTariffPopupFeatureDependencies
    ): BaseDependencies = dependencies
}
