/*
 * Shows a scrollable list of languages the user can toggle, with a save button below it. The list
 * is backed by a store from a component holder, wrapped in a binder bound to the current
 * lifecycle. Tapping a row dispatches an item event with that language's id. The button dispatches
 * a save event and then calls the caller's callback. Screen state is collected to draw the rows
 * and to enable the button, while a separate collector handles one-off labels: an error becomes a
 * long toast and a success calls onSaved.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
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
import belrevia.core.resources.lineDivider
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.clickable
import belrevia.feature.my_profile_api.domain.international.agreed_languages.AgreedLanguagesStore
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.binder.AgreedLanguagesBinder
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.binder.Event
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesComponentHolder
import belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di.AgreedLanguagesDependencies

/**
 * resetComponent is only read when the remembered binder is first built, so changing it on a later
 * recomposition does not rebuild the store.
 */
@Composable
fun AgreedLanguagesContent(
    modifier: Modifier,
    resetComponent: Boolean = false,
    @StringRes buttonTextRes: Int,
    onClickSaveButton: () -> Unit,
    onSaved: () -> Unit
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colors
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember has no keys, so the binder, its store and the lifecycle it captured are created
    // once while this content stays in composition.
    val binder = remember {
        val dependencies = context.getContextDependencies()
            .getDependencies(AgreedLanguagesDependencies::class.java) as AgreedLanguagesDependencies
        AgreedLanguagesBinder(
            store = AgreedLanguagesComponentHolder.getComponent(
                context,
                resetComponent
            ).agreedLanguagesStore(),
            lifecycle = lifecycle,
            dispatchersProvider = dependencies.dispatchersProvider
        )
    }
    // Reading state.value below subscribes this composable, so each new state redraws the rows and
    // the button's enabled flag.
    val state = binder.getState().collectAsState()

    // Keyed on Unit, the label collection starts once and is not restarted by recomposition, and
    // it is cancelled when this content leaves composition.
    LaunchedEffect(Unit) {
        binder.getLabels().collect { label ->
            if (label is AgreedLanguagesStore.Label.Error) {
                // An error with an empty message falls back to a string resource, so an empty
                // message never produces a blank toast, while a message such as "Timeout" is shown
                // as-is.
                Toast.makeText(
                    context,
                    label.msg.ifEmpty { context.getString(R.string.O) },
                    Toast.LENGTH_LONG
                ).show()
            } else if (label == AgreedLanguagesStore.Label.Success) {
                onSaved()
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.h),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(fraction = 0.58f)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.w),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.height(40.dp))
        // weight(1f) gives the list all the height left between the header and the button, so the
        // button stays at the bottom and a long list scrolls inside this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            state.value.languagesList.forEach { language ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .clickable(
                            onClick = { binder.dispatch(Event.ClickItemButton(language.id)) }
                        )
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = language.title,
                        style = TextStyle(
                            color = colors.textHighContrast,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(8.dp))
                    // Alpha 0 hides the check mark but keeps its space, so rows keep the same
                    // layout whether or not they are checked. Persistent languages always show it
                    // in their own tint. For example, isSelected false and isPersistent true gives
                    // alpha 1 with the checkPersistent colour, and isSelected true and
                    // isPersistent false gives alpha 1 with the brand colour.
                    Icon(
                        painter = painterResource(id = R.mipmap.e),
                        contentDescription = null,
                        modifier = Modifier.alpha(if (language.isSelected || language.isPersistent) 1f else 0f),
                        tint = if (language.isPersistent) colors.checkPersistent else colors.brand
                    )
                }
                // Padding is applied before the background, so the divider colour starts 16dp in,
                // in line with the row text.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 16.dp)
                        .background(color = colors.lineDivider)
                )
            }
        }
        Spacer(modifier = Modifier.height(26.dp))
        // The button is disabled while isLoading is true, which blocks repeated saves during a
        // save. onClickSaveButton runs straight after the dispatch, without waiting for the
        // result, which arrives later through the Success label and onSaved.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .heightIn(min = 56.dp),
            text = stringResource(buttonTextRes),
            enable = !state.value.isLoading,
            onClick = {
                binder.dispatch(Event.ClickSaveButton)
                onClickSaveButton()
            }
        )
    }
}
