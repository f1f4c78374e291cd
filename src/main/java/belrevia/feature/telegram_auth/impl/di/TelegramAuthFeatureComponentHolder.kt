package belrevia.feature.telegram_auth.impl.di

import com.bratevan.module_injector.ComponentHolder

import belrevia.feature.telegram_auth.api.TelegramAuthFeatureApi

/**
 * Keeps the component while the sign-in screen is open; the screen destroys it when it finishes.
 */
object TelegramAuthFeatureComponentHolder :
    ComponentHolder<TelegramAuthFeatureApi, TelegramAuthFeatureDependencies> {

    @Volatile
    var component: TelegramAuthFeatureComponent? = null
        private set

    /**
     * Only the first call's dependencies are used until destroy.
     */
    override fun init(dependencies: TelegramAuthFeatureDependencies) {
        if (component == null) {
            synchronized(TelegramAuthFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = TelegramAuthFeatureComponent.create(dependencies)
                }
            }
        }
    }

    fun setDependencies(dependencies: TelegramAuthFeatureDependencies) = init(dependencies)

    /**
     * Throws NullPointerException until init has run.
     */
    override fun getApi(): TelegramAuthFeatureApi = component!!

    fun destroy() {
        component = null
    }

    override fun reset() = destroy()
}
