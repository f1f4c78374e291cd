/*
 * Maps a social network to a short string key, with separate results for unmapped and null input.
 */
package belrevia.core.profile.api.domain.models

/**
 * Only six networks have keys. A null receiver returns null, and any of the other eight, such as
 * Apple, returns an empty string.
 */
fun SocialNetworks?.toKey() = when {
    this == SocialNetworks.Facebook -> "fb"
    this == SocialNetworks.Google -> "google"
    this == SocialNetworks.Telegram -> "telegram"
    this == SocialNetworks.Odnoklassniki -> "ok"
    this == SocialNetworks.Tiktok -> "tiktok"
    this == SocialNetworks.Vkontakte -> "vk"
    this == null -> null
    else -> ""
}
