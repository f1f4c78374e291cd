/*
 * Shows a form for editing a name, backed by a binder that is built once from the context's
 * dependencies and a store from the component holder. The binder's state picks one of three
 * layouts: error, loading or success. Its label flow carries one-shot results: an error shows a
 * toast and a success calls onSaved. Each change of status is also reported to the caller. Text
 * edits, retries and save clicks go back to the binder as events. Vertical gaps shrink by the
 * bottom navigation bar inset, capped at 12dp.
 */
package belrevia.feature.my_profile_impl.presentation.international.name_international

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.resources.brand
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.composables.AuthTextField
import belrevia.core.utils.presentation.common.composables.ServiceError
import belrevia.feature.my_profile_api.domain.international.name_international.NameInternationalStore
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.name_international.binder.Event
import belrevia.feature.my_profile_impl.presentation.international.name_international.binder.NameInternationalBinder
import belrevia.feature.my_profile_impl.presentation.international.name_international.binder.UiData
import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalComponentHolder
import belrevia.feature.my_profile_impl.presentation.international.name_international.di.NameInternationalDependencies

/**
 * The same modifier goes on whichever root layout the status selects. buttonTextResId only sets
 * the save button's title.
 */
@Composable
fun NameInternationalContent(
    modifier: Modifier,
    @StringRes buttonTextResId: Int,
    onErrorVisibilityChanged: ((Boolean) -> Unit)? = null,
    onClickSaveButton: () -> Unit,
    onSaved: () -> Unit
) {
    val context = LocalContext.current

    // Resources
    val density = LocalDensity.current
    val colors = MaterialTheme.colors

    val lifecycleOwner = LocalLifecycleOwner.current

    // With no keys, remember builds the binder on the first composition only, so it keeps the
    // lifecycle and context from that moment.
    val binder = remember {
        // The cast throws ClassCastException if the registered dependencies object is of another
        // type.
        val dependencies = context.getContextDependencies().getDependencies(NameInternationalDependencies::class.java) as NameInternationalDependencies
        NameInternationalBinder(
            store = NameInternationalComponentHolder.getComponent(context).getStore(),
            lifecycle = lifecycleOwner.lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }

    // The inset is read in pixels and turned into Dp, so 48px at density 2 gives 24dp.
    val bottomNavigationPadding = WindowInsets.navigationBars.getBottom(density).let { with(density) { it.toDp() } }
    // This is the inset capped at 12dp: a 24dp bar gives 12dp, an 8dp bar gives 8dp and no bar
    // gives 0dp. The remember key rebuilds it when the inset changes.
    val cutBottomPadding by remember(bottomNavigationPadding) { derivedStateOf { if (bottomNavigationPadding < 12.dp) bottomNavigationPadding else 12.dp } }
    val uiData by binder.state.collectAsState()
    val labelFlow = binder.labelFlow

    // The Unit key means this collector starts once and keeps running while the content stays
    // composed. It keeps using the context and onSaved captured when it started.
    LaunchedEffect(Unit) {
        labelFlow.collect { label ->
            when (label) {
                is NameInternationalStore.Label.Error -> {
                    // An empty message from the store falls back to a fixed string resource, so
                    // the toast is never blank.
                    val message = label.msg.takeIf { it.isNotEmpty() } ?: context.getString(R.string.O)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
                // Navigation after a save is left to the caller, who gets only this callback.
                NameInternationalStore.Label.Success -> onSaved()
            }
        }
    }
    LaunchedEffect(Unit) {
        // snapshotFlow emits the first status and then only statuses that differ from the last
        // one. The caller therefore hears of each transition once, and not of every recomposition.
        snapshotFlow { uiData.status }.collect {
            onErrorVisibilityChanged?.invoke(it is UiData.Status.Error)
        }
    }

    when (val status = uiData.status) {
        is UiData.Status.Error -> {
            // Retry sends Refresh to the binder, and the status it then publishes picks the next
            // layout.
            ServiceError(
                modifier = modifier,
                onClickRetryButton = {
                    binder.onEvent(Event.Refresh)
                }
            )
        }
        UiData.Status.Loading -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = colors.brand,
                    strokeWidth = 2.dp
                )
            }
        }
        UiData.Status.Success -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inset is subtracted twice here, so this gap is 12dp with no inset and 0dp
                // with a 6dp inset.
                Spacer(modifier = Modifier.height(12.dp - cutBottomPadding * 2))

                Image(
                    modifier = Modifier
                        .fillMaxWidth(0.58f),
                    painter = painterResource(id = uiData.iconResId),
                    contentDescription = null
                )

                // With the 12dp cap, this gap ranges from 24dp down to 12dp.
                Spacer(modifier = Modifier.height(24.dp - cutBottomPadding))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = uiData.titleResId),
                    style = TextStyle(
                        color = colors.textHighContrast,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                )

                // With the 12dp cap, this gap ranges from 40dp down to 28dp.
                Spacer(modifier = Modifier.height(40.dp - cutBottomPadding))

                // The field shows uiData.name, so each keystroke only appears once the binder
                // publishes the new name back in its state.
                AuthTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    leadingIcon = Icons.Default.Person,
                    label = stringResource(id = R.string.v),
                    value = uiData.name,
                    onValueChange = {
                        binder.onEvent(Event.OnChangeNameText(it))
                    }
                )

                // Takes all leftover height of a column of bounded height, pushing the button to its
                // bottom; in the callers' scrolling columns there is none, so the fixed 26dp spacer
                // below sets the gap.
                Spacer(modifier = Modifier.weight(1f))

                Spacer(modifier = Modifier.height(26.dp))

                // The button stays disabled while a request runs or while the state does not allow
                // saving. A click sends the event before notifying the caller. The save's result
                // comes later, through the label flow.
                RoundedIconButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .heightIn(min = 56.dp),
                    title = stringResource(id = buttonTextResId),
                    isEnabled = !uiData.isLoading && uiData.saveButtonEnabled,
                    onClick = {
                        binder.onEvent(Event.ClickSaveButton)
                        onClickSaveButton()
                    }
                )

                // The full inset is used here, not the capped value, so the button always clears
                // the navigation bar.
                Spacer(modifier = Modifier.height(bottomNavigationPadding))
            }
        }
    }
}
