/*
 * Keeps one built feature component per scope, and withDependencies must run first. It stores the
 * dependencies and then asks the base class for the instance, and createInstance reads them with
 * !!. Building while none are stored, for example after destroy has cleared them, therefore throws
 * NullPointerException. The feature is handed back as the component's one Disposable.
 */
package belrevia.feature.app_settings.impl.domain.about_subscription.di

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object AboutSubscriptionFeatureScopedComponent :
    ScopedComponent<AboutSubscriptionFeatureComponent>() {

    private var dependencies: AboutSubscriptionFeatureDependencies? = null

    override fun createInstance(): AboutSubscriptionFeatureComponent {
        return DaggerAboutSubscriptionFeatureComponent.builder()
            .dependencies(dependencies!!)
            .build()
    }

    override fun createDisposables(component: AboutSubscriptionFeatureComponent): Array<Disposable> {
        return arrayOf(component.feature)
    }

    override fun destroy() {
        dependencies = null
        super.destroy()
    }

    fun withDependencies(aboutSubscriptionFeatureDependencies: AboutSubscriptionFeatureDependencies): AboutSubscriptionFeatureComponent {
        dependencies = aboutSubscriptionFeatureDependencies
        return getInstance()
    }

}
