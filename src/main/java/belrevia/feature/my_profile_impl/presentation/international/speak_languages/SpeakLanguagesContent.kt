/*
 * Renders a language-picking screen whose state and one-off outcomes come from a
 * SpeakLanguagesBinder wrapped around a SpeakLanguagesStore. The binder is built once, its state
 * flow drives drawing and its label flow drives side effects: an error shows a toast and a success
 * calls onSaved. Every user action, such as tapping a row, opening or closing the full list, or
 * saving, becomes an Event dispatched to the binder, and the screen redraws from the state the
 * store publishes. A short list is shown inline, and when the state's showAll flag is set the full
 * list opens in a popup that sends the same item events.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import belrevia.core.resources.brand
import belrevia.core.resources.checkPersistent
import belrevia.core.resources.endArrow
import belrevia.core.resources.lineDivider
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickableWithoutRipple
import belrevia.core.utils.presentation.common.composables.PopupBox
import belrevia.feature.my_profile_api.domain.international.speak_languages.SpeakLanguagesStore
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder.Event
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder.SpeakLanguagesBinder
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesComponentHolder
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.di.SpeakLanguagesDependencies

@Composable
fun SpeakLanguagesContent(
    modifier: Modifier,
    saveButtonTextId: Int,
    onClickSaveButton: () -> Unit,
    onSaved: () -> Unit,
) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // remember has no keys, so dependencies, component and binder are resolved only on the first
    // composition and reused afterwards; the lifecycle handed in is the one current at that
    // moment. Without remember, each recomposition would build a new binder.
    val binder: SpeakLanguagesBinder = remember {
        val dep = context.getContextDependencies()
            .getDependencies(SpeakLanguagesDependencies::class.java) as SpeakLanguagesDependencies
        val component = SpeakLanguagesComponentHolder.getComponent(context)

        SpeakLanguagesBinder(
            component.getSpeakLanguagesStore(),
            lifecycle,
            dep.getDispatchersProvider(),
        )
    }

    // Reading uiState.value below makes this composable recompose whenever the binder's state flow
    // emits.
    val uiState = binder.state.collectAsState()


    // Keyed on Unit, the effect starts once and collects labels until the composable leaves the
    // composition; labels are one-shot outcomes, so they are handled here rather than drawn from
    // state.
    LaunchedEffect(Unit) {
        binder.labelsFlow.collect { label ->
            when (label) {
                is SpeakLanguagesStore.Label.Error -> {
                    // An empty error message is replaced by a string resource, so the toast never
                    // shows blank text.
                    Toast.makeText(
                        context,
                        label.msg.ifEmpty { context.getString(R.string.O) },
                        Toast.LENGTH_LONG
                    ).show()
                }

                // This is the only path to onSaved; the caller's onClickSaveButton already ran at
                // tap time, whatever the outcome.
                SpeakLanguagesStore.Label.Success -> {
                    onSaved()
                }
            }
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // fillMaxHeight(0.58f) is a share of the parent's maximum height, not of leftover space:
        // with 800dp available the image may take up to 464dp, and the title, spacers, list and
        // button share the rest.
        Image(
            modifier = Modifier.fillMaxHeight(0.58f),
            painter = painterResource(uiState.value.illustrationResId),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                ),
            text = stringResource(R.string.y),
            style = TextStyle(
                color = MaterialTheme.colors.textHighContrast,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            ),
        )

        Spacer(modifier = Modifier.height(40.dp))

        // weight(1f) gives this list the height left after its fixed-size siblings, and
        // verticalScroll lets rows overflow it instead of pushing the save button off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            uiState.value.shortLanguagesList.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .clickableWithoutRipple {
                            // Only the id is sent; the row changes only when the store publishes
                            // new state.
                            binder.dispatch(Event.ClickItemButton(it.id))
                        }
                        .padding(
                            horizontal = 16.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = it.title,
                        style = TextStyle(
                            color = MaterialTheme.colors.textHighContrast,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp,
                        ),
                    )
                    // The weighted spacer pushes the icon to the end, while the fixed 8dp spacer
                    // keeps a gap after a title that fills the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(8.dp))
                    // Alpha 0 hides the icon but still measures it, so selected and unselected
                    // rows keep the same layout; the tint separates native languages from other
                    // selected ones.
                    Icon(
                        modifier = Modifier.alpha(
                            if (it.isSelected)
                                1f
                            else
                                0f
                        ),
                        painter = painterResource(R.mipmap.e),
                        contentDescription = null,
                        tint = if (it.isNative)
                            MaterialTheme.colors.checkPersistent
                        else
                            MaterialTheme.colors.brand
                    )
                }
                // Height comes before padding and padding before background, so the 1dp line
                // starts 16dp in, aligned with the row text.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 16.dp)
                        .background(MaterialTheme.colors.lineDivider),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickableWithoutRipple {
                        // Opening the full list is a store state change; the popup below appears
                        // once showAll becomes true.
                        binder.dispatch(Event.ClickMoreItemsButton)
                    }
                    .padding(
                        horizontal = 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.x),
                    style = TextStyle(
                        color = MaterialTheme.colors.textHighContrast,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp,
                    ),
                )
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.mipmap.c),
                    contentDescription = null,
                    tint = MaterialTheme.colors.endArrow
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp)
                    .background(MaterialTheme.colors.lineDivider),
            )
        }

        Spacer(modifier = Modifier.height(26.dp))

        // Disabled while the state reports loading, which blocks repeat save dispatches during a
        // save; the click dispatches ClickSaveButton before calling onClickSaveButton.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .heightIn(min = 56.dp),
            text = stringResource(saveButtonTextId),
            enabled = !(uiState.value.isLoading),
            onClick = {
                binder.dispatch(Event.ClickSaveButton)
                onClickSaveButton()
            },
        )
    }

    // Visibility depends only on showAll: dismiss and back dispatch the close event rather than
    // hiding the popup locally, so the store alone decides whether it is open.
    if (uiState.value.showAll) {
        PopupBox(
            onDismiss = {
                binder.dispatch(Event.ClickCloseMoreItemsButton)
            },
            modifier = Modifier
        ) {
            // Clicks here reuse ClickItemButton with the value the screen passes back, so choices
            // from the full list and the short list go through the same store logic.
            SelectLanguagesScreen(
                items = uiState.value.languagesList,
                onClickBack = {
                    binder.dispatch(Event.ClickCloseMoreItemsButton)
                },
                onClickItem = {
                    binder.dispatch(Event.ClickItemButton(it))
                }
            )
        }
    }

}
