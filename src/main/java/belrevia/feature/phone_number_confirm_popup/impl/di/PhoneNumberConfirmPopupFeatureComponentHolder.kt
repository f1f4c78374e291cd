/*
 * Keeps at most one feature component in a volatile field, creating it lazily under a class-level
 * lock with double-checked locking. Either init or provide must run before getComponent or getApi,
 * and release clears the field so the next provide builds a fresh component.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.phone_number_confirm_popup.api.PhoneNumberConfirmPopupFeatureApi

@StabilityInferred(parameters = 0)
object PhoneNumberConfirmPopupFeatureComponentHolder : ComponentHolder<PhoneNumberConfirmPopupFeatureApi,
    PhoneNumberConfirmPopupFeatureDependencies> {

    @Volatile
    private var component: PhoneNumberConfirmPopupFeatureComponent? = null

    /**
     * Throws NullPointerException when called before init or provide, or after release.
     */
    fun getComponent(): PhoneNumberConfirmPopupFeatureComponent {
        return component!!
    }

    override fun getApi(): PhoneNumberConfirmPopupFeatureApi {
        return getComponent()
    }

    override fun init(dependencies: PhoneNumberConfirmPopupFeatureDependencies) {
        if (component == null) {
            synchronized(PhoneNumberConfirmPopupFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = PhoneNumberConfirmPopupFeatureComponent.create(dependencies)
                }
            }
        }
    }

    /**
     * The dependencies are used only when no component exists yet, so a later call with other
     * dependencies still returns the first component. The local copy keeps the volatile field from
     * being read again between the check and the return.
     */
    fun provide(dependencies: PhoneNumberConfirmPopupFeatureDependencies): PhoneNumberConfirmPopupFeatureComponent {
        var current = component
        if (current == null) {
            synchronized(PhoneNumberConfirmPopupFeatureComponentHolder::class.java) {
                current = component
                if (current == null) {
                    current = PhoneNumberConfirmPopupFeatureComponent.create(dependencies)
                    component = current
                }
            }
        }
        return current!!
    }

    override fun release() {
        component = null
    }
}
