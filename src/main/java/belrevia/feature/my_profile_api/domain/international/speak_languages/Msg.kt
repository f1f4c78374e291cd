package belrevia.feature.my_profile_api.domain.international.speak_languages

sealed class Msg {
    data object LoadingStart : Msg()
    data object LoadingEnd : Msg()
    data object ShowMoreItems : Msg()
    data object HideMoreItems : Msg()
    /**
     * Element types are unchecked, so readers get Any? and must cast.
     */
    data class UpdateSelectedItems(
        val items: List<*>,
        val shortLanguagesList: List<*>
    ) : Msg()
}
