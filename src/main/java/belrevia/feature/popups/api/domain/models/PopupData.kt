package belrevia.feature.popups.api.domain.models

/**
 * One fetched popup and the wait before the next fetch, in milliseconds (null: the default).
 */
class PopupData(
    val popupItem: PopupItem?,
    val timer: Long?
)
