package belrevia.widget.new_members.api.domain

import belrevia.widget.new_members.api.domain.models.NewMembersWidgetStatus

/**
 * The state the new members widgets keep in their data store.
 */
typealias MembersWidgetState = NewMembersWidgetStatus
