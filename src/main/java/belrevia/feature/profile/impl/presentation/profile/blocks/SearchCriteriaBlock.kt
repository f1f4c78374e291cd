/*
 * Renders a titled ProfileBlock section, preceded by a 20 dp gap, whose body stacks one bar per
 * GroupType item in list order.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.feature.profile.R

@Composable
internal fun SearchCriteriaBlock(items: List<GroupType>) {
    // The spacer is emitted before ProfileBlock, so it lands in the caller's layout and separates
    // this section from whatever sits above it.
    Spacer(modifier = Modifier.height(20.dp))
    ProfileBlock(
        icon = painterResource(id = R.mipmap.O),
        title = stringResource(id = R.string.L)
    ) {
        // Items sit 20 dp apart and align to the start edge; an empty list leaves the column
        // without children while the header still shows.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach {
                // Only Chips and Text variants draw anything; any other GroupType hits the empty
                // else branch and emits no child, so it adds no gap either.
                when (it) {
                    is GroupType.Chips -> ChipBar(
                        chipGroup = it.chipGroup
                    )

                    is GroupType.Text -> TextBar(
                        title = it.title,
                        text = it.text
                    )

                    else -> {}
                }
            }
        }
    }
}
