/*
 * State-change messages toggling loading and extra-item visibility, or replacing the selected
 * items together with a list of string pairs.
 */
package belrevia.feature.my_profile_api.domain.international.speak_languages

sealed class Msg {
    data object LoadingStart : Msg()
    data object LoadingEnd : Msg()
    data object ShowMoreItems : Msg()
    data object HideMoreItems : Msg()
    data class UpdateSelectedItems(
        val items: List<String>,
        val shortLanguagesList: List<Pair<String, String>>
    ) : Msg()
}
