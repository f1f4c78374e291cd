/*
 * Wires the email-confirmation feature into the app's Dagger graph.
 * provideConfirmEmailFeatureDependencies builds the dependencies object from other feature APIs,
 * the Cicerone router and the network API. provideConfirmEmailFeatureApi hands that object to
 * ConfirmEmailFeatureComponentHolder and returns its API. The same object is also published into
 * the BaseDependencies map under its interface class.
 */
package com.bratevan.net.di.appscope.module

import com.github.terrakok.cicerone.Router
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.presentation.main.Screens
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.email_verify.EmailVerifyApiService
import belrevia.feature.app_events.api.AppEventsFeatureApi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.AppSettingsFeatureApi
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.email_confirm_popup.api.ConfirmEmailFeatureApi
import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponentHolder
import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureDependencies
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.PopupsFeatureApi
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class ConfirmEmailModule {

    @Provides
    fun provideConfirmEmailFeatureApi(
        dependencies: ConfirmEmailFeatureDependencies
    ): ConfirmEmailFeatureApi {
        // getApi takes no arguments, so getOrCreate has to run first; it is the only call here
        // through which the dependencies reach the holder.
        ConfirmEmailFeatureComponentHolder.getOrCreate(dependencies = dependencies)
        return ConfirmEmailFeatureComponentHolder.getApi()
    }

    @Provides
    fun provideConfirmEmailFeatureDependencies(
        myProfileFeatureApi: MyProfileFeatureApi,
        popupsFeatureApi: PopupsFeatureApi,
        appEventsFeatureApi: AppEventsFeatureApi,
        appSettingsFeatureApi: AppSettingsFeatureApi,
        router: Router,
        coreNetworkApi: CoreNetworkApi
    ): ConfirmEmailFeatureDependencies {
        // Every property is a getter, so each read goes back to the source feature API instead of
        // caching a value taken when this object was built.
        return object : ConfirmEmailFeatureDependencies {
            override val globalNewsDataSource: GlobalNewsDataSource
                get() = appEventsFeatureApi.globalNewsDataSource
            override val myProfileDataSource: MyProfileDataSource
                get() = myProfileFeatureApi.myProfileDataSource
            override val confirmEmailGlobalRouting: ConfirmEmailGlobalRouting
                get() = object : ConfirmEmailGlobalRouting {

                    override fun openConfirmEmailScreen() {
                        router.navigateTo(Screens.confirmEmailScreen())
                    }

                    override fun close() {
                        router.exit()
                    }
                }
            override val popupDataStore: PopupDataStore get() = popupsFeatureApi.getPopupDataStore()
            override val popupsRepository: PopupsRepository get() = popupsFeatureApi.getPopupsRepository()
            override val appSettingsDataSource: AppSettingsDataSource
                get() = appSettingsFeatureApi.appSettingsDataSource
            override val emailVerifyApiService: EmailVerifyApiService
                get() = coreNetworkApi.altRetrofit
                    .create(EmailVerifyApiService::class.java)
        }
    }

    /**
     * IntoMap with ClassKey adds this object to a Map<Class<*>, BaseDependencies> multibinding
     * keyed by ConfirmEmailFeatureDependencies::class. Code that holds only the map can then look
     * it up by that interface.
     */
    @Provides
    @IntoMap
    @ClassKey(ConfirmEmailFeatureDependencies::class)
    fun provideConfirmEmailBaseDependencies(
        dependencies: ConfirmEmailFeatureDependencies
    ): BaseDependencies {
        return dependencies
    }

}
