/*
 * Closed set of fourteen social network identifiers, each a singleton, so == comparison and
 * exhaustive when work without creating instances.
 */
package belrevia.core.profile.api.domain.models

sealed class SocialNetworks {
    /**
     * Declaring them as data objects gives each a toString of its plain name, for example
     * Telegram.
     */
    data object Telegram : SocialNetworks()
    data object Vkontakte : SocialNetworks()
    data object Facebook : SocialNetworks()
    data object Twitter : SocialNetworks()
    data object Google : SocialNetworks()
    data object Odnoklassniki : SocialNetworks()
    data object Yandex : SocialNetworks()
    data object Instagram : SocialNetworks()
    data object Mailru : SocialNetworks()
    data object Linkedin : SocialNetworks()
    data object Tiktok : SocialNetworks()
    data object Apple : SocialNetworks()
    data object Livejournal : SocialNetworks()
    data object Loginza : SocialNetworks()
}
