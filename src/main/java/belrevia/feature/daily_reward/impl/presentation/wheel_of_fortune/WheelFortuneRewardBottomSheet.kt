/*
 * Shows the result of a wheel-of-fortune spin in one of two modal bottom sheets: one for a coin
 * prize, which shows the amount and an optional bonus line, and one for a spin prize, which shows
 * one of two images. Each sheet keeps its own sheet state and coroutine scope. The close icon
 * hides the sheet through that state, and the state reports the Hidden transition to
 * onClickCloseButton. Parents learn that a sheet closed only through onClickCloseButton, because
 * onDismissRequest is empty and there is no drag handle.
 */
package belrevia.feature.daily_reward.impl.presentation.wheel_of_fortune

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import belrevia.core.resources.dialogBackground
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.core.utils.presentation.common.appClickable
import belrevia.feature.inapp_billing.R

import kotlinx.coroutines.launch

/**
 * Shows a coin prize: an animation, a title, the message, the coin count and an optional bonus
 * line. bonus is passed to stringResource, so it must be a string resource id, and null hides the
 * bonus block.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WheelFortuneCoinsRewardBottomSheet(
    message : String,
    count : Int,
    bonus : Int?,
    onClickCloseButton : () -> Unit
) {
    // The sheet opens straight to full height. confirmValueChange approves every change and calls
    // onClickCloseButton whenever the target is Hidden, so each hide() call below ends in that
    // callback.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            if (it == SheetValue.Hidden) onClickCloseButton()
            true
        })
    // hide() is a suspend function, so the click handlers need a scope that lives as long as this
    // composable.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = MaterialTheme.colors.dialogBackground,
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The composition is null until the raw resource has loaded, and no animation is drawn
            // until then.
            val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.coins_reward))
            // The children set their own alignment, so the close icon sits over the top-end corner
            // of the animation instead of below it.
            Box( Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .height(264.dp)
                        .align(Alignment.TopCenter),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 4.dp)
                        .appClickable {
                            // The sheet closes through the state, not by calling the callback
                            // directly. The callback then runs from confirmValueChange once, on
                            // the Hidden transition.
                            scope.launch {
                                sheetState.hide()
                            }
                        }
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(id = R.string.reward_title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                    color = colorResource(id = R.color.text_primary),
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    color = colorResource(id = R.color.text_primary),
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            Row( Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center){
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.coins_count))
                        // For a count of 50, the text is the localized label followed by ": 50".
                        append(": $count")
                    },
                    style = TextStyle(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp,
                        color = colorResource(id = R.color.text_primary),
                    )
                )

                Spacer(modifier = Modifier.width(4.dp))

                Image(
                    painter = painterResource(id = R.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }


            // With a null bonus, both the spacer and the text are skipped. The gap above the
            // button stays 24dp.
            bonus?.let {
                Spacer(modifier = Modifier.height(16.dp))



                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        color = colorResource(id = R.color.text_secondary),
                    )
                )
            }


            Spacer(modifier = Modifier.height(24.dp))
            // The main button closes the sheet the same way as the close icon, so it also reaches
            // onClickCloseButton through confirmValueChange.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = 48.dp
                    ),
                text = stringResource(id = R.string.reward_button)
            ) {
                scope.launch {
                    sheetState.hide()
                }
            }
            // This bottom space keeps the button clear of the bottom edge of the sheet.
            Spacer(modifier = Modifier.height(50.dp))
        }

    }

}


/**
 * Shows a spin prize. type selects the picture, and message gives the text. The sheet is built and
 * closed with the same state setup as the coin sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WheelFortuneSpinRewardBottomSheet(
    type : Int,
    message : String,
    onClickCloseButton : () -> Unit

) {
    // The callback fires for any transition to Hidden, including the hide() call from the close
    // icon.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            if (it == SheetValue.Hidden) onClickCloseButton()
            true
        })
    // This scope runs the suspend hide() call from the close icon.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp),
        containerColor = MaterialTheme.colors.dialogBackground,
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The image is centered and the close icon is placed at the top end. The icon overlaps
            // the top padding of the image.
            Box( Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart)
            {
                // The image takes 54% of the Box width. For a 392dp sheet, the 16dp padding on
                // each side leaves 360dp, so the image is about 194dp wide.
                Image(
                    painter = when (type) {
                        // Type 1 and every value other than 2 use the default image. For example,
                        // type 3 shows the same picture as type 1.
                        1 -> painterResource(id = R.mipmap.spin_reward)
                        2 -> painterResource(id = R.mipmap.spin_reward_type_two)
                        else -> painterResource(id = R.mipmap.spin_reward)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.54f)
                        .padding(top = 32.dp)
                        .align(Alignment.Center)
                )
                // Tapping the close icon animates the sheet away. onClickCloseButton then runs
                // through confirmValueChange.
                Image(
                    painter = painterResource(id = R.mipmap.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 4.dp)
                        .appClickable {
                            scope.launch {
                                // The callback fires from the state change, not from here.
                                sheetState.hide()
                            }
                        }
                )
            }


            // The 12dp gap sits between the image area and the title.
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(id = R.string.reward_title),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                    color = colorResource(id = R.color.text_primary),
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    color = colorResource(id = R.color.text_primary),
                )
            )



            Spacer(modifier = Modifier.height(24.dp))
            // Unlike the close icon, this button calls onClickCloseButton directly and does not
            // call sheetState.hide() first. The parent gets the callback without a Hidden
            // transition from this button.
            RoundedIconButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = 48.dp
                    ),
                text = stringResource(id = R.string.reward_button),
                isLoading = false,
                onClick = onClickCloseButton
            )

            // This bottom space matches the one in the coin sheet, so both sheets end with the
            // same margin under the button.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
