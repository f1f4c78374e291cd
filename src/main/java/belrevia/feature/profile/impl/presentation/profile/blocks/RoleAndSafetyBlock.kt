/*
 * Draws the role and safety section of a profile as a ProfileBlock that lists the given GroupType
 * entries in their list order. Chips entries become a ChipBar and Text entries a TextBar with
 * their title and text. With an empty list nothing is emitted at all, not even the leading 20.dp
 * spacer.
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
internal fun RoleAndSafetyBlock(items: List<GroupType>) {
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.height(20.dp))
        ProfileBlock(
            icon = painterResource(id = R.mipmap.I),
            title = stringResource(id = R.string.C)
        ) {
            // spacedBy puts 20.dp only between entries. One item gets no extra gap, and three
            // items get two gaps, or 40.dp in total.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                items.forEach { groupType ->
                    when(groupType) {
                        is GroupType.Chips -> ChipBar(chipGroup = groupType.chipGroup)
                        is GroupType.Text -> TextBar(title = groupType.title, text = groupType.text)
                    }
                }
            }
        }
    }
}
