/*
 * Renders a titled profile block, preceded by a 20 dp spacer. Its column shows each GroupType
 * entry in list order, either as a chip bar or as a title-and-text bar.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import belrevia.feature.profile.R

@Composable
fun CountryAndReligionBlock(items: List<GroupType>) {
    // With an empty list nothing is emitted, not even the spacer, so the block disappears from the
    // profile.
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.size(20.dp))
        ProfileBlock(
            icon = painterResource(R.mipmap.G),
            title = stringResource(R.string.A)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The when is exhaustive over the sealed GroupType, so a new subtype needs a
                // branch here; entries sit 20 dp apart.
                items.forEach { groupType ->
                    when (groupType) {
                        is GroupType.Chips -> ChipBar(groupType.chipGroup)
                        is GroupType.Text -> TextBar(
                            title = groupType.title,
                            text = groupType.text
                        )
                    }
                }

            }
        }
    }
}
