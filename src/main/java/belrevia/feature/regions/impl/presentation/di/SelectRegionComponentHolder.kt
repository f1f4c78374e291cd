/*
 * Keeps one lazily created SelectRegionComponent. initialize builds it once under double-checked
 * locking, getApi and getComponent read it, and release disposes its store and clears it so a
 * later initialize rebuilds it.
 */
package belrevia.feature.regions.impl.presentation.di

import belrevia.feature.regions.api.SelectRegionFeatureApi

object SelectRegionComponentHolder {
    @Volatile
    private var component: SelectRegionComponent? = null

    /**
     * Throws NullPointerException before initialize or after release.
     */
    fun getComponent() = component!!

    fun getApi(): SelectRegionFeatureApi = getComponent()

    fun release() {
        component?.selectRegionStore?.dispose()
        component = null
    }

    fun initialize(dependencies: SelectRegionDependencies): SelectRegionComponentHolder {
        if (component == null) {
            synchronized(SelectRegionComponentHolder::class.java) {
                // Rechecked inside the lock so concurrent callers create only one component.
                if (component == null) {
                    component = SelectRegionComponent.create(dependencies)
                }
            }
        }

        return this
    }
}
