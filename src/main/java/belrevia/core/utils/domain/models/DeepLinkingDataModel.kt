package belrevia.core.utils.domain.models

/**
 * A link that opened the app: the screen it leads to, the member it is for and the values it
 * carries (search criteria, a confirmation token).
 */
class DeepLinkingDataModel(
    val type: Type? = null,
    val memberId: Int? = null,
    val secureAuthHash: String = "",
    val key: String = "",
    val token: String = "",
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val regionId: Int? = null,
    val withPhoto: Boolean? = null
) {
    sealed class Type {
        data object CommonLikes : Type()
        data object EmailConfirm : Type()
        data object Gifts : Type()
        data object Guests : Type()
        data object Likes : Type()
        data object Messages : Type()
        data object Profile : Type()
        data object ProfileSearchCriteria : Type()
        data object Search : Type()
        data object Settings : Type()
    }
}
