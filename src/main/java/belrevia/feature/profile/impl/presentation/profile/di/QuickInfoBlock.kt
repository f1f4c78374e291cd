/*
 * Draws a two-row profile summary in Compose. The top row shows an online dot with a status label
 * at the left and an optional horoscope icon with its title at the right. The bottom row shows
 * optional location and distance entries at opposite ends. Weighted spacers keep each right-hand
 * group pinned to the edge even when the left-hand one is hidden. All text uses the theme's
 * medium-contrast color. Sizes step down from 15sp to 14sp to 12sp, top row to bottom.
 */
package belrevia.feature.profile.impl.presentation.profile.di

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.circleOfflineBackground
import belrevia.core.resources.circleOnlineBackground
import belrevia.core.resources.textMediumContrast

@Composable
fun QuickInfoBlock(
    isOnline: Boolean,
    onlineStatusTitle: String,
    horoscopeIcon: Int?,
    horoscopeTitle: String,
    locationTitle: String,
    distanceTitle: String
) {

    // Only the dot's color depends on isOnline; the status text is always shown as passed, even
    // when it is empty.
    val color = when (isOnline) {
        true -> MaterialTheme.colors.circleOnlineBackground
        false -> MaterialTheme.colors.circleOfflineBackground
    }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An 8dp box with a circular background forms the status dot; it has no content of
                // its own.
                Box(
                    Modifier
                        .size(8.dp)
                        .background(color, shape = CircleShape)
                )

                Spacer(Modifier.width(6.dp))

                Text(
                    onlineStatusTitle,
                    style = TextStyle(
                        color = MaterialTheme.colors.textMediumContrast,
                        fontSize = 15.sp
                    )
                )
            }

            // Inside a Row, a weight of 1f takes all leftover width, pushing the horoscope group
            // to the right edge whether or not it is present.
            Spacer(modifier = Modifier.weight(1f))

            // The whole horoscope group is gated on the icon alone. A null icon hides
            // horoscopeTitle too, even when the title is non-empty. A non-null icon with an empty
            // title still draws the icon.
            if (horoscopeIcon != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // painterResource throws at runtime if the id is not a resource it can load,
                    // so callers must pass a valid resource id or null.
                    Image(
                        modifier = Modifier.size(19.dp),
                        painter = painterResource(id = horoscopeIcon),
                        contentDescription = null
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        horoscopeTitle, style = TextStyle(
                            color = MaterialTheme.colors.textMediumContrast,
                            fontSize = 14.sp
                        )
                    )
                }
            }
        }

        // The 8dp gap is always added, so the block keeps its two-row height even when both bottom
        // entries are empty.
        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An empty location string hides both the icon and the text. Only isNotEmpty is
            // checked, so a string of blanks still shows the group.
            if (locationTitle.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the height is constrained here, unlike the square 13dp distance icon.
                    Image(
                        modifier = Modifier
                            .height(13.dp),
                        painter = painterResource(id = belrevia.feature.profile.R.mipmap.a0),
                        contentDescription = null
                    )

                    Spacer(Modifier.width(6.dp))

                    Text(
                        locationTitle,
                        style = TextStyle(
                            color = MaterialTheme.colors.textMediumContrast,
                            fontSize = 12.sp
                        )
                    )
                }
            }

            // This spacer keeps the distance group at the right edge even when the location group
            // is hidden.
            Spacer(Modifier.weight(1f))

            // Same rule as for location: an empty distanceTitle removes the icon and text
            // together.
            if (distanceTitle.isNotEmpty()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(13.dp),
                        painter = painterResource(id = belrevia.feature.profile.R.mipmap.Q),
                        contentDescription = null
                    )

                    Spacer(Modifier.width(6.dp))

                    Text(
                        distanceTitle,
                        style = TextStyle(
                            color = MaterialTheme.colors.textMediumContrast,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }
    }
}
