/*
 * Keeps a single ConfirmEmailFeatureComponent for the process. initialize must run before get or
 * requireComponent, and clear drops the instance so the next initialize builds a new one.
 */
package belrevia.feature.email_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.email_confirm_popup.api.ConfirmEmailFeatureApi

@StabilityInferred(parameters = 8)
object ConfirmEmailFeatureComponentHolder : ComponentHolder<ConfirmEmailFeatureApi, ConfirmEmailFeatureDependencies> {

    /**
     * Volatile, so the unlocked null check in initialize sees a component that another thread has
     * fully assigned.
     */
    @Volatile
    private var component: ConfirmEmailFeatureComponent? = null

    override fun get(): ConfirmEmailFeatureApi = requireComponent()

    /**
     * Throws NullPointerException before initialize runs or after clear.
     */
    fun requireComponent(): ConfirmEmailFeatureComponent = component!!

    override fun initialize(dependencies: ConfirmEmailFeatureDependencies) {
        // Double-checked locking, so concurrent callers create only one component. Dependencies
        // passed once a component exists are ignored.
        if (component == null) {
            synchronized(ConfirmEmailFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = ConfirmEmailFeatureComponent.create(dependencies)
                }
            }
        }
    }

    fun getOrCreate(dependencies: ConfirmEmailFeatureDependencies): ConfirmEmailFeatureComponent {
        initialize(dependencies)
        return requireComponent()
    }

    override fun clear() {
        component = null
    }

}
