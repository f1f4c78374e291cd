/*
 * Holds one lazily built country codes component. init must run before featureApi or
 * requireComponent, because both throw while the component is unset, and clear lets the next init
 * build a fresh one.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.di

import belrevia.feature.phone_number.api.CountryCodesFeatureApi

object CountryCodesComponentHolder {

    @Volatile
    private var component: CountryCodesComponent? = null

    fun clear() {
        component = null
    }

    val featureApi: CountryCodesFeatureApi
        get() = requireComponent()

    fun requireComponent(): CountryCodesComponent = component!!

    fun init(dependencies: CountryCodesDependencies) {
        // Double-checked locking: the outer check skips the lock once the component is built, and
        // the inner check stops racing callers from building twice. Later calls ignore their
        // dependencies.
        if (component == null) {
            synchronized(CountryCodesComponentHolder::class.java) {
                if (component == null) {
                    component = CountryCodesComponent.create(dependencies)
                }
            }
        }
    }
}
