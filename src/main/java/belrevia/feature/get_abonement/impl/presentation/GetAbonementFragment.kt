/*
 * Hosts the abonement purchase screen as Compose UI inside a fragment. The screen draws whatever
 * is in modelState, and it turns clicks into GetAbonementView events sent through eventFlow
 * without suspending. Strings pushed into snackbarFlow appear as short snackbars while the screen
 * is composed. Injection runs in onCreate, before the view is built, and the store component is
 * released in onDestroy only when isSafeForUi allows it.
 */
package belrevia.feature.get_abonement.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import belrevia.core.resources.screenBackground
import belrevia.core.resources.toolbarIcon
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.Toolbar
import belrevia.core.utils.presentation.common.getActivityInset
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.feature.get_abonement.R
import belrevia.feature.get_abonement.impl.di.GetAbonementStoreComponent
import belrevia.feature.get_abonement.impl.presentation.di.GetAbonementUIInjector
import com.google.accompanist.insets.ProvideWindowInsets
import kotlinx.coroutines.flow.MutableSharedFlow

class GetAbonementFragment : BaseFragment() {

    /**
     * Nothing in this class assigns it; being lateinit, reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binder: GetAbonementBinder
    /**
     * Kept in the arguments by newInstance, so it survives recreation, and may be null. It is
     * passed to the screen as the preselected carousel item and does not come from the model.
     */
    val privilegeItem: PrivilegeCarouselItem?
        get() = arguments?.getSerializable(ARG_PRIVILEGE_ITEM) as PrivilegeCarouselItem?
    val modelState = mutableStateOf(GetAbonementView.Model())

    /**
     * With no replay and one extra buffer slot, tryEmit from a click succeeds while a slot is
     * free. An event emitted while nobody collects is dropped. A click that arrives while the slot
     * is still full makes tryEmit return false, and that event is lost.
     */
    val eventFlow = MutableSharedFlow<GetAbonementView.Event>(extraBufferCapacity = 1)
    /**
     * Collected only by the LaunchedEffect in Screen, one message at a time. While a snackbar is
     * on screen, one more message can wait in the buffer, and a further tryEmit fails.
     */
    val snackbarFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    companion object {
        // Shared by newInstance, which writes the item under this key, and privilegeItem, which
        // reads it back.
        private const val ARG_PRIVILEGE_ITEM = "privilege_item"

        // A null item is stored as a null Serializable, so privilegeItem then returns null.
        fun newInstance(startPrivilegeCarouselItem: PrivilegeCarouselItem?): GetAbonementFragment {
            return GetAbonementFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_PRIVILEGE_ITEM, startPrivilegeCarouselItem) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so anything the component sets up exists before the Compose
        // content is first built.
        GetAbonementUIInjector.getComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Screen is wrapped in the app theme and an insets provider, so it reads its colours from
        // BelreviaTheme.
        setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    Screen()
                }
            }
        }
    }

    override fun onDestroy() {
        // The store component is released only when isSafeForUi returns true; otherwise it
        // outlives this fragment instance.
        if (isSafeForUi()) {
            GetAbonementStoreComponent.release()
        }
        super.onDestroy()
    }

    @Composable
    fun Screen() {
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val activity = requireActivity()
        // The activity inset is treated as pixels and converted to dp. For example, 72 px at
        // density 3 gives 24 dp for the status-bar box height.
        val statusbarPadding = with(density) { activity.getActivityInset().toDp() }
        // remember returns the fragment-owned state object, so writes to modelState.value
        // recompose this screen.
        val model by remember { modelState }
        val colors = MaterialTheme.colors

        // Keyed on Unit, so the collector starts once when Screen enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            snackbarFlow.collect { message ->
                when (scaffoldState.snackbarHostState.showSnackbar(message, "ok", SnackbarDuration.Short)) {
                    SnackbarResult.Dismissed -> {}
                    SnackbarResult.ActionPerformed -> scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                }
            }
        }

        Scaffold(
            Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                Column(Modifier.fillMaxWidth()) {
                    // Paints a strip in the primary colour behind the status bar, as tall as the
                    // inset, so the toolbar starts below it.
                    Box(Modifier.fillMaxWidth().height(statusbarPadding).background(colors.primary))
                    // Each callback emits with tryEmit and ignores the result, so an event dropped
                    // by a full buffer goes unreported.
                    Toolbar(
                        title = stringResource(R.string.b),
                        navigationIconContent = {
                            Icon(Icons.Default.Close, null, tint = colors.toolbarIcon)
                        },
                        onNavigationClick = { eventFlow.tryEmit(GetAbonementView.Event.ClickNavigationButton) }
                    )
                }
            },
            backgroundColor = colors.screenBackground
        ) { padding ->
            GetAbonementScreen(
                Modifier.fillMaxSize().padding(padding),
                carouselPrivilegesData = model.carouselPrivilegesData,
                item = privilegeItem,
                paymentMethod = model.paymentMethod,
                networkError = model.networkError,
                clickInAppBillingItem = {
                    eventFlow.tryEmit(
                        GetAbonementView
                            .Event
                            .ClickAbonementItem(it.planId, it.productId)
                    )
                },
                clickSubscribeButton = { eventFlow.tryEmit(GetAbonementView.Event.ClickBuyAbonementButton) },
                clickWebPaymentButton = { eventFlow.tryEmit(GetAbonementView.Event.ClickWebPaymentButton) }
            )
        }
    }

}
