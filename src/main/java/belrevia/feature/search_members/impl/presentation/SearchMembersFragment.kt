/*
 * Hosts the member search screen in Compose, drawing it from modelState and turning every user
 * action and location status into an event pushed into eventFlow. Both fields live on the fragment
 * rather than the view, so each ComposeView built in onCreateView reads and writes the same pair.
 * onCreate may clear the search store component, then injects the binder. onDestroy may clear the
 * store component again, as its own comment explains.
 */
package belrevia.feature.search_members.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.feature.location.impl.presentation.RequestLocation
import belrevia.feature.location.impl.presentation.RequestLocationStatus
import belrevia.feature.location.impl.presentation.RequestLocationWithAppSettings
import belrevia.feature.search_members.impl.di.SearchMembersStoreComponent
import belrevia.feature.search_members.impl.presentation.di.SearchMembersUIInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class SearchMembersFragment : BaseFragment() {

    @Inject
    lateinit var binder: SearchMembersBinder

    /**
     * Public and writable from outside the fragment. Reading its value inside setContent
     * subscribes the composition, so assigning a new Model redraws the screen and can start or
     * stop the location request. Until the first assignment the screen shows a default Model.
     */
    val modelState: MutableState<SearchMembersView.Model> =
        mutableStateOf(SearchMembersView.Model())
    /**
     * With no replay and one extra buffer slot, tryEmit from a click handler never suspends. While
     * no collector is subscribed, emitted events are dropped. With a collector whose slot is still
     * full, tryEmit returns false and the event is lost, since every call here ignores that
     * result.
     */
    val eventFlow: MutableSharedFlow<SearchMembersView.Event> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A search screen made new (not remade after a configuration change) starts from a store
        // of its own: the one before may hold another member's search.
        if (savedInstanceState == null) SearchMembersStoreComponent.clear()
        // Runs after the possible clear above, so injection happens only once any stale store
        // component has been dropped.
        SearchMembersUIInjector.getComponent(this)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each call, but state and events stay in the fragment's
        // fields. A view rebuilt after a back-stack return therefore shows the latest Model.
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    ProvideWindowInsets {
                        // Each callback only emits an event and changes nothing itself. Any effect
                        // on the screen comes back through a new value in modelState.
                        SearchMembersScreen(
                            state = modelState.value,
                            onClickFilterButton = { eventFlow.tryEmit(SearchMembersView.Event.ClickFilterButton) },
                            onSelectLocationFilter = {
                                eventFlow.tryEmit(
                                    SearchMembersView.Event.SelectLocationFilter(
                                        it
                                    )
                                )
                            },
                            onClickEnableLocationButton = {
                                eventFlow.tryEmit(SearchMembersView.Event.ClickEnableLocationButton)
                            },
                            onSelectActiveFilter = {
                                eventFlow.tryEmit(
                                    SearchMembersView.Event.SelectActiveFilter(
                                        it
                                    )
                                )
                            },
                            onClickChip = {
                                eventFlow.tryEmit(SearchMembersView.Event.ClickFilterButton)
                            },
                            onRefresh = {
                                eventFlow.tryEmit(
                                    SearchMembersView.Event.Refresh
                                )
                            },
                            onStartPaginate = {
                                eventFlow.tryEmit(
                                    SearchMembersView.Event.Next
                                )
                            },
                            onClickItem = { eventFlow.tryEmit(SearchMembersView.Event.ClickMember(it)) }
                        )
                    }
                }
                // The request composable stays in the composition only while the Model asks for
                // it. Switching requestLocationType to any other value, matched by else, removes
                // it. Switching between the two types swaps one request for the other.
                when (modelState.value.requestLocationType) {
                    SearchMembersView.Model.RequestLocationType.WithSettings ->
                        RequestLocationWithAppSettings {
                            // Each location status maps one-to-one to an event. For example, a
                            // Success carrying latitude 52.1 and longitude 4.3 becomes
                            // OnGetLocation(52.1, 4.3), with latitude first.
                            when (it) {
                                is RequestLocationStatus.Failure ->
                                    eventFlow.tryEmit(SearchMembersView.Event.OnFailureLocation(it.message))
                                RequestLocationStatus.GpsDisabled ->
                                    eventFlow.tryEmit(SearchMembersView.Event.OnGpsDisabled)
                                RequestLocationStatus.Loading ->
                                    eventFlow.tryEmit(SearchMembersView.Event.OnWaitingLocation)
                                is RequestLocationStatus.Success ->
                                    eventFlow.tryEmit(
                                        SearchMembersView.Event.OnGetLocation(
                                            it.latitude,
                                            it.longitude
                                        )
                                    )
                            }
                        }
                    // Same status-to-event mapping as the WithSettings branch, but through
                    // RequestLocation, without the app-settings route.
                    SearchMembersView.Model.RequestLocationType.WithoutSettings ->
                        RequestLocation {
                            when (it) {
                                is RequestLocationStatus.Failure -> eventFlow.tryEmit(
                                    SearchMembersView.Event.OnFailureLocation(
                                        it.message
                                    )
                                )
                                RequestLocationStatus.GpsDisabled -> eventFlow.tryEmit(
                                    SearchMembersView.Event.OnGpsDisabled
                                )
                                RequestLocationStatus.Loading -> eventFlow.tryEmit(
                                    SearchMembersView.Event.OnWaitingLocation
                                )
                                is RequestLocationStatus.Success -> eventFlow.tryEmit(
                                    SearchMembersView.Event.OnGetLocation(
                                        it.latitude, it.longitude
                                    )
                                )
                            }
                        }
                    else -> {}
                }
            }
        }
    }

    /**
     * The clear happens before super.onDestroy, while the fragment has not yet finished its own
     * destroy handling.
     */
    override fun onDestroy() {
        // The store component is cleared only when isSafeForUi holds; on any other destroy it is
        // left in place. A newer search screen's store is left to that screen.
        if (isSafeForUi()) {
            SearchMembersStoreComponent.clear(this)
        }
        super.onDestroy()
    }
}
