/*
 * Keeps at most one QuarantinePopupFeatureComponent until clear is called. init and getOrCreate
 * both create it lazily under a lock on the holder class, while get only reads it, so one of those
 * two must have run first.
 */
package belrevia.feature.quarantine.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.quarantine.api.QuarantineFeatureApi

object QuarantinePopupFeatureComponentHolder :
    ComponentHolder<QuarantineFeatureApi, QuarantinePopupFeatureDependencies> {
    /**
     * Volatile, so a component published inside the lock is seen by threads that read it on the
     * unlocked path.
     */
    @Volatile
    private var component: QuarantinePopupFeatureComponent? = null
    override fun get(): QuarantineFeatureApi {
        return requireComponent
    }

    /**
     * Throws a NullPointerException if neither init nor getOrCreate has run, or after clear.
     */
    val requireComponent get() = component!!

    override fun init(dependencies: QuarantinePopupFeatureDependencies) {
        if (component == null) {
            synchronized(QuarantinePopupFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = QuarantinePopupFeatureComponent.create(dependencies)
                }
            }
        }
    }

    /**
     * The dependencies are used only when no component exists, so a later call with different
     * dependencies still returns the first component.
     */
    fun getOrCreate(dependencies: QuarantinePopupFeatureDependencies): QuarantinePopupFeatureComponent {
        var current = component
        if (current == null) {
            synchronized(QuarantinePopupFeatureComponentHolder::class.java) {
                current = component
                if (current == null) {
                    current = QuarantinePopupFeatureComponent.create(dependencies)
                    component = current
                }
            }
        }

        return current!!
    }

    /**
     * The next init or getOrCreate builds a new component from the dependencies it is then given.
     */
    override fun clear() {
        component = null
    }
}
