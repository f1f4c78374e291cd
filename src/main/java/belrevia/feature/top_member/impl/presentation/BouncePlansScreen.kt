/*
 * Renders a centered description followed by either a tappable list of plans or a single OK
 * button, chosen by whether the UI data holds any plans. The screen keeps no state of its own; it
 * reads BouncePlansScreenUiData and reports taps upward through the two callbacks. Each row is
 * drawn by PlanItem, which receives its click behaviour as a modifier from the list. An empty
 * items list switches both the description text and the content below it.
 */
package belrevia.feature.top_member.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.lineDivider
import belrevia.core.resources.textHighContrast
import belrevia.core.resources.textMediumContrast
import belrevia.core.utils.presentation.common.HtmlText
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.top_member.R

@Composable
fun BouncePlansScreen(
    uiData: BouncePlansScreenUiData,
    onClickPlan: (Int) -> Unit,
    onClickOkButton: () -> Unit
) {
    val colors = MaterialTheme.colors
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both string resources get the same three format arguments in the same order (firstname,
        // position, country), so each resource must be written to accept them.
        val testTextRes =
            if (uiData.items.isNotEmpty()) R.string.bounce_plans_description else R.string.bounce_plans_description_no_plans
        HtmlText(
            text = stringResource(
                testTextRes, uiData.firstname, uiData.position, uiData.country
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = colors.textMediumContrast,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(14.dp))
        // With three plans the list shows three rows and two dividers; with zero plans the OK
        // button is shown instead.
        if (uiData.items.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A row's click reports the plan's id, not its index, so reordering items does not
                // change what onClickPlan receives.
                uiData.items.forEachIndexed { index, data ->
                    PlanItem(
                        data = data,
                        modifier = Modifier.clickable { onClickPlan(data.id) }
                    )
                    // Divider between consecutive plans, not after the last one
                    if (index < uiData.items.size - 1) {
                        // The background is drawn after the start padding, so the half-dp line is
                        // inset 16dp from the left edge.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp)
                                .height(0.5.dp)
                                .background(colors.lineDivider)
                        )
                    }
                }
            }
        } else {
            // The loading state is fixed to false here, and a tap goes straight to
            // onClickOkButton.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.ok),
                isLoading = false,
                onClick = onClickOkButton
            )
        }
    }
}

@Composable
private fun PlanItem(
    data: PlanItemUiData,
    modifier: Modifier
) {
    val colors = MaterialTheme.colors
    // The caller's modifier comes first, so its clickable covers the whole row, including the 16dp
    // horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the title all the width left after the price, spacer and arrow, which
        // keeps those three at the end of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            text = data.title,
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                textAlign = TextAlign.Start
            )
        )
        // The price is shown through toString with no formatting.
        Text(
            text = data.price.toString(),
            style = TextStyle(
                color = colors.textHighContrast,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A null content description marks the arrow as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }
}
