/*
 * Keeps one lazily created app-locale component and serves it as the feature API. init must run
 * before getApi or getComponent, which otherwise throw NullPointerException; later init calls keep
 * the first component and ignore the dependencies they pass.
 */
package belrevia.feature.change_app_locale.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.change_app_locale.api.AppLocaleFeatureApi

object AppLocaleFeatureComponentHolder : ComponentHolder<AppLocaleFeatureApi, AppLocaleFeatureDependencies> {
    @Volatile
    private var component: AppLocaleFeatureComponent? = null

    override fun init(dependencies: AppLocaleFeatureDependencies) {
        if (component == null) {
            synchronized(AppLocaleFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = AppLocaleFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun getApi(): AppLocaleFeatureApi {
        return getComponent()
    }

    fun getComponent(): AppLocaleFeatureComponent {
        return component!!
    }
}
