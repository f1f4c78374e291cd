/*
 * Renders the login screen as a stateless composable. Everything shown comes from UIData, and
 * every tap goes back through a callback lambda; only an interaction source is remembered locally.
 * A Box stacks its layers in draw order: a cropped background, then a column with the logo,
 * tagline, spinner, sign-in and sign-up buttons, social network button and terms text, then the
 * social network slider, and last the host picker. Showing or hiding the tagline, spinner, slider
 * or picker takes new UIData from the caller.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.presentation.common.HtmlUrlText
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.SelectListItemDialog
import belrevia.feature.auth.R

/**
 * The opt-in is needed for combinedClickable on the logo.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginScreen(
    uiData: UIData,
    onClickLogo: () -> Unit,
    onLongClickLogo: () -> Unit,
    onSelectHost: (Int) -> Unit,
    onCloseHostManager: () -> Unit,
    onClickSocialNetworksButton: () -> Unit,
    onClickCloseSocialNetworksSliderButton: () -> Unit,
    onClickLoginWithButton: (socialNetwork: UIData.LoginSocialNetworks?) -> Unit,
    onClickSignInButton: () -> Unit,
    onClickSignUpButton: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Decorative, so it has no content description; Crop fills the screen and trims the
        // overflow while keeping the bottom centre in view.
        Image(
            painter = painterResource(id = R.mipmap.login_background),
            modifier = Modifier
                .fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Remembered so the same source survives recomposition; with indication null below,
            // logo taps draw no ripple. A resource value of 30, for example, becomes 0.3f, so the
            // spacer takes 30 percent of the column's height.
            val interactionSource = remember { MutableInteractionSource() }
            // Integer resources hold a percentage of the available height
            Spacer(
                Modifier
                    .fillMaxHeight(integerResource(R.integer.login_center_height) / 100f)
            )
            // The logo artwork follows loginMode, and FillHeight lets its width follow the aspect
            // ratio. A plain click calls onClickLogo; a long press calls onLongClickLogo instead.
            Image(
                painter = painterResource(
                    id = when (uiData.loginMode) {
                        UIData.LoginMode.Developer -> R.mipmap.logo_developer
                        UIData.LoginMode.Production -> R.mipmap.logo_production
                    }
                ),
                contentDescription = "Logo",
                modifier = Modifier
                    .fillMaxHeight(integerResource(R.integer.login_logo_size_percent) / 100f)
                    .combinedClickable(
                        onClick = onClickLogo,
                        onLongClick = onLongClickLogo,
                        indication = null,
                        interactionSource = interactionSource
                    ),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
            )

            Spacer(modifier = Modifier.height(4.dp))
            if (uiData.taglineVisible) {
                Text(
                    text = stringResource(R.string.auth_tagline),
                    color = colorResource(id = R.color.gift),
                    fontSize = 14.sp
                )
            }
            // While a social network login is loading, a 32dp white spinner appears under the logo
            // after a 24dp gap.
            if(uiData.socialNetworkLoading){
                Spacer(modifier = Modifier.height(24.dp))
                CircularProgressIndicator(
                    color = Color.White,
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 2.dp,
                )
            }
            // With fill set to true, this spacer takes all height the fixed children leave,
            // pushing the buttons and terms text to the bottom.
            Spacer(
                modifier = Modifier
                    .weight(1f, true)
            )
            // Both buttons weigh 1f, so they split the width left after the 16dp gap equally;
            // heightIn sets only a 48dp minimum.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                RoundedIconButton(
                    text = stringResource(R.string.auth_sign_in_button),
                    onClick = onClickSignInButton,
                    isLoading = false,
                    modifier = Modifier
                        .weight(1f, true)
                        .heightIn(min = 48.dp)
                )

                Spacer(modifier = Modifier.width(16.dp))

                RoundedIconButton(
                    text = stringResource(R.string.auth_sign_up_button),
                    modifier = Modifier
                        .weight(1f, true)
                        .heightIn(min = 48.dp),
                    backgroundColor = Color.White,
                    textColor = colorResource(R.color.login_screen),
                    isLoading = false,
                    onClick = onClickSignUpButton
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // A tap only calls onClickSocialNetworksButton; the slider's visibility comes solely
            // from sliderVisible.
            SocialNetworkButton(uiData.socialNetworks, onClick = onClickSocialNetworksButton)

            Spacer(modifier = Modifier.height(20.dp))

            // Read here because a CompositionLocal can't be read inside the onClickUrl lambda,
            // which captures the handler instead.
            val uriHandler = LocalUriHandler.current
            // The terms string is formatted with the terms and privacy policy labels, and each
            // tapped link's URL is opened through the handler.
            HtmlUrlText(
                stringResource(
                    id = R.string.auth_social_network_terms,
                    stringResource(id = R.string.auth_menu_terms),
                    stringResource(id = R.string.auth_menu_privacy_policy)
                ),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.auth_social_terms),
                    fontSize = 12.sp
                ),
                onClickUrl = { url ->
                    uriHandler.openUri(url)
                }
            )
        }

        // Declared after the column, so it draws above it at the bottom centre; chosen networks
        // reach onClickLoginWithButton, which also accepts null.
        SocialNetworkSlider(
            Modifier.align(Alignment.BottomCenter),
            uiData.sliderVisible,
            uiData.socialNetworks,
            onClickCloseButton = onClickCloseSocialNetworksSliderButton,
            onClickSocialNetworkButton = onClickLoginWithButton
        )

        // The Boolean first value decides whether the picker is composed at all, and the second
        // supplies its items. Confirming passes an Int to onSelectHost; closing calls
        // onCloseHostManager.
        if (uiData.availableHostsVisible.first) {
            val availableHost = uiData.availableHostsVisible.second
            SelectListItemDialog(
                dialogTitle = "",
                itemsList = availableHost,
                onConfirmDialog = onSelectHost,
                onCloseDialog = onCloseHostManager,
            )
        }
    }
}
