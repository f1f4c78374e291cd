package belrevia.core.app_preferences.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.core.app_preferences.api.CoreAppPreferencesApi

/**
 * Process-wide holder. init must run before get, which throws IllegalStateException until the
 * component exists.
 */
object AppPreferencesComponentHolder : ComponentHolder<CoreAppPreferencesApi, AppPreferencesDependencies> {

    @Volatile
    private var component: AppPreferencesComponent? = null

    override fun get(): CoreAppPreferencesApi = component
        ?: throw IllegalStateException("AppPreferencesComponent was not initialized!")

    override fun init(dependencies: AppPreferencesDependencies) {
        // Only the first init builds the component; later calls keep it.
        if (component == null) {
            synchronized(AppPreferencesComponentHolder::class.java) {
                if (component == null) {
                    component = AppPreferencesComponent.create(dependencies)
                }
            }
        }
    }
}
