package com.bratevan.net.presentation.main.guests.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.ContactName
import date123.me.dating.app.R

/**
 * One visit to the profile: the guest with the avatar, the place and the time of the visit; a new
 * visit carries a dot.
 */
data class GuestItemData(
    val id: Int,
    val highlighted: Boolean,
    val nameBold: String?,
    val avatarData: ContactAvatarData,
    val title: String,
    val isVerified: Boolean,
    val subtitle: String,
    val visitTime: String,
    val isNew: Boolean,
)

/**
 * The bold-member label, when set, is a link: a tap on it calls onClick.
 */
@Composable
fun GuestItem(
    data: GuestItemData,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContactAvatar(contactAvatarData = data.avatarData, modifier = Modifier.size(56.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            ContactName(title = data.title, isVerified = data.isVerified, modifier = Modifier)
            data.nameBold?.let { label ->
                Text(
                    text = label,
                    color = colorResource(id = R.color.button_colorPrimary),
                    fontSize = 12.sp,
                    // At the end, as the other lists' labels: its touch area grows to 48dp and must not cover the name or city.
                    modifier = Modifier.align(Alignment.End).clickable(onClick = onClick)
                )
            }
            if (data.subtitle.isNotEmpty()) {
                Text(text = data.subtitle, color = colorResource(id = R.color.text_light_contrast), fontSize = 13.sp)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = data.visitTime, color = colorResource(id = R.color.text_light_contrast), fontSize = 12.sp)
            if (data.isNew) {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.colorAccent))
                )
            }
        }
    }
}
