/*
 * Connects the subscription fragment and its store in both directions. Fragment events become
 * store intents, each store state becomes a UI model written into the fragment, and each store
 * label becomes a router call or a snackbar message. All bindings are declared once in the
 * constructor and run on the main dispatcher.
 */
package belrevia.feature.get_abonement.impl.presentation

import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.get_abonement.R
import belrevia.feature.get_abonement.api.domain.GetAbonementStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Binds the fragment's events to the store and the store's states and labels back to the
 * fragment, between start and stop.
 */
class GetAbonementBinder(
    private val fragment: GetAbonementFragment,
    private val store: GetAbonementStore,
    private val router: GetAbonementRouter,
    lifecycle: Lifecycle,
    dispatchersProvider: DispatchersProvider,
) {
    /**
     * Created once per binder from the fragment's resources and reused for every state the store
     * emits.
     */
    private val stateToModel = StateToModel(fragment.resources)

    init {
        // START_STOP connects the bindings at each start and disconnects them at the following
        // stop.
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            // Events for which eventToIntent returns null are dropped and never reach the store.
            fragment.eventFlow.mapNotNull(eventToIntent) bindTo store
            // Each new state replaces the whole model value that the fragment observes.
            store.states.map { stateToModel(it) } bindTo { fragment.modelState.value = it }
            store.labels bindTo { label ->
                when (label) {
                    // Back and open-link labels go to the router. Both message labels end in the
                    // fragment's snackbar flow, and the purchase success message uses a fixed
                    // string resource.
                    GetAbonementStore.Label.NavigationBack -> router.exit()
                    is GetAbonementStore.Label.OpenLink -> router.openLink(label.url)
                    is GetAbonementStore.Label.PopupMessage -> fragment.snackbarFlow.tryEmit(label.message)
                    GetAbonementStore.Label.BuySuccessMessage ->
                        fragment.snackbarFlow.tryEmit(fragment.getString(R.string.get_abonement_buy_success))
                }
            }
        }
    }
}
