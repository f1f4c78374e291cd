package belrevia.feature.email_confirm_popup.api

import com.bratevan.module_injector.BaseAPI

/**
 * Exposes no members; the popups are reached through ConfirmEmailGlobalRouting.
 */
interface ConfirmEmailFeatureApi : BaseAPI
