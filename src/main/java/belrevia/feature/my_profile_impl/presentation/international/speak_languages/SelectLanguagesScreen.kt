/*
 * Renders a full-screen language picker: a status-bar-height strip, a toolbar with a back action,
 * then a scrolling list with one row per item. Rows report clicks by item id through onClickItem.
 * Each row shows a check mark whose visibility and colour come from the item's selected and native
 * flags. No selection state is kept here; the caller must pass updated items to change what is
 * shown.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.brand
import belrevia.core.resources.checkPersistent
import belrevia.core.resources.lineDivider
import belrevia.core.resources.screenBackground
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.statusBarHeight
import belrevia.core.utils.presentation.common.customClickable
import belrevia.core.utils.presentation.common.toolbar
import belrevia.feature.my_profile_impl.R
import belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder.UiData

@Composable
fun SelectLanguagesScreen(
    items: List<UiData.LanguageItem>,
    onClickBack: () -> Unit,
    onClickItem: (String) -> Unit
) {
    // Theme colours are read once here and reused by every row below.
    val screenColors = MaterialTheme.colors
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills the area under the system status bar with its own colour, so the toolbar starts
        // below it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(R.color.status_bar_background))
        )
        toolbar(
            navigationIcon = R.mipmap.ic_back,
            title = stringResource(R.string.select_languages_title),
            onBackClick = onClickBack,
        )
        // weight(1f) gives the list all the height left after the strip and toolbar. The list
        // therefore scrolls inside that space instead of pushing the toolbar off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(screenColors.screenBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty list leaves only the background. Every item gets a row of at least 48dp
            // plus a divider, including after the last item. customClickable comes before the
            // padding, so the click area spans the full row width.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .customClickable { onClickItem(item.id) }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.title,
                        style = TextStyle(
                            color = screenColors.textHighContrast,
                            fontWeight = FontWeight.Normal,
                            fontSize = 17.sp,
                            lineHeight = 22.sp
                        )
                    )
                    // The weighted spacer pushes the check mark to the row's end. The fixed 8dp
                    // spacer keeps a gap after long titles that leave no slack.
                    Spacer(Modifier.weight(1f))
                    Spacer(Modifier.width(8.dp))
                    // The icon is always laid out and only hidden with alpha 0. Because of this,
                    // the title never shifts when selection changes. Native items use the
                    // checkPersistent tint instead of brand.
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_check),
                        contentDescription = null,
                        modifier = Modifier.alpha(if (item.isSelected) 1f else 0f),
                        tint = if (item.isNative) screenColors.checkPersistent else screenColors.brand
                    )
                }
                // Modifier order matters here. The padding comes after the 1dp height and before
                // the background, so the divider line is drawn only from 16dp in, in line with the
                // row text.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .padding(start = 16.dp)
                        .background(screenColors.lineDivider)
                )
            }
        }
    }
}
