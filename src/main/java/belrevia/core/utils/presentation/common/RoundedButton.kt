/*
 * Pill-shaped Compose buttons: one gradient button and four RoundedButton overloads, told apart by
 * their parameter types (slot icons, an AnnotatedString with a painter, a painter icon, or a
 * gradient list). Each builds a Button with RoundedCornerShape(50), so the corner radius is half
 * the height and the ends are fully round. In every RoundedButton overload, a non-null borderColor
 * draws a 1dp stroke, and in all but the gradient overload it also drops elevation to zero. The
 * functions hold no state of their own; clicks go straight to the caller's onClickAction.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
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
import java.util.Locale

/**
 * Uses a material3 Button with a transparent container and zero content padding, so the inner
 * Box's gradient fills the whole button and the Box padding supplies the spacing around the title.
 */
@Composable
fun GradientButton(
    title: String,
    gradientColors: List<Color>,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    onClickAction: () -> Unit
) {
    // Brush.horizontalGradient needs two or more colors, so a single color is doubled: [red]
    // becomes [red, red], a solid fill. An empty list is not 1 in size, so it passes through
    // unchanged.
    val gradient =
        if (gradientColors.size == 1) listOf(gradientColors.first(), gradientColors.first()) else gradientColors
    androidx.compose.material3.Button(
        onClickAction,
        contentPadding = PaddingValues(0.dp, 0.dp),
        shape = RoundedCornerShape(50),
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
    ) {
        // The background uses the same 50% shape as the button, and the clip keeps the content
        // inside the rounded ends.
        Box(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(colors = gradient),
                    shape = RoundedCornerShape(50)
                )
                .clip(RoundedCornerShape(50))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = title,
                fontSize = fontSize,
                color = textColor
            )
        }
    }
}

/**
 * Overload with composable slots for the icons: the leading slot is followed by a 2dp gap, while
 * the trailing slot gets no gap.
 */
@Composable
fun RoundedButton(
    modifier: Modifier,
    title: String,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(belrevia.core.utils.R.color.n),
    disabledBackgroundColor: Color = colorResource(belrevia.core.utils.R.color.p),
    contentColor: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    uppercase: Boolean = true,
    autoSizeText: Boolean = true,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    borderColor: Color? = null,
    onClickAction: () -> Unit,
) {
    // Bordered buttons lose their shadow (elevation 0dp, 0dp) so only the stroke outlines them;
    // without a border the default Material elevation applies.
    Button(
        onClickAction,
        modifier = modifier,
        enabled = enabled,
        elevation = if (borderColor != null) ButtonDefaults.elevation(0.dp, 0.dp) else ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        )
    ) {
        // The spacer sits inside the let, so the 2dp gap appears only when a leading icon is
        // given.
        leadingIcon?.let {
            it()
            Spacer(Modifier.width(2.dp))
        }
        // Uppercasing uses the device's default locale, so the same title can render differently
        // per language setting, for example the dotted or dotless i in Turkish.
        val text = if (uppercase) title.uppercase(Locale.getDefault()) else title
        // Both branches keep one line: AutoSizeText receives fontSize as its starting size, while
        // plain Text keeps the size fixed and ends overflow with an ellipsis.
        if (autoSizeText) {
            AutoSizeText(
                text = text,
                maxLines = 1,
                fontSize = fontSize,
                color = contentColor
            )
        } else {
            Text(
                text = text,
                fontSize = fontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = contentColor
            )
        }
        trailingIcon?.let {
            it()
        }
    }
}

/**
 * Overload for styled text: size and color come from style, which defaults to the ambient text
 * style with 16sp and an unspecified color.
 */
@Composable
fun RoundedButton(
    modifier: Modifier,
    annotatedString: AnnotatedString,
    backgroundColor: Color = colorResource(belrevia.core.utils.R.color.n),
    disabledBackgroundColor: Color = colorResource(belrevia.core.utils.R.color.p),
    style: TextStyle = LocalTextStyle.current.copy(fontSize = 16.sp, color = Color.Unspecified),
    painter: Painter? = null,
    iconTint: Color = Color.Unspecified,
    iconEndPadding:Dp = 4.dp,
    borderColor: Color? = null,
    enabled: Boolean = true,
    onClickAction: () -> Unit,
) {
    Button(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        elevation = if (borderColor != null) ButtonDefaults.elevation(0.dp, 0.dp) else ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        )
    ) {
        // The icon is drawn only for a non-null painter, with iconEndPadding between it and the
        // text; a null contentDescription makes accessibility services skip it.
        painter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = iconEndPadding),
                tint = iconTint
            )
        }
        // No overflow is passed, so text beyond one line is clipped by Text's default rather than
        // ellipsized.
        Text(text = annotatedString, maxLines = 1, style = style)
    }
}

/**
 * Overload with a painter icon. Unlike the others it takes no disabled color, so the disabled
 * background always comes from the fixed color resource.
 */
@Composable
fun RoundedButton(
    modifier: Modifier,
    title: String,
    backgroundColor: Color = colorResource(belrevia.core.utils.R.color.n),
    contentColor: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    uppercase: Boolean = true,
    autoSizeText: Boolean = true,
    icon: Painter? = null,
    iconTint: Color = Color.Unspecified,
    borderColor: Color? = null,
    enabled: Boolean = true,
    onClickAction: () -> Unit,
) {
    Button(
        onClickAction,
        modifier = modifier,
        enabled = enabled,
        elevation = if (borderColor != null) ButtonDefaults.elevation(0.dp, 0.dp) else ButtonDefaults.elevation(),
        shape = RoundedCornerShape(50),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = colorResource(belrevia.core.utils.R.color.p)
        )
    ) {
        // The icon has a fixed 4dp end padding, not a configurable one.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
                tint = iconTint
            )
        }
        // Same default-locale uppercasing as the slot overload above.
        val text = if (uppercase) title.uppercase(Locale.getDefault()) else title
        if (autoSizeText) {
            AutoSizeText(
                text = text,
                maxLines = 1,
                color = contentColor,
                fontSize = fontSize
            )
        } else
            Text(
                text = text,
                fontSize = fontSize,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = contentColor
            )
    }
}

/**
 * Gradient overload: the caller's modifier is extended with horizontalGradient and the pill shape,
 * and the container is transparent so whatever that modifier draws shows through.
 */
@Composable
fun RoundedButton(
    modifier: Modifier,
    title: String,
    gradient: List<Color>,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    icon: Painter? = null,
    iconTint: Color = Color.Unspecified,
    borderColor: Color? = null,
    enabled: Boolean = true,
    onClickAction: () -> Unit,
) {
    // Color.Unspecified and the same RoundedCornerShape(50) are passed so the modifier's drawing
    // lines up with the button outline.
    val btnModifier = modifier.horizontalGradient(gradient, Color.Unspecified, RoundedCornerShape(50))
    // Content padding is 24dp horizontally and 0dp vertically, so the icon and text sit close to
    // the top and bottom edges.
    androidx.compose.material3.Button(
        onClickAction,
        modifier = btnModifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = colorResource(belrevia.core.utils.R.color.p)
        ),
        elevation = if (borderColor != null) androidx.compose.material3.ButtonDefaults.buttonElevation(0.dp, 0.dp) else androidx.compose.material3.ButtonDefaults.buttonElevation(),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        contentPadding = PaddingValues(24.dp, 0.dp)
    ) {
        // When the icon is null, nothing is added before the title.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
                tint = iconTint
            )
        }
        // This Text sets no maxLines, so unlike the other overloads a long title can wrap onto
        // several lines.
        Text(
            text = title,
            style = TextStyle(color = textColor, fontSize = fontSize)
        )
    }

}
