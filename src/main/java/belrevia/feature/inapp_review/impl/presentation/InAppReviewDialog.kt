/*
 * Shows a two-step in-app review dialog in Compose, backed by an InAppReviewBinder that wraps the
 * feature's store. The entry composable builds the binder once, collects its state and draws
 * nothing while the type is Hidden. A Rating type shows RatingStep and a Review type shows
 * ReviewStep. Data flows one way: each step takes plain values and callbacks, the callbacks
 * dispatch Event objects to the binder, and the binder's next state recomposes the dialog. Labels
 * the store emits after a send become long toasts while the dialog is on screen.
 */
package belrevia.feature.inapp_review.impl.presentation

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import belrevia.core.resources.dialogBackground
import belrevia.core.resources.dialogCloseButton
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.resources.brand
import belrevia.core.resources.textGreenAlt
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickable
import belrevia.feature.inapp_review.R
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewComponentHolder
import belrevia.feature.inapp_review.impl.presentation.di.InAppReviewDependencies

/**
 * Entry point that owns the binder and chooses which step to draw from state.type. It can be
 * placed unconditionally, because the Hidden type makes it compose no window at all.
 */
@Composable
fun InAppReviewReviewDialog() {
    val context = LocalContext.current
    // Read once here so the binder built below gets the lifecycle of the owner current at first
    // composition.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val colors = MaterialTheme.colors

    // remember runs this block only on the first composition, so the dependency lookup and the
    // call to InAppReviewComponentHolder.initialize happen once per entry into composition, not on
    // every recomposition.
    val binder = remember {
        // The lookup returns a general type, and the cast narrows it. If the registered object is
        // not an InAppReviewDependencies, the cast throws and composition fails.
        val dependencies = context
            .getContextDependencies()
            .getDependencies(InAppReviewDependencies::class.java) as InAppReviewDependencies

        InAppReviewBinder(
            store = InAppReviewComponentHolder
                .initialize(dependencies)
                .featureApi
                .store,
            lifecycle = lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }
    // Each new state from the binder recomposes this function, which switches the steps below.
    val state by binder.state.collectAsState()

    // Reports that the dialog was shown when the type leaves the hidden state
    LaunchedEffect(Unit) {
        // Seeded with the current type, so the first value snapshotFlow emits only matches itself.
        // If the dialog is already visible on first composition, Showed is not dispatched.
        var previousType: UiData.Type = state.type
        snapshotFlow { state.type }.collect {
            // Only a Hidden to non-Hidden change counts. For example, Hidden to Rating dispatches
            // Showed, while Rating to Review and Review to Hidden do not.
            if (previousType is UiData.Type.Hidden && state.type !is UiData.Type.Hidden) {
                binder.dispatch(Event.Showed)
            }
            // Updated after every emission, so each comparison is between two consecutive values
            // of the type.
            previousType = state.type
        }
    }

    if (state.type != UiData.Type.Hidden) {
        // This effect is inside the visibility check, so label collection starts when the dialog
        // appears. It is cancelled when the type returns to Hidden and the branch leaves
        // composition.
        LaunchedEffect(Unit) {
            binder.labels.collect { label ->
                if (label == InAppReviewStore.Label.SendReviewError) {
                    Toast.makeText(
                        context,
                        R.string.g,
                        Toast.LENGTH_LONG
                    ).show()
                } else if (label == InAppReviewStore.Label.SendReviewSuccess) {
                    Toast.makeText(
                        context,
                        R.string.b,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // With back press and outside taps turned off, the user leaves through the step controls.
        // usePlatformDefaultWidth = false lets the Box below set the width, full width minus 24dp
        // on each side.
        Dialog(
            onDismissRequest = { binder.dispatch(Event.Close) },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .background(colors.dialogBackground, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The local val captures the smart-cast subtype, so its fields can be read without
                // casting again.
                when (val type = state.type) {
                    is UiData.Type.Rating -> {
                        // The title resource is formatted with a second string resource as its
                        // argument, and the step flags come straight from the Rating type.
                        RatingStep(
                            title = stringResource(type.titleResId, stringResource(R.string.a)),
                            message = stringResource(type.messageResId),
                            confirmButtonEnabled = type.confirmButtonEnabled,
                            skipButtonVisible = type.skipButtonVisible,
                            onConfirm = { binder.dispatch(Event.SendRating) },
                            onChangeRating = { binder.dispatch(Event.ChangeRating(it)) },
                            onSkip = { binder.dispatch(Event.Later) }
                        )
                    }
                    is UiData.Type.Review -> {
                        // The message and flags come from the Review type, so the text field only
                        // shows what the store has accepted through ChangeMessage.
                        ReviewStep(
                            message = type.message,
                            sendButtonEnabled = type.sendButtonEnabled,
                            loading = type.isLoading,
                            onClose = { binder.dispatch(Event.Close) },
                            onSend = { binder.dispatch(Event.SendMessage) },
                            onMessageChange = { binder.dispatch(Event.ChangeMessage(it)) }
                        )
                    }
                    UiData.Type.Hidden -> Unit
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Stateless rating screen: it shows an image, a title, a message, a five-star bar and the action
 * texts, and reports every change through its callbacks.
 */
@Composable
@Suppress("LongParameterList")
private fun RatingStep(
    title: String,
    message: String,
    confirmButtonEnabled: Boolean,
    skipButtonVisible: Boolean,
    onChangeRating: (Int) -> Unit,
    onConfirm: () -> Unit,
    onSkip: () -> Unit
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.a
                )
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.7f)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = colors.textMediumContrast,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(32.dp))
        // AndroidView runs the factory once, so the listener keeps the onChangeRating passed on
        // the first composition. The bar's rating is not fed back from state after that.
        AndroidView(
            factory = { ctx ->
                // The theme's rating bar style gives the stars; a style id where the attribute goes
                // left the bar without any, nothing to see or tap.
                AppCompatRatingBar(
                    ContextThemeWrapper(ctx, R.style.a),
                    null,
                    androidx.appcompat.R.attr.ratingBarStyle
                ).apply {
                    // Five stars with a step of 1 keep the rating a whole number from 0 to 5, so
                    // toInt() loses nothing. For example, 4.0f becomes 4.
                    this.numStars = 5
                    this.stepSize = 1f
                    this.setOnRatingBarChangeListener { _, rating, _ ->
                        onChangeRating(rating.toInt())
                    }
                }
            },
            modifier = Modifier
                .width(250.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(52.dp))
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // The skip action and its 32dp gap are both removed when skipButtonVisible is false,
            // leaving only the confirm text.
            if (skipButtonVisible) {
                Text(
                    text = stringResource(R.string.e).uppercase(),
                    modifier = Modifier
                        .clickable(onClick = onSkip),
                    style = TextStyle(
                        color = colors.textGreenAlt,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.width(32.dp))
            }
            // The text stays clickable even when disabled. The check inside the handler ignores
            // taps, and the half alpha shows the disabled look.
            Text(
                text = stringResource(R.string.d).uppercase(),
                modifier = Modifier
                    .clickable {
                        if (confirmButtonEnabled) onConfirm()
                    },
                style = TextStyle(
                    color = colors.brand.copy(alpha = if (confirmButtonEnabled) 1f else 0.5f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Stateless review screen: a header with a close icon, a controlled multi-line text field and a
 * send button, all wired to callbacks.
 */
@Composable
private fun ReviewStep(
    message: String,
    sendButtonEnabled: Boolean,
    loading: Boolean,
    onClose: () -> Unit,
    onSend: () -> Unit,
    onMessageChange: (String) -> Unit
) {
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.h),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                style = TextStyle(
                    color = colors.textHighContrast,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Tapping the icon calls onClose, which the caller maps to Event.Close.
            Icon(
                painterResource(id = R.mipmap.a),
                contentDescription = null,
                modifier = Modifier.clickable { onClose() },
                tint = colors.dialogCloseButton
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Controlled field: every keystroke goes to onMessageChange, and the value shown is
        // whatever message the caller passes back, so edits the store ignores do not appear.
        TextField(
            value = message,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colors.brand, RoundedCornerShape(12.dp)),
            onValueChange = { onMessageChange(it) },
            textStyle = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color.b)
            ),
            placeholder = { Text(text = stringResource(R.string.c)) },
            maxLines = 9,
            minLines = 6,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = colorResource(R.color.a),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button's enabled flag comes from sendButtonEnabled, so the caller decides when a
        // review may be sent.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            text = stringResource(R.string.f),
            enabled = sendButtonEnabled,
            onClick = onSend,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
