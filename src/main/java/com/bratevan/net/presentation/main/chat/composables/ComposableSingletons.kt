/*
 * Holds composable lambdas for the chat screen as singleton values, so callers reuse one instance
 * instead of building a new lambda on each recomposition. The top-bar value draws a back icon. The
 * nested object holds a context-menu row whose label depends on the LikeStatus it receives.
 */
package com.bratevan.net.presentation.main.chat.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevan.net.presentation.common.composables.textStyle

import date123.me.dating.app.R

import belrevia.core.utils.presentation.models.LikeStatus

object ComposableSingletons {
    val topBarLambda =
        @Composable {
            // Unspecified tint draws the mipmap in its own colors rather than the current content
            // color, and a null description leaves the icon out of accessibility services.
            Icon(
                painter = painterResource(id = R.mipmap.back_white),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

    val messageBarLambda =
        @Composable {
        }

    val confirmDialogLambda =
        @Composable {
        }

    object ChatContextMenuDialogKt {
        val contextMenuLambda: @Composable (LikeStatus) -> Unit = { likeStatus: LikeStatus ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The when has no else branch, so a new LikeStatus value must be mapped here
                // before this compiles.
                val text = when (likeStatus) {
                    // A like and a match like both offer to undo the like.
                    LikeStatus.Like, LikeStatus.MatchLike -> stringResource(id = R.string.context_item_unlike)
                    LikeStatus.None -> stringResource(id = R.string.context_item_like)
                }
                // Full width with centered text alignment centers the label horizontally, and the
                // align modifier overrides the Row's top alignment so the label is vertically
                // centered in the 46 dp row.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.button_colorPrimary),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = textStyle()
                )
            }
        }
    }

}
