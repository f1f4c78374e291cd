/*
 * Draws one gift entry as a row with a 56dp avatar at the start, a text column that takes the
 * remaining width, and an optional 40dp image with rounded corners at the end. All of the text and
 * the image URL arrive ready-made in UserGiftItemData, and the composable only reads them. The
 * only callback is the tap on the optional label.
 */
package com.bratevan.net.presentation.main.gifts.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.ContactName
import date123.me.dating.app.R

/**
 * One gift row: who sent or got it, with their avatar, and the message of the gift.
 */
data class UserGiftItemData(
    val id: Int,
    val highlighted: Boolean,
    val nameBold: String?,
    val avatarData: ContactAvatarData,
    val title: String,
    val isVerified: Boolean,
    val subtitle: String,
    val loadImageUrl: String,
    val text: String,
)

/**
 * The bold-member label, when set, is a link: a tap on it calls onClickHighlightedTitle.
 */
@Composable
fun UserGiftItem(
    item: UserGiftItemData,
    modifier: Modifier,
    onClickHighlightedTitle: () -> Unit,
) {
    /**
     * The caller's modifier comes first in the chain, so any click or size it carries applies
     * outside the 16dp horizontal and 8dp vertical padding.
     */
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactAvatar(contactAvatarData = item.avatarData, modifier = Modifier.size(56.dp))
        // weight(1f) gives this column all the width left over after the avatar and the optional
        // image, so a long title cannot push the image out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            ContactName(title = item.title, isVerified = item.isVerified, modifier = Modifier)
            // When nameBold is null, no label is drawn and the row has no tap target of its own.
            item.nameBold?.let { label ->
                Text(
                    text = label,
                    color = colorResource(id = R.color.button_colorPrimary),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable(onClick = onClickHighlightedTitle)
                )
            }
            // An empty subtitle skips the Text instead of leaving a blank line, so a gift with
            // neither subtitle nor text shows only the name.
            if (item.subtitle.isNotEmpty()) {
                Text(text = item.subtitle, color = colorResource(id = R.color.text_light_contrast), fontSize = 13.sp)
            }
            if (item.text.isNotEmpty()) {
                Text(text = item.text, color = colorResource(id = R.color.text_high_contrast), fontSize = 14.sp)
            }
        }
        // An empty URL removes the image slot, and the weighted text column then takes that space
        // as well. The null contentDescription means accessibility services skip the image.
        if (item.loadImageUrl.isNotEmpty()) {
            AsyncImage(
                model = item.loadImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
        }
    }
}
