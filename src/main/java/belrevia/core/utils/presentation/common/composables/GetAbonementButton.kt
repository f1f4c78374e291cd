/*
 * Renders a full-width rounded icon button whose label is chosen by the abonement type, with taps
 * passed straight to the caller's onClick.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.RoundedIconButton

@Composable
fun GetAbonementButton(
    abonementButtonType: AbonementButtonType,
    onClick: () -> Unit,
) {
    // The height can grow past 48.dp but never shrink below it, and the width stretches to fill
    // the parent.
    val modifier = Modifier
        .heightIn(min = 48.dp)
        .fillMaxWidth()

    // This when is used as a value without an else branch, so it must cover every abonement type,
    // and any new type needs its own label here.
    val title = when (abonementButtonType) {
        AbonementButtonType.Free -> stringResource(id = R.string.abonement_delete_button_text)
        AbonementButtonType.Paid -> stringResource(id = R.string.abonement_teacher_button_text)
    }

    RoundedIconButton(
        modifier = modifier,
        title = title,
        icon = painterResource(R.mipmap.abonement),
        onClick = onClick
    )

}
