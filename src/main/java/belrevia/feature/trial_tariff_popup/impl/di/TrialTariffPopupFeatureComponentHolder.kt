package belrevia.feature.trial_tariff_popup.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.trial_tariff_popup.api.TrialTariffPopupFeatureApi

/**
 * Keeps the component of the popup being shown; the popup resets it when it finishes, so the
 * next popup gets a fresh feature.
 */
object TrialTariffPopupFeatureComponentHolder :
    ComponentHolder<TrialTariffPopupFeatureApi, TrialTariffPopupFeatureDependencies> {

    @Volatile
    private var instance: TrialTariffPopupFeatureComponent? = null

    /**
     * Only the first call after a reset builds a component; later calls keep it.
     */
    override fun init(dependencies: TrialTariffPopupFeatureDependencies) {
        if (instance == null) {
            synchronized(TrialTariffPopupFeatureComponentHolder::class.java) {
                if (instance == null) {
                    instance = TrialTariffPopupFeatureComponent.create(dependencies)
                }
            }
        }
    }

    fun setDependencies(dependencies: TrialTariffPopupFeatureDependencies) = init(dependencies)

    /**
     * Throws until init has run, and again after reset.
     */
    fun getComponent(): TrialTariffPopupFeatureComponent = instance!!

    fun component(): TrialTariffPopupFeatureComponent = getComponent()

    @get:JvmName("componentProperty")
    val component: TrialTariffPopupFeatureComponent
        get() = getComponent()

    override fun get(): TrialTariffPopupFeatureComponent = getComponent()

    override fun reset() {
        instance = null
    }
}
