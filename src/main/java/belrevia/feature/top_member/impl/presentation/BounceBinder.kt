/*
 * Creates a bounce store and connects it to a dialog fragment on the main dispatcher, following
 * the fragment's lifecycle. One-time labels from the store become a dismissal, alert dialog data,
 * router calls or a toast, and they stay bound from create to destroy. User events go into the
 * store, and store states become the fragment's view state, only between start and stop. On
 * destroy the store is disposed if the fragment passes its UI check.
 */
package belrevia.feature.top_member.impl.presentation

import android.widget.Toast
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.presentation.common.AlertDialogUIData
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.R
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceRouter
import belrevia.feature.top_member.api.domain.BounceStore
import belrevia.feature.top_member.api.domain.BounceStoreFactory
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class BounceBinder(
    storeFactory: StoreFactory,
    fragment: BounceDialogFragment,
    dispatchers: DispatchersProvider,
    bounceDataSource: BounceDataSource,
    globalNewsDataSource: GlobalNewsDataSource,
    myProfileDataSource: MyProfileDataSource,
    bounceRouter: BounceRouter
) {

    /**
     * Each binder has one store, which lives until the destroy callback disposes it.
     */
    private val store =
        BounceStoreFactory(
            storeFactory = storeFactory,
            dispatchersProvider = dispatchers,
            bounceDataSource = bounceDataSource,
            globalNewsDataSource = globalNewsDataSource,
            myProfileDataSource = myProfileDataSource
        )
            .create()

    init {
        val lifecycle = fragment.lifecycle.asEssentyLifecycle()
        // Disposal is tied to destroy separately from the binders, which only stop collecting
        // their flows.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onDestroy() {
                if (fragment.isSafeForUi()) {
                    store.dispose()
                }
            }
        })

        // CREATE_DESTROY keeps labels handled while the fragment is stopped, so navigation and
        // errors that arrive then still take effect.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
            store.labels bindTo {
                when (it) {
                    is BounceStore.Label.NavigationBack -> fragment.dismiss()
                    BounceStore.Label.NetworkError -> {
                        fragment.dialogDataFlow.tryEmit(
                            AlertDialogUIData(
                                title = fragment.getString(R.string.error_title),
                                message = fragment.getString(R.string.network_error_message),
                                visible = true
                            )
                        )
                    }
                    is BounceStore.Label.ServiceError -> {
                        // A blank title or message from the service falls back to the generic
                        // strings, so an empty title shows error_title.
                        fragment.dialogDataFlow.tryEmit(
                            AlertDialogUIData(
                                title = it.title.ifEmpty { fragment.getString(R.string.error_title) },
                                message = it.message.ifEmpty { fragment.getString(R.string.service_error_message) },
                                visible = true
                            )
                        )
                    }
                    BounceStore.Label.NavigationBuyCoins -> {
                        bounceRouter.openCoinsSearchUp()
                    }
                    BounceStore.Label.NavigationFreeCoins -> {
                        bounceRouter.openFreeCoins()
                    }
                    BounceStore.Label.Unsubscribed -> {
                        // requireContext needs the fragment to be attached when this label
                        // arrives.
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.unsubscribed_message), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // START_STOP collects events and states only between start and stop, and each start
        // subscribes to states again, so the current model is pushed again.
        bind(lifecycle, BinderLifecycleMode.START_STOP, dispatchers.main) {
            // Events for which eventToIntent returns null are dropped and never reach the store.
            fragment.eventFlow.mapNotNull { eventToIntent(it) } bindTo store
            store.states.map(StateToModel(fragment.resources)) bindTo {
                fragment.viewState.value = it
            }
        }
    }

}
