package belrevia.core.profile.api.domain.models

/**
 * The server key of a social network (fb, google, telegram, ok, tiktok, vk), as [toKey] gives it.
 */
fun SocialNetworks?.socialNetworkToKey(): String? = toKey()

@JvmName("socialNetworkToKeyOf")
fun socialNetworkToKey(socialNetwork: SocialNetworks?): String? = socialNetwork.toKey()
