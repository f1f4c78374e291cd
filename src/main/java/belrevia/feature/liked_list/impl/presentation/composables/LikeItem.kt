/*
 * Renders one liked-list row from a LikeItemData: an avatar, then a column with name, location and
 * activity status, on a background chosen by the highlight flag. An optional tappable title tag
 * sits over the bottom-right of the text area. The row keeps no state. Every value comes from the
 * data object. Tag taps go up through a callback that has no arguments, so the caller must bind it
 * to the item.
 */
package belrevia.feature.liked_list.impl.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactName
import belrevia.core.utils.presentation.common.ProfileHighlightedText
import belrevia.feature.liked_list.R

@Composable
internal fun LikeItem(
    likeItemData: LikeItemData,
    modifier: Modifier,
    onClickHighlightedTitle: () -> Unit,
) {
    // Brings the current Density into scope, which the tag's 17.sp.toDp() call needs, so the tag
    // height follows the user's font scale.
    with(LocalDensity.current) {
        Box(modifier = modifier) {
            // The caller's modifier is applied only to the outer Box, and this Row and its
            // children start from a fresh Modifier.
            Row(
                modifier = Modifier
                    .background(
                        colorResource(
                            id = if (likeItemData.isHighlighted) {
                                R.color.liked_item_highlight
                            } else {
                                R.color.liked_item_background
                            }
                        )
                    )
                    .padding(horizontal = 10.dp, vertical = 8.dp)
            ) {
                ContactAvatar(
                    contactAvatarData = likeItemData.contactAvatarData,
                    modifier = Modifier.size(62.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives this box all the row width left after the 62dp avatar and the
                // 8dp spacer.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                ) {
                    Row(modifier = Modifier.fillMaxSize()) {
                        // As the only child, this column spans the full inner width. Location and
                        // status are cut to one line with an ellipsis rather than wrapping.
                        Column(modifier = Modifier.weight(1f)) {
                            ContactName(
                                title = likeItemData.contactName,
                                isVerified = likeItemData.isVerified,
                                modifier = Modifier
                            )
                            Text(
                                text = likeItemData.location,
                                fontSize = 16.sp,
                                color = colorResource(id = R.color.liked_item_grey),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            Text(
                                text = likeItemData.activeStatus,
                                fontSize = 12.sp,
                                color = colorResource(id = R.color.liked_item_grey),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    // A null title draws nothing. Because the tag comes after the Row in the same
                    // Box, it is layered over the text at the bottom-right corner, so long text
                    // can run beneath it. Only the tag's own area responds to taps.
                    likeItemData.highlightedTitle?.let { title ->
                        ProfileHighlightedText(
                            highlightedTitle = title,
                            modifier = Modifier
                                .wrapContentWidth()
                                .height(17.sp.toDp())
                                .align(Alignment.BottomEnd)
                                .clickable(
                                    onClick = { onClickHighlightedTitle() }
                                )
                        )
                    }
                }
            }
        }
    }
}
