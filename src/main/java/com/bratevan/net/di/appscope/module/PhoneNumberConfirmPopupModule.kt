/*
 * Wires the phone-number-confirm popup feature into the app-level Dagger graph.
 * providePopupsFeatureDependencies builds the dependencies object from the phone number API, the
 * popups API and the global Router. Dagger passes that object to provideThisFeatureApi, which
 * initialises the feature's component holder and returns its API. The same type is also exposed as
 * a BaseDependencies map entry.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.phone_number_confirm_popup.api.PhoneNumberConfirmPopupFeatureApi
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureComponentHolder
import belrevia.feature.phone_number_confirm_popup.impl.di.PhoneNumberConfirmPopupFeatureDependencies
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupsRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class PhoneNumberConfirmPopupModule {
    /**
     * Dagger puts this into a Map<Class<*>, BaseDependencies> under the
     * PhoneNumberConfirmPopupFeatureDependencies key; the body is only an upcast of the object
     * built below.
     */
    @Provides
    @IntoMap
    @ClassKey(PhoneNumberConfirmPopupFeatureDependencies::class)
    fun baseDependencies(
        phoneNumberConfirmPopupFeatureDependencies: PhoneNumberConfirmPopupFeatureDependencies
    ):BaseDependencies{
        return phoneNumberConfirmPopupFeatureDependencies
    }


    @Provides
    fun provideThisFeatureApi(
        dependencies: PhoneNumberConfirmPopupFeatureDependencies
    ): PhoneNumberConfirmPopupFeatureApi {
        // init must run before getApi, so the holder already has its dependencies when the API is
        // read.
        PhoneNumberConfirmPopupFeatureComponentHolder.init(dependencies)
        return PhoneNumberConfirmPopupFeatureComponentHolder.getApi()
    }

    @Provides
    fun providePopupsFeatureDependencies(
        context: Context,
        phoneNumberFeatureApi: PhoneNumberFeatureApi,
        popupsFeatureApi: PopupsFeatureApi,
        globalRouter: Router
    ): PhoneNumberConfirmPopupFeatureDependencies {
        // Each getter forwards on every read instead of caching, so each access asks
        // phoneNumberFeatureApi or popupsFeatureApi again.
        return object : PhoneNumberConfirmPopupFeatureDependencies {
            override val phoneNumberConfirmRepository: PhoneNumberConfirmRepository
                get() = phoneNumberFeatureApi.phoneNumberConfirmRepository
            override val popupsRepository: PopupsRepository
                get()=popupsFeatureApi.getPopupsRepository()
            override val router: Router
                get()=globalRouter

        }

    }
}
