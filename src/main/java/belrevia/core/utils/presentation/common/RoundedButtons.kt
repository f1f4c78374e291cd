/*
 * Four composable pill buttons. RoundedIconButton and RoundedButtonWithSlots build a Material
 * Button themselves, folding their alias parameters with elvis chains so that the first non-null
 * name wins. RoundedAnnotatedButton and makeRoundedButton only map their own parameters onto
 * RoundedButton. Both direct builders disable the button while loading but keep its normal
 * background, so the spinner sits on the usual color rather than the disabled one.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.utils.R
import java.util.Locale

/**
 * Pill button with a title and an optional icon before it. While [isLoading] the title is replaced
 * by a small progress indicator. Screens name the same settings differently (text or title,
 * enabled, isEnabled or enable, textColor, titleColor, ...): all are accepted, and the colors given
 * by name win over [contentColor].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RoundedIconButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color = colorResource(id = R.color.n),
    contentColor: Color = Color.White,
    title: String? = null,
    textResId: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    enable: Boolean = true,
    allCaps: Boolean = true,
    fontSize: TextUnit = 16.sp,
    textColor: Color? = null,
    titleColor: Color? = null,
    textAndIconColor: Color? = null,
    outlineAndText: Color? = null,
    icon: Painter? = null,
    iconTint: Color? = null,
    iconColor: Color? = null,
    isIconVisible: Boolean = true,
    borderColor: Color? = null,
    outlineColor: Color? = null,
    rippleColor: Color? = null,
    pressedColor: Color? = null,
    onClick: () -> Unit,
) {
    // textResId is a plain String here and is shown as-is, not looked up. For example, text = null
    // and title = "Save" gives "Save"; if all three are null, the label is empty.
    val label = text ?: title ?: textResId ?: ""
    // outlineAndText also feeds the border below, so one value colors both the text and the
    // outline unless a higher-priority name overrides either one.
    val labelColor = textColor ?: titleColor ?: textAndIconColor ?: outlineAndText ?: contentColor
    // Any non-null border also zeroes the elevation below, so an outlined button draws flat with
    // no shadow.
    val border = borderColor ?: outlineColor ?: outlineAndText
    // With no ripple color, no provider is added and the Button uses the ripple configuration it
    // inherits.
    val ripple = rippleColor ?: pressedColor
    // Holding the Button in a lambda lets the same content be composed inside the ripple provider
    // or directly, without writing it twice.
    val button = @Composable {
        // Every enable flag must be true and isLoading false; for example, enabled = true with
        // isEnabled = false disables the button. While loading, the disabled background equals
        // backgroundColor, so only a genuinely disabled button turns to the disabled color.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled && isEnabled && enable && !isLoading,
            elevation = if (border != null) ButtonDefaults.elevation(0.dp, 0.dp) else ButtonDefaults.elevation(),
            shape = RoundedCornerShape(50),
            border = border?.let { BorderStroke(1.dp, it) },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                disabledBackgroundColor = if (isLoading) backgroundColor else colorResource(id = R.color.p)
            )
        ) {
            // The spinner takes the label color, so it stays readable on the same background the
            // text uses.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = labelColor,
                    strokeWidth = 2.dp
                )
            } else {
                // The icon tint falls back from iconTint to iconColor to the label color, so with
                // neither set the icon matches the text.
                if (icon != null && isIconVisible) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = iconTint ?: iconColor ?: labelColor
                    )
                }
                // Uppercasing follows the device locale, so the result can vary by language, for
                // example with the dotted and dotless i in Turkish.
                Text(
                    text = if (allCaps) label.uppercase(Locale.getDefault()) else label,
                    color = labelColor,
                    fontSize = fontSize,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
    // The provider covers only this Button, so the custom ripple color does not reach siblings or
    // the caller's other content.
    if (ripple != null) {
        CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(color = ripple)) {
            button()
        }
    } else {
        button()
    }
}

/**
 * Pill button whose icons are composable slots: one before the title (leadingIcon, startIcon,
 * icon, buttonIcon or leftSlot) and one after it (endIcon or trailingSlot). While [isLoading] the
 * title and slots give way to a progress indicator.
 */
@Composable
fun RoundedButtonWithSlots(
    modifier: Modifier = Modifier,
    text: String? = null,
    title: String? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    containerColor: Color? = null,
    backgroundColor: Color? = null,
    disabledBackgroundColor: Color = colorResource(id = R.color.p),
    contentColor: Color? = null,
    textColor: Color? = null,
    fontSize: TextUnit? = null,
    textSizeArg: TextUnit? = null,
    fontSizeSp: TextUnit? = null,
    allCaps: Boolean = false,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    startIcon: (@Composable RowScope.() -> Unit)? = null,
    icon: (@Composable RowScope.() -> Unit)? = null,
    buttonIcon: (@Composable RowScope.() -> Unit)? = null,
    leftSlot: (@Composable RowScope.() -> Unit)? = null,
    buttonIconTint: Color? = null,
    leadingIconMax: Boolean = true,
    endIcon: (@Composable RowScope.() -> Unit)? = null,
    trailingSlot: (@Composable RowScope.() -> Unit)? = null,
    borderColor: Color? = null,
    stroke: Color? = null,
    onClick: () -> Unit,
) {
    // Only text and title are accepted for the label here; when both are null, the button shows an
    // empty label.
    val label = text ?: title ?: ""
    // The fallback here is white, not a resource color, so a button with no text color always gets
    // white text and a white spinner.
    val labelColor = textColor ?: contentColor ?: Color.White
    val border = borderColor ?: stroke
    // Only the first non-null of the five slot names is drawn; any later ones passed at the same
    // time are ignored.
    val leading = leadingIcon ?: startIcon ?: icon ?: buttonIcon ?: leftSlot
    val trailing = endIcon ?: trailingSlot
    // The Button's content color is buttonIconTint, else the label color, so slot content that
    // relies on the ambient content color picks it up, while the Text below is colored explicitly.
    // While loading, the disabled background resolves through the same chain as the normal one, so
    // the color does not change.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        elevation = if (border != null) ButtonDefaults.elevation(0.dp, 0.dp) else ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = border?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor ?: backgroundColor ?: colorResource(id = R.color.n),
            contentColor = buttonIconTint ?: labelColor,
            disabledBackgroundColor = if (isLoading) containerColor ?: backgroundColor ?: colorResource(id = R.color.n)
            else disabledBackgroundColor
        )
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = labelColor,
                strokeWidth = 2.dp
            )
        } else {
            if (leading != null) {
                leading()
                // A leading icon that should not take the full slot keeps a narrower gap.
                Spacer(Modifier.width(if (leadingIconMax) 8.dp else 4.dp))
            }
            // The size falls back from fontSize to textSizeArg to fontSizeSp, and then to 16.sp.
            Text(
                text = if (allCaps) label.uppercase(Locale.getDefault()) else label,
                color = labelColor,
                fontSize = fontSize ?: textSizeArg ?: fontSizeSp ?: 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The trailing slot runs in the Button's RowScope with no spacer before it, so any gap
            // from the text has to come from the slot itself.
            trailing?.invoke(this)
        }
    }
}

/**
 * [RoundedButton] with styled text and an icon [iconSpacing] before it.
 */
@Composable
fun RoundedAnnotatedButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    backgroundColor: Color = colorResource(id = R.color.n),
    textStyle: TextStyle = TextStyle(fontSize = 16.sp),
    icon: Painter? = null,
    contentColor: Color = Color.Unspecified,
    iconSpacing: Dp = 4.dp,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = RoundedButton(
    modifier = modifier,
    annotatedString = text,
    backgroundColor = backgroundColor,
    // The caller's color also serves as the disabled color, so a disabled button keeps its look.
    disabledBackgroundColor = backgroundColor,
    style = textStyle,
    painter = icon,
    iconTint = contentColor,
    iconEndPadding = iconSpacing,
    enabled = enabled,
    onClickAction = onClick
)

/**
 * The disabled background is passed explicitly as the brand disabled color, and isUpperCase is
 * renamed to uppercase for RoundedButton.
 */
@Composable
fun makeRoundedButton(
    modifier: Modifier,
    title: String,
    fontSize: TextUnit = 16.sp,
    isUpperCase: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = RoundedButton(
    modifier = modifier,
    title = title,
    enabled = enabled,
    disabledBackgroundColor = colorResource(id = R.color.p),
    fontSize = fontSize,
    uppercase = isUpperCase,
    onClickAction = onClick
)
