/*
 * A Compose dialog with a title, a message, a share button and a close button in one column. The
 * share button builds the app's store link from its package name, puts it into the share text and
 * sends that through the system chooser, then closes the dialog. Injection runs in onCreate,
 * before any view is built.
 */
package com.bratevan.net.presentation.invitefriends

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.invitefriends.InviteFriendsInteractor
import com.bratevan.net.presentation.common.DialogFragmentBase
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.presentation.common.BelreviaTheme
import date123.me.dating.app.R
import javax.inject.Inject

/**
 * The legacy invite dialog: it offers to send friends a link to the app through any app that
 * shares text.
 */
class InviteFriendsDialogFragment : DialogFragmentBase() {

    @Inject
    lateinit var interactor: InviteFriendsInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected fields before onCreateView runs.
        BrateVanApplication.getInstance().getInviteFriendsComponent().inject(this)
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
                        .padding(16.dp)
                ) {
                    Text(text = stringResource(id = R.string.invite_friends_title))
                    Text(text = stringResource(id = R.string.invite_friends_message), modifier = Modifier.padding(vertical = 12.dp))
                    // Full width, so the share action stands out from the smaller close button
                    // aligned to the end.
                    Button(onClick = { shareInvitation() }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(id = R.string.invite_friends_share_button))
                    }
                    TextButton(onClick = { dismiss() }, modifier = Modifier.align(Alignment.End)) {
                        Text(text = stringResource(id = R.string.close))
                    }
                }
            }
        }
    }

    private fun shareInvitation() {
        // The store page address ends with the running app's package name as its id parameter, so
        // every build links to its own listing.
        val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_share_text, link))
        // The chooser lists every app that accepts ACTION_SEND with text/plain, and its title
        // reuses the share button's text.
        startActivity(Intent.createChooser(send, getString(R.string.invite_friends_share_button)))
        // The dialog closes as soon as the chooser opens, whether or not the user finishes
        // sharing.
        dismiss()
    }
}
