/*
 * Shows a full-screen, heavily dimmed dialog that pairs two users' avatars while showDialog is
 * true, filled from a caller-supplied MatchLikesDialogUsersData. The screen is split into three
 * equal vertical bands: a large centered title, the two overlapping avatars with an image between
 * them, and a button stack. Only the caller decides visibility, since back press and outside taps
 * are disabled. Closing goes through onClickExitButton, which the primary button and the dialog's
 * dismiss request share. An optional secondary button reports taps through onSecondaryClick and
 * does not close anything itself.
 */
@file:JvmName("MatchLikeDialogComposables")

package belrevia.feature.like_or_not.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.zIndex
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.RoundedButtonWithSlots
import belrevia.core.utils.presentation.common.defaultTextStyle
import belrevia.feature.like_or_not.R

/**
 * Default arguments are evaluated at each call inside composition, so the default buttonText is
 * read from resources then, and the default icon is a rounded close icon.
 */
@Composable
fun MatchLikesDialog(
    showDialog: Boolean,
    matchLikesDialogUsersData: MatchLikesDialogUsersData,
    buttonIcon: @Composable RowScope.() -> Unit = { Icon(imageVector = Icons.Rounded.Close, contentDescription = null) },
    buttonText: String = stringResource(id = R.string.a),
    showSecondaryButton: Boolean = true,
    onSecondaryClick: () -> Unit = {},
    onClickExitButton: () -> Unit
) {
    // With dismissOnBackPress and dismissOnClickOutside false, neither gesture closes the dialog.
    // usePlatformDefaultWidth false lets the content span the full screen width instead of the
    // platform dialog width.
    if (showDialog) Dialog(
        onDismissRequest = onClickExitButton,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // dim the background
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        // The cast holds only because this content is hosted in the Dialog's own window, whose
        // view parent implements DialogWindowProvider. The dim amount ranges from 0 (no dimming)
        // to 1 (opaque black), and it is reapplied on every recomposition.
        dialogWindowProvider.window.setDimAmount(0.9f)
        // Each of the three children has weight 1f, so each gets one third of the height that
        // remains.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // White text is used because it sits directly on the dimmed window background.
                Text(
                    text = stringResource(id = R.string.f),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = defaultTextStyle().copy(
                        color = Color.White,
                        fontSize = 51.sp,
                        lineHeight = 60.sp,
                        textAlign = TextAlign.Center
                    ),
                )
            }
            // Negative spacing makes neighbours overlap by 20dp, and the weights 0.28 : 0.21 :
            // 0.28 split the width plus the 40dp gained from the overlaps. On a 360dp screen,
            // 312dp remains after padding, so 352dp is shared: 128dp per avatar and 96dp for the
            // image.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy((-20).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A false gender flag selects the Female placeholder. The photo is passed as a
                // one-element list.
                ContactAvatar(
                    contactAvatarData = ContactAvatarData(
                        contactId = 0,
                        placeholderGender = if (matchLikesDialogUsersData.firstUserGenderIsMale) {
                            ContactAvatarData.PlaceholderGender.Male
                        } else {
                            ContactAvatarData.PlaceholderGender.Female
                        },
                        urls = mutableListOf(matchLikesDialogUsersData.firstUserPhotoUrl)
                    ),
                    modifier = Modifier.weight(
                        0.28f
                    )
                )
                // The zIndex above the default 0 draws this image over both avatars where the
                // negative spacing makes them overlap.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.e),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.21f)
                        .fillMaxHeight()
                        .zIndex(0.1f)
                )
                // This avatar mirrors the first one, using the second user's flag and photo.
                ContactAvatar(
                    contactAvatarData = ContactAvatarData(
                        contactId = 0,
                        placeholderGender = if (matchLikesDialogUsersData.secondUserGenderIsMale) {
                            ContactAvatarData.PlaceholderGender.Male
                        } else {
                            ContactAvatarData.PlaceholderGender.Female
                        },
                        urls = mutableListOf(matchLikesDialogUsersData.secondUserPhotoUrl)
                    ),
                    modifier = Modifier.weight(
                        0.28f
                    )
                )
            }
            // Top arrangement keeps the buttons just below the avatar band rather than centered in
            // their third.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When this is false, the secondary button and its 24dp gap are both removed, so
                // the primary button moves to the top of the band.
                if (showSecondaryButton) {
                    RoundedButtonWithSlots(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 52.dp)
                            .padding(horizontal = 24.dp),
                        text = stringResource(id = R.string.g),
                        textColor = Color.Black,
                        buttonIcon = {
                            Icon(
                                imageVector = Icons.Rounded.Favorite,
                                contentDescription = null,
                            )
                        },
                        buttonIconTint = Color.White,
                        onClick = onSecondaryClick
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The primary button shares onClickExitButton with onDismissRequest, so both paths
                // report closing to the caller in the same way.
                RoundedButtonWithSlots(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp)
                        .padding(horizontal = 24.dp),
                    text = buttonText,
                    textColor = Color.Black,
                    buttonIcon = buttonIcon,
                    buttonIconTint = Color.White,
                    onClick = onClickExitButton
                )
                // This adds a 24dp gap below the last button inside the bottom band.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
