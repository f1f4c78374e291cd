/*
 * Shows the greeting settings as Compose content inside a ComposeView. Data flows in one
 * direction: the shared MainWelcomeViewModel publishes GreetingsToUsersUIData through
 * greetingsState, onViewCreated copies each value into greetingsData, and the content reads
 * greetingsData. User actions go the other way: the switches call the view model's setters and the
 * refresh button calls updateGreetingsPhrase. The controls change only when the view model reports
 * a new value.
 */
package com.bratevan.net.presentation.main.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bratevan.net.BrateVanApplication
import belrevia.core.utils.presentation.common.BelreviaTheme
import date123.me.dating.app.R
import javax.inject.Inject

/**
 * Last step of the welcome flow: the greeting the smart assistant sends to new members. The phrase
 * can be changed for another, and sending it switched on or off.
 */
class GreetingsToUsersFragment : Fragment() {

    /**
     * The injector sets this field inside the factory lambda of viewModels, just before the lambda
     * returns it.
     */
    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    // Shared with the welcome screen that holds the navigation host
    private val viewModel by viewModels<MainWelcomeViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() }) {
        // This lambda first runs on the first read of viewModel, in onViewCreated. If the
        // component getter returns null, inject is skipped and reading the lateinit field throws.
        BrateVanApplication.getInstance().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    // The view model changes the same object in place, so every report must recompose.
    private val greetingsData = mutableStateOf<GreetingsToUsersUIData?>(null, neverEqualPolicy())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and delivers
        // the latest value again to a new view.
        viewModel.greetingsState.observe(viewLifecycleOwner) { greetingsData.value = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // onCreateView runs before onViewCreated starts observing, so the first composition sees
        // null and draws no settings.
        setContent {
            BelreviaTheme {
                val data = greetingsData.value
                // remember keeps this flag across recompositions but not across a rebuilt view, so
                // the how-it-works dialog closes when the view is recreated.
                val howItWorkVisible = remember { mutableStateOf(false) }
                data?.let { greetings ->
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        // When hasProfileUser is false, only the send switch and the phrase row
                        // are shown.
                        if (greetings.hasProfileUser) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = stringResource(id = R.string.main_welcome_smart_assistant_title),
                                    modifier = Modifier.weight(1f)
                                )
                                // The switch shows greetings.visible, not a local value, so it
                                // keeps its old position until the view model reports the change.
                                Switch(checked = greetings.visible, onCheckedChange = { viewModel.setGreetingsVisible(it) })
                            }
                            Text(
                                text = stringResource(id = R.string.main_welcome_smart_assistant_how_it_work_link),
                                color = colorResource(id = R.color.button_colorPrimary),
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .clickable { howItWorkVisible.value = true }
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(id = R.string.main_welcome_greetings_send),
                                modifier = Modifier.weight(1f)
                            )
                            // This switch is controlled the same way, and only a new report with a
                            // changed enabled value moves it.
                            Switch(checked = greetings.enabled, onCheckedChange = { viewModel.setGreetingsEnabled(it) })
                        }
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                            Text(
                                text = greetings.messageText,
                                color = colorResource(id = R.color.text_high_contrast),
                                modifier = Modifier.weight(1f)
                            )
                            // While a phrase loads, the spinner replaces the refresh button, so no
                            // second request can start from this row.
                            if (greetings.isLoading) {
                                CircularProgressIndicator(modifier = Modifier.padding(12.dp))
                            } else {
                                IconButton(onClick = { viewModel.updateGreetingsPhrase() }) {
                                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                                }
                            }
                        }
                    }
                }
                // This sits outside data?.let, so the dialog host is composed even before the
                // first report arrives; only the flag controls whether it shows.
                MainWelcomeSmartAssistantHowItWork(visible = howItWorkVisible.value) { howItWorkVisible.value = false }
            }
        }
    }
}
