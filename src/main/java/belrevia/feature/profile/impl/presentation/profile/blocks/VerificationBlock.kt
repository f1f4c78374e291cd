/*
 * Renders a profile section that shows which verifications are present. VerificationBlock takes a
 * list of VerificationType values and, when the list is non-empty, places a column of rows inside
 * ProfileBlock. Each row is a 20dp icon followed by the content that Verification draws for that
 * value. Verification shows one label per case, and for the social network case it also draws a
 * wrapping grid of 36dp icons, one for each network in the list.
 */
package belrevia.feature.profile.impl.presentation.profile.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.resources.textHighContrast
import belrevia.feature.profile.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Verification(
    scope: RowScope,
    type: VerificationType,
) {
    val colors = MaterialTheme.colors
    // One style shared by all four branches, so every label gets the same colour, size and weight.
    val textStyle = TextStyle(
        color = colors.textHighContrast,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // This when has no else branch, so adding a new VerificationType subclass forces a new branch
    // here.
    when (type) {
        VerificationType.Email -> {
            Text(
                text = stringResource(id = R.string.Q),
                style = textStyle
            )
        }

        VerificationType.Phone -> {
            Text(
                text = stringResource(id = R.string.R),
                style = textStyle
            )
        }

        VerificationType.Photo -> {
            Text(
                text = stringResource(id = R.string.S),
                style = textStyle
            )
        }

        is VerificationType.SocialNetwork -> {
            // The full width lets the FlowRow below wrap against the available width rather than
            // its content.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.T),
                    style = textStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Icons follow the list order, and a duplicate entry is drawn twice. An empty
                    // list leaves only the label and the spacer.
                    type.items.forEach { network ->
                        Image(
                            modifier = Modifier.size(36.dp),
                            painter = painterResource(
                                id = when (network) {
                                    SocialNetworks.Apple -> R.mipmap.k
                                    SocialNetworks.Facebook -> R.mipmap.m
                                    SocialNetworks.Google -> R.mipmap.s
                                    SocialNetworks.Instagram -> R.mipmap.t
                                    SocialNetworks.Linkedin -> R.mipmap.x
                                    SocialNetworks.Livejournal -> R.mipmap.y
                                    SocialNetworks.Loginza -> R.mipmap.z
                                    SocialNetworks.Mailru -> R.mipmap.A
                                    SocialNetworks.Odnoklassniki -> R.mipmap.C
                                    SocialNetworks.Telegram -> R.drawable.a
                                    SocialNetworks.Tiktok -> R.mipmap.S
                                    SocialNetworks.Twitter -> R.mipmap.T
                                    SocialNetworks.Vkontakte -> R.mipmap.W
                                    SocialNetworks.Yandex -> R.mipmap.X
                                },
                            ),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun VerificationBlock(items: List<VerificationType>) {
    // An empty list emits nothing at all, including the 20dp top spacer, so the block leaves no
    // gap.
    if (items.isNotEmpty()) {
        Spacer(modifier = Modifier.height(20.dp))
        // ProfileBlock receives a header painter, a header string and the column below as its
        // content.
        ProfileBlock(
            painterResource(R.mipmap.P),
           stringResource( R.string.M),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items.forEach {
                    // Each row is the 20dp icon, a 10dp gap, then the content for that type, so
                    // that content starts 30dp from the row's left edge.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(id = R.mipmap.U),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // this@Row passes the enclosing Row's receiver scope explicitly as the
                        // scope argument.
                        Verification(this@Row, it)
                    }
                }
            }
        }
    }
}
