/*
 * Supplies a ready-made hint slot that shows the hintText string in the hintColor resource color
 * at 13 sp, inset 8 dp on each side.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R

object ConfirmCodeKt {
    /**
     * Being a ColumnScope extension, it can only be invoked inside a Column-like receiver, where
     * it adds exactly one Text child.
     */
    val hintLambda: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.hintText),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(R.color.hintColor),
            fontSize = 13.sp,
        )
    }
}
