/*
 * Draws a rounded card that asks the user about using an email, with a decorative image, the
 * caller's question text and two full-width buttons. It keeps no state: the question and both
 * click actions come from the caller and are passed through unchanged, while colors and button
 * labels come from this module's resources.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.email_confirm_popup.R

@Composable
internal fun UseEmailPopup(
    modifier: Modifier,
    useEmailQuestion: String,
    positiveButtonAction: () -> Unit,
    negativeButtonAction: () -> Unit
) {
    // Background comes before padding, so the colored rounded shape covers the whole card and the
    // 15.dp inset applies only to the content inside it; swapping the order would leave an
    // uncolored margin.
    Column(
        modifier
            .background(
                color = colorResource(id = R.color.use_email_popup_background),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(15.dp)
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_use_email_popup),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = useEmailQuestion,
            color = colorResource(R.color.use_email_popup_text),
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The positive button uses RoundedIconButton's default colors; only the negative button
        // below overrides them.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            textResId = stringResource(id = R.string.use_email_popup_positive_button),
            onClick = positiveButtonAction
        )
        Spacer(modifier = Modifier.height(15.dp))
        // A transparent background with one color for both text and outline makes this an outlined
        // button, which sets it apart from the filled positive one.
        RoundedIconButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            textResId = stringResource(id = R.string.use_email_popup_negative_button),
            textAndIconColor = colorResource(R.color.use_email_popup_negative_button),
            backgroundColor = Color.Transparent,
            onClick = negativeButtonAction,
            outlineColor = colorResource(R.color.use_email_popup_negative_button)
        )
    }
}
