/*
 * Hosts a two-tab switcher for new and answered polls inside a ComposeView. The extension keeps
 * the selected index in saveable state and reports it once on first composition and again on each
 * tap, while PollsTabLayout draws the tabs from that index.
 */
package com.bratevan.net.presentation.main.polls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.composables.BelreviaListTabs
import date123.me.dating.app.R

@Composable
fun PollsTabLayout(selectedTabIndex: Int, onSelected: (index: Int) -> Unit) {
    BelreviaListTabs(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 8.dp
            ),
        titles = listOf(
            stringResource(R.string.polls_tabs_item_new_polls) to 0,
            stringResource(R.string.polls_tabs_item_answered_polls) to 0,
        ),
        initialTab = selectedTabIndex,
        onSelected = onSelected
    )
}

fun ComposeView.pollsTabLayout(onSelected: (position: Int) -> Unit) {
    setContent {
        BelreviaTheme {
            // rememberSaveable keeps the index across recreation, so a restored screen returns to
            // the tab last chosen instead of tab 0.
            var selectedIndex by rememberSaveable {
                mutableStateOf(0)
            }
            // Keyed on Unit, this runs once each time the content enters composition, so the
            // caller learns the starting tab without a tap.
            LaunchedEffect(key1 = Unit) {
                onSelected(selectedIndex)
            }
            PollsTabLayout(
                selectedTabIndex = selectedIndex,
                onSelected = { index ->
                    selectedIndex = index
                    onSelected(selectedIndex)
                },
            )
        }
    }
}
