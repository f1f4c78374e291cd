/*
 * Builds the feature component from dependencies that createComponent stores just before calling
 * getInstance().
 */
package belrevia.feature.app_settings.impl.domain.about_member.di

import belrevia.core.utils.di.general.ScopedComponent

import io.reactivex.disposables.Disposable

object AboutMemberFeatureScopedComponent :
    ScopedComponent<AboutMemberFeatureComponent>() {

    private var dependencies: AboutMemberFeatureDependencies? = null

    /**
     * The !! throws NullPointerException if this runs before createComponent or after destroy has
     * cleared the field.
     */
    override fun createInstance(): AboutMemberFeatureComponent {
        return DaggerAboutMemberFeatureComponent
            .builder()
            .setDependencies(dependencies!!)
            .build()
    }

    override fun createDisposables(component: AboutMemberFeatureComponent): Array<Disposable> {
        // Passes the feature to the base class as a Disposable tied to this component.
        return arrayOf(
            component.feature,
        )
    }

    override fun destroy() {
        dependencies = null
        super.destroy()
    }

    fun createComponent(
        dependencies: AboutMemberFeatureDependencies
    ): AboutMemberFeatureComponent {
        this.dependencies = dependencies
        return getInstance()
    }
}
