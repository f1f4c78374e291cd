/*
 * Internal messages for international name data: loaded name, country and validity flag, a load
 * error, an edited name with its validity, and loading start or end.
 */
package belrevia.feature.my_profile_api.domain.international.name_international

import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData

internal sealed class Msg {
    data class GetInternationalDataSuccess(
        val name: String,
        val country: NameInternationalData.NameInternationalCountry,
        val nameIsCorrect: Boolean
    ) : Msg()
    /**
     * The message is nullable, like the one in State.InitStatus.Error.
     */
    data class GetInternationalError(val message: String?) : Msg()
    data class OnChangeNameText(val name: String, val isCorrect: Boolean) : Msg()
    object LoadingStart : Msg()
    object LoadingEnd : Msg()
}
