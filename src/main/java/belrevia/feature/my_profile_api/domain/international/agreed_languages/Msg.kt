/*
 * Internal messages that replace the selected item list or mark the start or end of loading.
 */
package belrevia.feature.my_profile_api.domain.international.agreed_languages

internal sealed class Msg {
    data class UpdateSelectedItems(val items: List<String>): Msg()
    object LoadingEnd: Msg()
    object LoadingStart: Msg()
}
