package belrevia.core.utils.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Gender

/**
 * The highlighted-profile label: the title in a brand pill. Callers pass the text as either name.
 */
@Composable
fun ProfileHighlightedText(
    modifier: Modifier = Modifier,
    highlightedTitle: String = "",
    contactHighlightData: String = highlightedTitle,
) {
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.n), RoundedCornerShape(50))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = contactHighlightData,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun HtmlTextView(
    html: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit
) = HtmlText(htmlText = html, modifier = modifier, color = color, fontSize = fontSize)

/**
 * A dialog listing [itemsList]; a tap reports the item's index and closes nothing by itself.
 * Outside taps and back go to [onCloseDialog].
 */
@Composable
fun SelectListItemDialog(
    dialogTitle: String,
    itemsList: List<*>,
    onConfirmDialog: (Int) -> Unit,
    onCloseDialog: () -> Unit,
) {
    ContentDialog(onDismissRequest = onCloseDialog) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            if (dialogTitle.isNotEmpty()) {
                Text(
                    text = dialogTitle,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                    color = colorResource(id = R.color.I),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            LazyColumn {
                itemsIndexed(itemsList) { index, item ->
                    Text(
                        text = item.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableItem { onConfirmDialog(index) }
                            .padding(horizontal = 24.dp, vertical = 14.dp),
                        color = colorResource(id = R.color.I),
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * The same dialog reporting the chosen item's text. With no close handler, back and outside taps
 * leave it open until an item is chosen.
 */
@Composable
fun SelectListItemDialog(
    title: String,
    list: List<*>,
    onItemSelected: (String) -> Unit,
) = SelectListItemDialog(
    dialogTitle = title,
    itemsList = list,
    onConfirmDialog = { index -> onItemSelected(list[index].toString()) },
    onCloseDialog = {}
)

/**
 * [BurgerCounterIcon] fed by the hosting activity.
 */
@Composable
fun BurgerCounterIconFromActivity() = BurgerCounterIcon()

/**
 * The app theme for Compose content hosted in views.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = BelreviaTheme(content)

@Composable
fun showSlideImage(
    modifier: Modifier,
    username: String,
    photoUrls: List<String>?,
    gender: Gender,
    onCollapse: () -> Unit,
    onExpand: () -> Unit,
) = SlideImageV2(
    modifier = modifier,
    id = username,
    list = photoUrls,
    gender = gender,
    // With no photo the placeholder shows and the block collapses to it.
    onShowPlaceholder = onCollapse,
    onHidePlaceholder = onExpand
)
