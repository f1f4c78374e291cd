/*
 * Hosts a Compose coin-purchase screen inside a fragment and connects it to outside code through
 * three shared members: the screen renders whatever model sits in modelState, turns clicks and
 * bottom-sheet dismissals into events, and shows each string sent on messages as a snackbar.
 * newInstance sets the start variant and an optional privilege item. Only the variant is written
 * to saved state and read back in onCreate. Injection runs in onCreate, before the view is built,
 * and the store component and binder are released only when the fragment is fully destroyed.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ProvideWindowInsets
import belrevia.core.resources.bottomSheetBackground
import belrevia.core.resources.screenBackground
import belrevia.core.resources.toolbarIconTint
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.ToolbarScreenContainer
import belrevia.core.utils.presentation.common.isFullyDestroy
import belrevia.core.utils.presentation.common.privilege_carousel.PrivilegeCarouselItem
import belrevia.core.utils.presentation.common.statusBarHeightPx
import belrevia.feature.inapp_billing.impl.di.GetCoinsStoreComponent
import belrevia.feature.inapp_billing.impl.presentation.coins.di.GetCoinsUIInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class GetCoinsFragment : BaseFragment() {

    companion object {
        /**
         * Values are set directly on the new instance rather than through fragment arguments, so
         * when the system recreates the fragment, privilegeItem starts as null again while variant
         * comes back from the saved bundle.
         */
        fun newInstance(
            startVariant: GetCoinsVariant = GetCoinsVariant.Buy,
            privilegeCarouselItem: PrivilegeCarouselItem? = null
        ): GetCoinsFragment {
            return GetCoinsFragment().apply {
                this.variant = startVariant
                this.privilegeItem = privilegeCarouselItem
            }
        }
    }

    /**
     * Filled in onCreate by GetCoinsUIInjector; because it is lateinit, touching it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getCoinsBinder: GetCoinsBinder

    /**
     * Handed unchanged to GetCoinsScreen as item; it is not part of the saved state.
     */
    var privilegeItem: PrivilegeCarouselItem? = null

    /**
     * Restored from the saved bundle in onCreate, but the screen draws model.variant rather than
     * this field.
     */
    var variant: GetCoinsVariant = GetCoinsVariant.Buy

    /**
     * Compose state that Screen reads; assigning a new Model recomposes everything that reads its
     * fields.
     */
    val modelState = mutableStateOf(GetCoinsView.Model())

    /**
     * With no replay and one extra buffer slot, tryEmit can hand one event to a busy collector.
     * When no one is collecting, the event is dropped, and when the slot is already full, tryEmit
     * returns false. Every call in this class ignores that result.
     */
    val events = MutableSharedFlow<GetCoinsView.Event>(
        extraBufferCapacity = 1
    )

    /**
     * Collected inside Screen, where showSnackbar suspends the collector, so while one snackbar is
     * showing a single further message can wait in the buffer and any others are lost.
     */
    val messages = MutableSharedFlow<String>(
        extraBufferCapacity = 1
    )

    /**
     * The key must match the one read back in onCreate; GetCoinsVariant is stored as a
     * Serializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "defaultGetCoinsVariant",
            variant
        )
        super.onSaveInstanceState(outState)
    }

    @Composable
    fun Screen() {
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        // Converts the status bar height from pixels to dp so the coloured box in the top bar
        // exactly covers the area behind the status bar.
        val statusBarHeight = with(density) {
            requireActivity().statusBarHeightPx.toDp()
        }

        // remember gives back the same state object on every recomposition, and the by delegate
        // reads its current value, so model changes still recompose the screen.
        val model by remember { modelState }
        val colors = MaterialTheme.colors

        // skipHalfExpanded makes the sheet move only between Hidden and Expanded.
        val modalSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        LaunchedEffect(key1 = Unit) {
            // Starts as null so the first value seen, Hidden at launch, does not count as a close.
            // The sequence Hidden, Expanded, Hidden yields exactly one CloseBottomSheet, on the
            // third value.
            var previousValue: ModalBottomSheetValue? = null
            snapshotFlow { modalSheetState.currentValue }
                // Lets through only the moment a shown sheet becomes hidden
                .filter {
                    val isClosed = previousValue != null &&
                        previousValue != ModalBottomSheetValue.Hidden &&
                        it == ModalBottomSheetValue.Hidden
                    previousValue = it
                    isClosed
                }
                .collect {
                    events.tryEmit(GetCoinsView.Event.CloseBottomSheet)
                }
        }
        // snapshotFlow emits only when freeCoinsData changes by equality, so assigning equal data
        // again does not reopen the sheet; the sheet opens only when the new data's mode is
        // WhenShow.
        LaunchedEffect(key1 = Unit) {
            snapshotFlow {
                model.freeCoinsData
            }.collect {
                if (
                    it.mode is FreeCoinsBottomSheetContentUIData.Mode.WhenShow
                ) {
                    // show() suspends until the animation finishes, so it runs in its own
                    // coroutine to keep the collector free for the next value.
                    coroutineScope.launch {
                        modalSheetState.show()
                    }
                }
            }
        }

        // Messages are shown one after another, because showSnackbar returns only after the
        // snackbar is dismissed or its "ok" action is tapped.
        LaunchedEffect(Unit) {
            messages.collect { message ->
                val actionPerformed = scaffoldState.snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = "ok",
                    duration = SnackbarDuration.Short
                )
                when (actionPerformed) {
                    SnackbarResult.Dismissed -> {}
                    SnackbarResult.ActionPerformed -> {
                        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    }
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                FreeCoinsBottomSheetContent(model.freeCoinsData) {
                    // Hiding the sheet here also moves it from Expanded to Hidden, so the observer
                    // above sends CloseBottomSheet for this path as well.
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                }
            },
            sheetState = modalSheetState,
            sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
            sheetBackgroundColor = colors.bottomSheetBackground,
        ) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(),
                scaffoldState = scaffoldState,
                backgroundColor = colors.screenBackground,
                topBar = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Paints the status-bar strip in the primary colour above the toolbar.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(statusBarHeight)
                                .background(
                                    color = colors.primary,
                                )
                        )
                        ToolbarScreenContainer(
                            navigationIcon = {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = null,
                                    tint = colors.toolbarIconTint
                                )
                            },
                            title = model.title,
                            onNavigationClick = {
                                events.tryEmit(GetCoinsView.Event.ClickNavigationButton)
                            }
                        )
                    }
                }
            ) {
                // Every screen callback becomes an event on events; a purchase carries only the
                // planId of the tapped item.
                GetCoinsScreen(
                    modifier = Modifier.padding(it),
                    carouselPrivilegesData = model.carouselData,
                    item = privilegeItem,
                    paymentMethod = model.paymentMethod,
                    isLoading = model.isLoading,
                    currentGetCoinsVariant = model.variant,
                    freeCoinsPayways = model.items,
                    selectGetCoinsVariant = { variant ->
                        events.tryEmit(GetCoinsView.Event.ChangeVariant(variant))
                    },
                    clickInAppBillingItem = { inAppBillingItemData ->
                        events.tryEmit(
                            GetCoinsView.Event.BuyCoins(inAppBillingItemData.planId)
                        )
                    },
                    clickWebPaymentButton = {
                        events.tryEmit(GetCoinsView.Event.ClickWebPaymentButton)
                    },
                    clickGetFreeCoinsItem = { freeCoinsPayway ->
                        events.tryEmit(GetCoinsView.Event.ClickGetFreeCoinsItem(freeCoinsPayway))
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved bundle exists only on recreation, and a variant found in it replaces the one
        // newInstance set. The cast relies on onSaveInstanceState being the only writer of this
        // key.
        if (savedInstanceState != null) {
            savedInstanceState.getSerializable(
                "defaultGetCoinsVariant"
            )?.let {
                variant = it as GetCoinsVariant
            }
        }

        // Runs after the variant is restored and before onCreateView, so getCoinsBinder is ready
        // before any view exists.
        GetCoinsUIInjector.component(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Screen runs inside the app theme and ProvideWindowInsets, which supply the colours and
        // insets its children read.
        setContent {
            BelreviaTheme {
                ProvideWindowInsets {
                    Screen()
                }
            }
        }
    }

    override fun onDestroy() {
        // The store component and binder are torn down only when the fragment itself goes for
        // good; a view destroyed on the back stack leaves them to serve the next view.
        if (isFullyDestroy) {
            GetCoinsStoreComponent.delete()
            getCoinsBinder.destroy()
        }
        super.onDestroy()
    }
}
