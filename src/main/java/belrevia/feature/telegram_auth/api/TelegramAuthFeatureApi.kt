package belrevia.feature.telegram_auth.api

import com.bratevan.module_injector.BaseAPI

/**
 * Entry point of the Telegram sign-in feature; the sign-in screen itself is TelegramAuthActivity.
 */
interface TelegramAuthFeatureApi : BaseAPI
