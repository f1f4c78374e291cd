/*
 * Shows a chat context menu as a modal dialog only while show is true. Each entry in items is
 * drawn top to bottom inside one rounded surface. A Default entry becomes a clickable 46dp row
 * that hands its clickAction to onClickAction. A Like entry is delegated to LikeButtonC, which
 * closes the menu through onDismissRequest when a like switch starts. A 1dp divider separates
 * neighbouring entries.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.bratevan.net.presentation.common.composables.textStyle
import belrevia.feature.like_or_not.impl.presentation.like_button.LikeButtonC
import date123.me.dating.app.R

@Composable
fun ChatContextMenuDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    onClickAction: (Any) -> Unit,
    items: List<ChatContextMenuItem>
) {
    // Whether the dialog shows depends only on the caller's show flag, so onDismissRequest must
    // set it to false for the dialog to close.
    if (show) {
        Dialog(
            onDismissRequest = onDismissRequest,
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically),
                shape = RoundedCornerShape(16.dp),
                color = colorResource(id = R.color.background_color_accent)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Entries appear in list order, and an empty list yields an empty surface with
                    // no rows or dividers.
                    for (item in items) {
                        when (item) {
                            is ChatContextMenuItem.Default -> {
                                // A click here only forwards clickAction and does not call
                                // onDismissRequest, so the caller decides whether choosing an
                                // action also hides the menu.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(46.dp)
                                        .clickable { onClickAction(item.clickAction) },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The text fills the row and is centred horizontally, and its
                                    // own CenterVertically alignment overrides the row's Top
                                    // alignment, so the title sits in the middle of the 46dp
                                    // height.
                                    Text(
                                        text = item.title,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.button_colorPrimary),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center,
                                        style = textStyle()
                                    )
                                }
                            }

                            is ChatContextMenuItem.Like -> {
                                // Passing onDismissRequest as onStartSwitchLike closes the menu as
                                // soon as a like toggle begins, and the trailing lambda adds
                                // nothing further.
                                LikeButtonC(
                                    modifier = Modifier.fillMaxWidth(),
                                    userId = item.userId,
                                    username = item.username,
                                    gender = item.gender,
                                    photoUrl = item.photoUrl,
                                    likeStatus = item.likeStatus,
                                    onStartSwitchLike = onDismissRequest,
                                ) {
                                }
                            }
                        }
                        // Divider between items, skipped after the last one
                        if (items.last() != item) {
                            // items.last() is only reached inside the loop, so it is never called
                            // on an empty list, and with three entries this draws two dividers.
                            Box(
                                modifier = Modifier.background(
                                    color = colorResource(id = R.color.color_divider),
                                    shape = RectangleShape,
                                ).fillMaxWidth()
                                    .height(1.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
