/*
 * Holds one lazily created PhoneNumberFeatureComponent and serves it as PhoneNumberFeatureApi;
 * init must run before get or requireComponent, whose non-null assertion otherwise throws.
 */
package belrevia.feature.phone_number.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.phone_number.api.PhoneNumberFeatureApi

@StabilityInferred(parameters = 0)
public object PhoneNumberFeatureComponentHolder : ComponentHolder<
        PhoneNumberFeatureApi,
        PhoneNumberFeatureDependencies
        > {

    @Volatile
    private var component: PhoneNumberFeatureComponent? = null

    public fun requireComponent(): PhoneNumberFeatureComponent {
        return component!!
    }

    override fun init(dependencies: PhoneNumberFeatureDependencies) {
        // The volatile field lets this outer check skip the lock once a component exists, the
        // inner check stops two racing callers from building two components, and later init calls
        // ignore their dependencies.
        if (component == null) {
            synchronized(PhoneNumberFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = PhoneNumberFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun get(): PhoneNumberFeatureApi {
        return requireComponent()
    }

}
