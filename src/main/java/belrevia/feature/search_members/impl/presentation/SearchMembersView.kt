/*
 * Defines the contract for a members search screen: `Event` values carry user actions and location
 * results into whatever drives the screen, and `Model` is the immutable state it renders. A new
 * `Model()` starts with loading content, no chips, pull-to-refresh disabled, filter indices at 0
 * and no pending location request. `ContentType` selects which body is shown, while
 * `requestLocationType` is held separately.
 */
package belrevia.feature.search_members.impl.presentation

class SearchMembersView {

    sealed class Event {
        data object ClickFilterButton : Event()
        data object ClickChips : Event()
        data object ClickNavigationButton : Event()
        /**
         * Carries the tapped row's UI data itself, not an index or id.
         */
        data class ClickMember(val item: ItemUIData) : Event()
        data object Next : Event()
        data object Refresh : Event()
        /**
         * Delivers resolved coordinates; waiting, failure and disabled GPS arrive as their own
         * separate events.
         */
        data class OnGetLocation(val latitude: Double, val longitude: Double) : Event()
        data object OnWaitingLocation : Event()
        data class OnFailureLocation(val message: String) : Event()
        data object OnGpsDisabled : Event()
        data object ClickEnableLocationButton : Event()
        data class SelectLocationFilter(val index: Int) : Event()
        data class SelectActiveFilter(val index: Int) : Event()
    }

    data class Model(
        val toolbarTitle: String = "",
        val locationFilterIndex: Int = 0,
        val activeFilterIndex: Int = 0,
        val chips: List<String> = listOf(),
        val pullRefreshEnabled: Boolean = false,
        val contentType: ContentType = ContentType.Loading,
        val requestLocationType: RequestLocationType? = null
    ) {
        sealed class ContentType {
            data object Loading : ContentType()
            /**
             * Keeps loaded items together with `endOfList` and a `Status`, so a loading or error
             * state can show while the list is kept.
             */
            data class Members(
                val items: List<ItemUIData>,
                val endOfList: Boolean,
                val status: Status
            ) : ContentType() {
                sealed class Status {
                    data object Error : Status()
                    data object Loading : Status()
                    data object Idle : Status()
                }
            }

            data class NetworkError(val message: String) : ContentType()
            data class ServiceError(val message: String) : ContentType()
            data class NoResult(val message: String) : ContentType()
            data class LocationError(val message: String) : ContentType()
            data object NeedLocation : ContentType()
        }

        sealed class RequestLocationType {
            data object WithSettings : RequestLocationType()
            data object WithoutSettings : RequestLocationType()
        }
    }
}
