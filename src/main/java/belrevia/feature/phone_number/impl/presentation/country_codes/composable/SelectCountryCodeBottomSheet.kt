/*
 * Shows the country-code picker as a modal bottom sheet with a search field over a list of country
 * rows. SelectCountryCodeBottomSheet keeps no list or search state of its own: visibility, search
 * text and rows come from the caller, and taps, edits and dismissal go back out through callbacks.
 * CountryCodesContent lays out the search box and either the rows, each drawn by CountryCodeItem,
 * or an empty-results message. The sheet's state changes are mirrored into a remembered flag, and
 * a change of that flag is what reports dismissal.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import belrevia.core.resources.dialogBackground
import belrevia.core.utils.presentation.common.clearFocusOnKeyboardDismiss
import belrevia.core.utils.presentation.common.composables.SearchTextField
import belrevia.feature.phone_number.R
import belrevia.feature.phone_number.impl.presentation.country_codes.UiData
import belrevia.core.utils.R as UtilsR
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

// Empty full-width row
internal val emptyRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

    }
}

/**
 * Draws one 44 dp row: flag image, title taking the spare width, then the dial code, with 16 dp
 * gaps; tapping anywhere on the row passes item.id to onClick.
 */
@Composable
fun CountryCodeItem(item: UiData.CountryCodeListItem, onClick: (String) -> Unit) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // 0.8 pixels turned into dp, so the flag border stays below one physical pixel at any density;
    // at density 2 it is 0.4 dp.
    val borderWidth = with(density) { 0.8f.toDp() }
    // Coil's corner transformation works in pixels, so 2 dp is converted; at density 3 the bitmap
    // gets a 6 px radius, matching the 2 dp border shape.
    val imageCornerRadius = with(density) { 2.dp.toPx() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onClick(item.id) },
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.width(16.dp))
        // Loads the flag from flagUrl asynchronously with a crossfade into a 32 by 23 dp box
        // centered vertically in the row.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest
                    .Builder(context)
                    .data(item.flagUrl)
                    .crossfade(true)
                    .transformations(RoundedCornersTransformation(imageCornerRadius))
                    .build()
            ),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .size(width = 32.dp, height = 23.dp)
                .wrapContentHeight()
                .border(
                    brush = SolidColor(colorResource(R.color.FlagBorder)),
                    width = borderWidth,
                    shape = RoundedCornerShape(2.dp)
                )
                .align(alignment = Alignment.CenterVertically)
        )

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives the title all the width left after the fixed parts, which pushes the
        // dial code to the row's end edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically),
            text = item.title,
            fontSize = 15.sp,
            textAlign = TextAlign.Start,
            color = colorResource(R.color.CountryTitle)
        )
        Spacer(Modifier.width(16.dp))
        // Forcing left-to-right direction keeps a code such as +44 in that order even when the
        // locale reads right to left.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .align(alignment = Alignment.CenterVertically),
            text = item.countryCode,
            fontSize = 15.sp,
            textAlign = TextAlign.Start,
            style = LocalTextStyle.current.copy(
                textDirection = TextDirection.Ltr
            ),
            color = colorResource(UtilsR.color.CountryCode)
        )

        Spacer(Modifier.width(16.dp))

    }
}

/**
 * Stacks a padded search field on top and fills the rest with rows or a message; the rows shown
 * are exactly countryPhoneCodes, as no filtering by searchString happens here.
 */
@Composable
fun CountryCodesContent(
    searchString: String,
    countryPhoneCodes: List<UiData.CountryCodeListItem>,
    onClickItem: (String) -> Unit,
    onChangeSearchString: (String) -> Unit,
    onClickClearButton: () -> Unit
) {
    Column (
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(UtilsR.color.CountryCodeSearch))
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
        ) {
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(
                        color = colorResource(UtilsR.color.HintTextAccent),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clearFocusOnKeyboardDismiss(),
                value = searchString,
                placeholderText = stringResource(UtilsR.string.CountryCodeHint),
                onChangeSearchString = onChangeSearchString
            )
        }


        // An empty list, whether there is no data or no row matched the search, shows the
        // empty-results text instead of the LazyColumn.
        if (countryPhoneCodes.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                items(countryPhoneCodes) { item ->
                    CountryCodeItem(item, onClick = onClickItem)
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(UtilsR.string.CountryCodeEmptyResults),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        letterSpacing = (-0.01).em
                    ),
                    color = colorResource(UtilsR.color.Hint)
                )
            }
        }
    }
}

/**
 * Wraps CountryCodesContent in a full-height modal sheet shown only while visible is true; item
 * taps also close the sheet, and onDismiss is raised from the sheet's hidden state rather than
 * from onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCountryCodeBottomSheet(
    visible: Boolean,
    searchString: String,
    countryPhoneCodes: List<UiData.CountryCodeListItem>,
    onClickItem: (id: String) -> Unit,
    onChangeSearchString: (String) -> Unit,
    onClickClearButton: () -> Unit,
    onDismiss: () -> Unit
) {

    // Everything below leaves composition when visible is false, so the sheet state, scope and
    // isHidden flag are created fresh on each opening.
    if (visible) {

        val colors = MaterialTheme.colors
        val scope = rememberCoroutineScope()

        // Mirrors whether the sheet's last proposed target value was Hidden; it starts false for
        // each opening.
        var isHidden = remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            // snapshotFlow emits the current value first and afterwards only values that differ
            // from the last one, so index 0 is always the initial false; a later false to true,
            // index 1, calls onDismiss, and any switch back would call it again.
            snapshotFlow {
                isHidden.value
            }
                .collectIndexed{ index, value ->
                    // The first emission is the initial state; only later changes dismiss the sheet
                    if (index > 0) {
                        onDismiss()
                    }
                }
        }

        // skipPartiallyExpanded opens the sheet straight to full height; the lambda sees each
        // proposed target value, sets isHidden from it, and returns true so no change is refused.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
            isHidden.value = it == SheetValue.Hidden
            true
        }


        val shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)

        // onDismissRequest is left empty, so the caller learns of dismissal only through the
        // isHidden flag above.
        ModalBottomSheet(
            onDismissRequest = {  },
            sheetState = sheetState,
            containerColor = colors.dialogBackground,
            shape = shape,
            dragHandle = @Composable {
                belrevia.feature.phone_number.impl.presentation.login.composable.bottomSheetDragHandle()
            }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                CountryCodesContent(
                    searchString = searchString,
                    countryPhoneCodes = countryPhoneCodes,
                    onClickItem = {
                        onClickItem(it)
                        scope.launch {
                            sheetState.hide()
                        }
                    },
                    onChangeSearchString = onChangeSearchString,
                    onClickClearButton = onClickClearButton
                )
            }
        }
    }
}
