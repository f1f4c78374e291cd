/*
 * Shows a dialog whose Compose content reads five mutable states held by the fragment, so any
 * write to them redraws it. loadConfig fills config from the interactor, and confirm sends one
 * network's link. Both set isLoading while their request runs and write failures into message.
 * Rows map indices 0 to 4 onto the interactor's first to fifth confirm calls and the config's
 * first to fifth flags. Injection happens in onCreate, loading starts in onViewCreated, and
 * onDestroyView drops pending callbacks.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig
import com.bratevan.net.models.entities.myprofile.socialnetworks.VerifiedSocialNetworkEntity
import com.bratevan.net.presentation.common.DialogFragmentBase
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.EntitiesWrapper
import belrevia.core.utils.presentation.common.BelreviaTheme
import date123.me.dating.app.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.androidannotations.annotations.EFragment

/**
 * Verifies the profile through the five social networks: each row shows whether its network is
 * confirmed; an unconfirmed one takes the link of the member's page there and sends it.
 */
@EFragment
open class ConfirmSocialNetworkDialogFragment : DialogFragmentBase() {

    @Inject
    lateinit var interactor: ConfirmSocialNetworkInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Null until a load delivers data; while it is null the content shows the spinner instead of
     * rows.
     */
    private val config = mutableStateOf<SocialNetworksConfig?>(null)
    /**
     * Starts true, so the first frame shows the spinner before loadConfig has run.
     */
    private val isLoading = mutableStateOf(true)
    /**
     * An empty string means no error line is drawn.
     */
    private val message = mutableStateOf("")
    /**
     * Index of the row whose link field is open. One Int allows only one open row at a time, and
     * null closes them all.
     */
    private val editedNetwork = mutableStateOf<Int?>(null)
    /**
     * Shared by every row. Opening any row's field resets it, so text typed for one network never
     * carries over to another.
     */
    private val link = mutableStateOf("")
    /**
     * Clearing it, unlike disposing it, leaves it usable, so a recreated view can add new
     * subscriptions to the same container.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the @Inject fields. This must happen before onViewCreated, where loadConfig first
        // uses the interactor.
        BrateVanApplication.getInstance().getConfirmSocialNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.background_dialog))
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    Text(text = stringResource(id = R.string.confirm_social_network_title), modifier = Modifier.padding(bottom = 8.dp))
                    val current = config.value
                    // isLoading also covers a confirm in flight, so sending a link hides every row
                    // behind the spinner until the response and reload finish.
                    if (isLoading.value || current == null) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    } else {
                        // The position in networkTitles decides what a row uses. For example,
                        // index 2 shows the third title, reads thirdConfirmed and sends through
                        // confirmThirdNetwork.
                        networkTitles.forEachIndexed { index, titleResId ->
                            NetworkRow(index, stringResource(id = titleResId), isConfirmed(current, index))
                        }
                    }
                    if (message.value.isNotEmpty()) {
                        Text(text = message.value, color = colorResource(id = R.color.color_red), modifier = Modifier.padding(top = 8.dp))
                    }
                    TextButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.End)) {
                        Text(text = stringResource(id = R.string.close))
                    }
                }
            }
        }
    }

    /**
     * A confirmed row shows only a check icon. An unconfirmed row shows a button that opens its
     * link field, and that closes any other open field.
     */
    @androidx.compose.runtime.Composable
    private fun NetworkRow(index: Int, title: String, confirmed: Boolean) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, modifier = Modifier.weight(1f))
                if (confirmed) {
                    Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, tint = colorResource(id = R.color.button_colorPrimary))
                } else {
                    TextButton(onClick = {
                        editedNetwork.value = index
                        link.value = ""
                    }) { Text(text = stringResource(id = R.string.confirm_social_network_button)) }
                }
            }
            // The field appears only for the open row while it is still unconfirmed.
            if (editedNetwork.value == index && !confirmed) {
                OutlinedTextField(
                    value = link.value,
                    onValueChange = { link.value = it },
                    label = { Text(text = stringResource(id = R.string.confirm_social_network_link_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // Disabled for blank or whitespace-only text and while any request runs. The link
                // is trimmed before sending, so " abc " goes out as "abc".
                Button(
                    onClick = { confirm(index, link.value.trim()) },
                    enabled = link.value.isNotBlank() && !isLoading.value,
                    modifier = Modifier.align(Alignment.End)
                ) { Text(text = stringResource(id = R.string.send)) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so a recreated view loads the flags again.
        loadConfig()
    }

    override fun onDestroyView() {
        // Drops pending callbacks so no result writes state or calls getString after the view is
        // gone.
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadConfig() {
        isLoading.value = true
        disposables.add(
            interactor.loadSocialNetworksConfig()
                .observeOn(schedulersProvider.ui())
                .subscribe({ wrapper ->
                    isLoading.value = false
                    // Takes the data whatever the wrapper's state is; null data leaves the spinner
                    // showing.
                    config.value = wrapper.data
                }, {
                    // A failed load stops loading but leaves config null, so the spinner stays and
                    // the error text appears under it.
                    isLoading.value = false
                    message.value = getString(R.string.service_temporarily_error_network)
                })
        )
    }

    private fun confirm(index: Int, url: String) {
        // Every index above 3 goes to the fifth network. networkTitles has five entries, so rows
        // pass only 0 to 4.
        val request: Single<EntitiesWrapper<VerifiedSocialNetworkEntity>> = when (index) {
            0 -> interactor.confirmFirstNetwork(url)
            1 -> interactor.confirmSecondNetwork(url)
            2 -> interactor.confirmThirdNetwork(url)
            3 -> interactor.confirmFourthNetwork(url)
            else -> interactor.confirmFifthNetwork(url)
        }
        isLoading.value = true
        // Clears the previous error so an old message does not sit beside the new attempt.
        message.value = ""
        disposables.add(
            request.observeOn(schedulersProvider.ui()).subscribe({ wrapper ->
                isLoading.value = false
                // SUCCESS closes the field and reloads the flags so the row becomes a check.
                // IS_LOGOUT closes the dialog. Any other state shows the wrapper's alertMessage,
                // or a generic text when that is null.
                when (wrapper.state) {
                    EntitiesWrapper.State.SUCCESS -> {
                        editedNetwork.value = null
                        // isLoading was just set false, and loadConfig sets it true again, so the
                        // spinner stays up through the reload.
                        loadConfig()
                    }
                    EntitiesWrapper.State.ERROR_NETWORK ->
                        message.value = getString(R.string.service_temporarily_error_network)
                    EntitiesWrapper.State.IS_LOGOUT -> dismiss()
                    else -> message.value = wrapper.alertMessage
                        ?: getString(R.string.service_temporarily_unavailable_title)
                }
            }, {
                // A thrown error, as opposed to an error state inside a wrapper, leaves the field
                // open with the typed link, ready to resend.
                isLoading.value = false
                message.value = getString(R.string.service_temporarily_error_network)
            })
        )
    }

    /**
     * Uses the same index mapping as confirm, so any index above 3 reads fifthConfirmed.
     */
    private fun isConfirmed(config: SocialNetworksConfig, index: Int) = when (index) {
        0 -> config.firstConfirmed
        1 -> config.secondConfirmed
        2 -> config.thirdConfirmed
        3 -> config.fourthConfirmed
        else -> config.fifthConfirmed
    }

    companion object {
        // In the order of the interactor's first to fifth network.
        private val networkTitles = listOf(
            R.string.confirm_social_network_first,
            R.string.confirm_social_network_second,
            R.string.confirm_social_network_third,
            R.string.confirm_social_network_fourth,
            R.string.confirm_social_network_fifth
        )
    }
}
