package belrevia.feature.app_settings.impl.domain.about_subscription

/**
 * The about-subscription feature publishes no news, so this type has no cases.
 */
sealed class News
