/*
 * Wires the quarantine popup feature into the app graph. The dependencies object adapts the global
 * router and the phone number feature's confirm repository. That object is handed to the feature's
 * component holder and is also added to the BaseDependencies map under its own class key. None of
 * the providers is scoped, so each request runs them again.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.quarantine.api.QuarantineFeatureApi
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureComponentHolder
import belrevia.feature.quarantine.impl.di.QuarantinePopupFeatureDependencies
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class QuarantineModule {

    @Provides
    fun provideQuarantineFeatureApi(
        dependencies: QuarantinePopupFeatureDependencies
    ): QuarantineFeatureApi {
        // Initialize is called with the dependencies before get, and both calls run again on each
        // request because this method is unscoped.
        QuarantinePopupFeatureComponentHolder.initialize(dependencies)
        return QuarantinePopupFeatureComponentHolder.get()
    }

    @Provides
    @IntoMap
    @ClassKey(QuarantinePopupFeatureDependencies::class)
    fun provideQuarantineBaseDependencies(
        quarantinePopupFeatureDependencies: QuarantinePopupFeatureDependencies
    ): BaseDependencies {
        return quarantinePopupFeatureDependencies
    }

    @Provides
    fun provideQuarantinePopupFeatureDependencies(
        context: Context,
        globalRouter: Router,
        phoneNumberFeatureApi: PhoneNumberFeatureApi
    ): QuarantinePopupFeatureDependencies {
        return object : QuarantinePopupFeatureDependencies {
            override val router: Router
                get() = globalRouter

            /**
             * Read through the phone number feature API on each access rather than captured once.
             */
            override val phoneNumberConfirmRepository: PhoneNumberConfirmRepository
                get() = phoneNumberFeatureApi.phoneNumberConfirmRepository

        }
    }
}
