/*
 * Shows a profile section from a list of GroupType entries. A non-empty list gives a 20 dp spacer
 * and a ProfileBlock whose content is a full-width, start-aligned column that draws every entry in
 * list order, 20 dp apart. An empty list gives nothing, not even the spacer.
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
fun AdditionallyBlock(items: List<GroupType>) {
    with(items) {
        if (isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            ProfileBlock(
                icon = painterResource(R.mipmap.H),
                title = stringResource(R.string.B),
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // this@with refers to the list, because inside Column the plain receiver
                        // is the column scope.
                        for (item in this@with) {
                            // Chips entries go to ChipBar with their chipGroup, and Text entries
                            // go to TextBar with their title and text.
                            when (item) {
                                is GroupType.Chips -> ChipBar(item.chipGroup)
                                is GroupType.Text -> TextBar(item.title, item.text)
                            }
                        }
                    }
                }
            )
        }
    }
}
