package belrevia.feature.change_app_locale.api

import com.bratevan.module_injector.BaseAPI

/**
 * Entry point of the locale feature; the host hands it to the widgets that follow the app locale.
 */
interface AppLocaleFeatureApi : BaseAPI
