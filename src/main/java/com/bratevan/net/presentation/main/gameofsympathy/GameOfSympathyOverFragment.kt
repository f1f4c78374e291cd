/*
 * Shows the end-of-game screen, with a gender-specific picture above a centred message. Both are
 * read from the arguments bundle that newInstance fills. Because they live in the arguments, the
 * system restores the same content when it recreates the fragment.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.BelreviaTheme
import date123.me.dating.app.R

/**
 * The end of the game: the members are over for now. The message comes from the server; isMale
 * picks the picture of the owner's gender.
 */
class GameOfSympathyOverFragment : FragmentNavigationBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing or null message becomes an empty string, so the text is blank.
        // requireArguments still throws when no bundle was set, so instances are made through
        // newInstance.
        val message = requireArguments().getString(ARG_MESSAGE).orEmpty()
        // getBoolean defaults to false, so without the key the female picture is chosen.
        val isMale = requireArguments().getBoolean(ARG_IS_MALE)
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.background_color))
                            .padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(
                                id = if (isMale) R.drawable.unlock_back_male else R.drawable.unlock_back_female
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(120.dp)
                        )
                        // The centred text wraps within the width left after 24dp of padding on
                        // each side.
                        Text(
                            text = message,
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.text_high_contrast),
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The keys are private to this class, so callers fill the bundle through newInstance.
         */
        private const val ARG_MESSAGE = "message"
        private const val ARG_IS_MALE = "is_male"

        fun newInstance(message: String, isMale: Boolean) = GameOfSympathyOverFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putBoolean(ARG_IS_MALE, isMale)
            }
        }
    }
}
