/*
 * Builds a Compose screen that sends the member to the store listing of the running app.
 * `newInstance` stores the recommended flag in the arguments, and `isRecommended` reads it back on
 * every access. The flag picks the message and decides whether a "later" button exists. Both that
 * button and back on a recommended screen go through `close`, which takes the fragment off and
 * pops the back stack.
 */
package com.bratevan.net.presentation.updateapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import date123.me.dating.app.R

/**
 * Asks the member to update the app from the store. A recommended update can be put off; a forced
 * one keeps the screen and swallows the back button.
 */
class UpdateAppFragment : Fragment(), FragmentBackButtonListener {

    /**
     * This reads the arguments on each access and is not cached, so it stays right after
     * recreation. `requireArguments` throws if the fragment was created without `newInstance`.
     */
    private val isRecommended: Boolean
        get() = requireArguments().getBoolean(ARG_IS_RECOMMENDED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.update_app_title),
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )
                    // The same flag picks the text. For example, true shows
                    // `update_app_recommended_message` and false shows
                    // `update_app_required_message`.
                    Text(
                        text = stringResource(
                            if (isRecommended) R.string.update_app_recommended_message
                            else R.string.update_app_required_message
                        ),
                        modifier = Modifier.padding(top = 12.dp),
                        textAlign = TextAlign.Center
                    )
                    Button(
                        onClick = { openStore() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                    ) {
                        Text(text = stringResource(R.string.update_app_update_button))
                    }
                    // A required update gets no way off the screen; the only button it shows is
                    // the store button.
                    if (isRecommended) {
                        TextButton(
                            onClick = { close() },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(R.string.update_app_later_button))
                        }
                    }
                }
            }
        }
    }

    private fun openStore() {
        // The package name of the running app, so the listing opened is always this app's own.
        val packageName = requireContext().packageName
        try {
            // The `market:` scheme opens an installed store app. If no activity can handle it, the
            // same listing is opened through its https address instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    private fun close() {
        // The removal is committed even after the host saved its state, where a plain commit would
        // throw. `popBackStack` is asynchronous and then also undoes the topmost back-stack entry.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        parentFragmentManager.popBackStack()
    }

    /**
     * A forced update keeps the screen: back is consumed. A recommended one closes on back.
     */
    override fun onBackPressed(): Boolean {
        if (isRecommended) {
            close()
        }
        // True in both cases, so the host never handles back itself while this screen is shown.
        return true
    }

    companion object {
        private const val ARG_IS_RECOMMENDED = "is_recommended"

        /**
         * The only place the argument is written; creating the fragment any other way leaves
         * `isRecommended` without arguments to read.
         */
        fun newInstance(isRecommended: Boolean) = UpdateAppFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_RECOMMENDED, isRecommended) }
        }
    }
}
