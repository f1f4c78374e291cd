package belrevia.feature.trial_tariff_popup.api

import com.bratevan.module_injector.BaseAPI

/**
 * The trial tariff popups hand nothing out to other modules: they are opened by class, and their
 * component injects them.
 */
interface TrialTariffPopupFeatureApi : BaseAPI
