/*
 * Hosts the international-profile popup flow. It builds a binder around a store obtained for the
 * given id and message, renders one step screen chosen from the binder's state, and sends user
 * clicks back as events. State reaches Compose through collectAsState, while one-off labels are
 * collected in a separate effect. A Finish label hands control back through onFinish.
 */
package belrevia.feature.my_profile_impl.presentation.international.popup_international

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

import belrevia.core.utils.di.general.getContextDependencies
import belrevia.feature.my_profile_api.domain.international.popup_international.PopupInternationalStore
import belrevia.feature.my_profile_impl.presentation.international.popup_international.binder.Event
import belrevia.feature.my_profile_impl.presentation.international.popup_international.binder.PopupInternationalBinder
import belrevia.feature.my_profile_impl.presentation.international.popup_international.binder.UiData
import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalComponentHolder
import belrevia.feature.my_profile_impl.presentation.international.popup_international.di.PopupInternationalDependencies

@Composable
fun PopupInternationalContent(id: Long?, message: String, onFinish: () -> Unit) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyless remember creates the binder once for this call site, so later changes to id or
    // message do not rebuild it. The store is fetched from the component holder using context, id
    // and message.
    val binder = remember {
        val dependencies = context.getContextDependencies()
            .getDependencies(PopupInternationalDependencies::class.java) as PopupInternationalDependencies
        PopupInternationalBinder(
            PopupInternationalComponentHolder.get(context, id, message).getPopupInternationalStore(),
            lifecycle,
            dependencies.dispatchersProvider
        )
    }

    val state by binder.state.collectAsState()
    // Keyed on Unit, so the collection starts once and runs until this composable leaves the
    // composition, which cancels it. Finish is the only label handled.
    LaunchedEffect(Unit) {
        binder.labels.collect { label ->
            when (label) {
                (PopupInternationalStore.Label.Finish) -> {
                    onFinish()
                }
            }
        }
    }

    when (state.content) {
        UiData.Content.AgreedLanguages -> {
            AgreedLanguagesPopupContent {
                binder.accept(Event.ClickContinueButton)
            }
        }

        UiData.Content.InternationalName -> {
            // Save and close both send ClickContinueButton, so the binder cannot tell them apart.
            NameInternationalPopupContent(
                onClickSaveButton = {
                    binder.accept(Event.ClickContinueButton)
                },
                onClickCloseButton = {
                    binder.accept(Event.ClickContinueButton)
                }
            )
        }

        UiData.Content.SpeakLanguages -> {
            SpeakLanguagesPopupContent(
                message = state.popupMessage,
                iconRes = state.iconResId,
                onClickConfirmButton = {
                    binder.accept(Event.ClickContinueButton)
                },
                onClickCancelButton = {
                    binder.accept(Event.ClickCloseButton)
                }
            )
        }

        UiData.Content.Skip -> {
            SkipPopupContent {
                binder.accept(Event.ClickContinueButton)
            }
        }

        else -> Unit
    }
}
