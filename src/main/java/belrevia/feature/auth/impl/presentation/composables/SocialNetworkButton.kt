/*
 * Draws one full-width login button with a black background, white content and a localized title.
 * Its leading slot holds a centered row of 24dp icons, one for each entry of the given list of
 * UIData.LoginSocialNetworks. The click handler is handed straight to RoundedButton, so the whole
 * button fires a single action no matter which icons are shown.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import belrevia.core.utils.presentation.common.RoundedButton
import belrevia.feature.auth.R

/**
 * An empty list still draws the button and its title, with only the 5dp spacer in the leading
 * slot. A repeated entry draws its icon twice, because each element is mapped on its own.
 */
@Composable
fun SocialNetworkButton(socialNetworks: List<UIData.LoginSocialNetworks>, onClick: () -> Unit) {
    // heightIn(min = 48.dp) lets the button grow taller to fit its content but never shrink below
    // 48dp.
    RoundedButton(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        title = stringResource(R.string.social_networks_login),
        contentColor = Color.White,
        backgroundColor = Color.Black,
        borderColor = Color(0xFFE5E5EA),
        leadingIcon = {
            Spacer(modifier = Modifier.width(5.dp))
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp, alignment = Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons follow the order of the list, not the order in which the sealed class
                // declares its objects. For example, [Telegram, Google] draws the Telegram icon
                // first.
                socialNetworks.forEach {
                    // Each case is a singleton object, so matching is by identity. The branches
                    // differ only in the drawable and in the description text.
                    when(it) {
                        UIData.LoginSocialNetworks.Facebook -> {
                            // contentDescription gives accessibility services the network name. It
                            // is a fixed literal, not read from string resources, so it is not
                            // localized.
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_facebook),
                                contentDescription = "Facebook",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        UIData.LoginSocialNetworks.Google -> {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_google),
                                contentDescription = "Google",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        UIData.LoginSocialNetworks.Telegram -> {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_telegram),
                                contentDescription = "Telegram",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        UIData.LoginSocialNetworks.Vkontakte -> {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_vkontakte),
                                contentDescription = "Vkontakte",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        UIData.LoginSocialNetworks.Odnoklassniki -> {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_odnoklassniki),
                                contentDescription = "Odnoklassniki",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        UIData.LoginSocialNetworks.Tiktok -> {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_tiktok),
                                contentDescription = "Tiktok",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        else -> {}
                    }
                }
            }
        },
        onClickAction = onClick
    )
}
