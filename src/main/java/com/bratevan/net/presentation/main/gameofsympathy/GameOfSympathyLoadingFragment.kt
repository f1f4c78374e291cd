/*
 * Shows a centred spinner in the primary colour over the background colour while the game waits.
 * It holds no state and, through FragmentNavigationBase, joins the parent's chain like the other
 * game screens.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import belrevia.core.utils.presentation.common.BelreviaTheme
import date123.me.dating.app.R

/**
 * Shown in the game container while the next members load.
 */
class GameOfSympathyLoadingFragment : FragmentNavigationBase() {

    /**
     * Every view it creates is identical, so an instance needs no arguments and can be recreated
     * by the system as is.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BelreviaTheme {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.background_color)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = colorResource(id = R.color.colorPrimary))
                }
            }
        }
    }
}
