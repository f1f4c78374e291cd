/*
 * Shows one profile section for a list of GroupType entries, turning each Chips entry into a
 * ChipBar and each Text entry into a TextBar within a ProfileBlock. Nothing is drawn for an empty
 * list, and other entry kinds produce no row.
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
internal fun PersonalBlock(
    items: List<GroupType>
) {
    // When items is empty, neither the 20 dp spacer nor the header icon and title are composed.
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.size(20.dp))
        ProfileBlock(
            icon = painterResource(R.mipmap.M),
            title = stringResource(R.string.H)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each entry becomes at most one centred row, kept in list order; rows are 20 dp
                // apart, so four drawn rows give three gaps of 20 dp.
                items.forEach { group ->
                    when (group) {
                        is GroupType.Chips -> ChipBar(chipGroup = group.chipGroup)
                        is GroupType.Text -> TextBar(title = group.title, text = group.text)
                        else -> {}
                    }
                }
            }
        }
    }
}
