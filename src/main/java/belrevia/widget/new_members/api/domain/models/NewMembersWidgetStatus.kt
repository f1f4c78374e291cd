/*
 * Models the widget's possible states, either loaded items, loading, no result or a service error
 * with a message, or a need to authenticate.
 */
package belrevia.widget.new_members.api.domain.models

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when over these five states can be exhaustive without an else
 * branch.
 */
@Serializable
sealed class NewMembersWidgetStatus {
    @Serializable
    data class Success(val items: List<NewMembersWidgetItem>) : NewMembersWidgetStatus()

    @Serializable
    data object Loading : NewMembersWidgetStatus()

    @Serializable
    data class NotResult(val message: String) : NewMembersWidgetStatus()

    @Serializable
    data class ServiceError(val message: String) : NewMembersWidgetStatus()

    @Serializable
    data object NeedAuth : NewMembersWidgetStatus()
}
