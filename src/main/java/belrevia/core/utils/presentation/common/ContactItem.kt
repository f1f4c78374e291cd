/*
 * Draws one contact-list row in Jetpack Compose: an avatar, a name with an optional verified mark,
 * an optional counter, a message preview or typing line, and an optional clickable highlighted
 * label. ContactItem stacks a dark background holding a Lottie animation under the content row.
 * The caller drives a swipe through isSwiped, slideOffset and progress, which animate the row's
 * leftward shift, the animation frame and the rounding of the row's right corners. The row's
 * measured height is kept in state and fed back to size the background, so the background only
 * matches the row after the first layout pass. ContactName and JustCounter build the title line
 * inside the row.
 */
package belrevia.core.utils.presentation.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.material.icons.twotone.Drafts
import androidx.compose.material.icons.twotone.Markunread
import androidx.compose.material.icons.twotone.Mic
import androidx.compose.material.icons.twotone.PhotoCamera
import androidx.compose.material.icons.twotone.Timer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import belrevia.core.utils.R
import kotlin.math.min

/**
 * Renders the swipeable row for contactItemData; the outer modifier goes to the stacking Box, and
 * onClickHighlightedTitle fires only from the highlighted label. With the defaults (not swiped,
 * zero offset and progress), the row sits unshifted with square corners and the animation at frame
 * 0.
 */
@Composable
fun ContactItem(
    contactItemData: ContactItemData,
    modifier: Modifier,
    onClickHighlightedTitle: () -> Unit,
    isSwiped: Boolean = false,
    slideOffset: Float = 0f,
    progress: Float = 0f,
) {
    // Density converts the pixel height from onSizeChanged into dp, and the 17.sp icon size into
    // dp.
    val density = LocalDensity.current

    // The composition loads asynchronously and is null until ready; LottieAnimation draws nothing
    // meanwhile.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.a)
    )

    // Animates toward slideOffset while swiped and springs back to 0 when isSwiped turns false.
    // The value is used as a negative translationX in pixels, so an offset of 120 moves the row
    // 120 px left.
    val slideAnimation = animateFloatAsState(
        targetValue = if (isSwiped) slideOffset else 0f
    )

    // Animation progress is a quarter of the swipe progress, so progress 0.5 shows Lottie frame
    // position 0.125; releasing the swipe animates it back to 0.
    val animationProgress = animateFloatAsState(
        targetValue = if (isSwiped) {
            progress / 4
        } else {
            0f
        }
    )

    // Corner radius grows with progress and caps at 8.dp once progress reaches 0.25; for example,
    // progress 0.1 gives 8.dp * 0.4 = 3.2.dp. It follows progress even when isSwiped is false.
    val roundedCornersValue by remember(progress) {
        derivedStateOf {
            8.dp * min(1f, progress * 4)
        }
    }

    // Height of the content row in pixels, written by onSizeChanged. It starts at 0, so on the
    // first frame the background box and animation have zero height until the row has been
    // measured.
    var measuredHeight by remember { mutableStateOf(0) }

    // Children share the TopStart corner; the background box is drawn first and the content row is
    // drawn over it, so the background shows only where the row has slid away.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Анимация свайпа
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { measuredHeight.toDp() })
                .background(Color.DarkGray),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The animation is a square whose side equals the row height, pinned to the right end,
            // where the row uncovers it as it slides left.
            LottieAnimation(
                composition = composition,
                progress = animationProgress.value,
                modifier = Modifier
                    .size(with(density) { measuredHeight.toDp() }),
                alignment = Alignment.CenterEnd
            )
        }

        // The modifier order matters: the translation moves both the background and the content,
        // and onSizeChanged sits before padding, so the measured height includes the 8.dp vertical
        // padding.
        Row(
            modifier = Modifier
                .graphicsLayer(
                    translationX = -slideAnimation.value,
                )
                .background(
                    color = colorResource(if (contactItemData.isHighlighted) R.color.C else R.color.i),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = roundedCornersValue,
                        bottomEnd = roundedCornersValue,
                        bottomStart = 0.dp
                    )
                )
                .onSizeChanged { size ->
                    measuredHeight = size.height
                }
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The avatar has a fixed 62.dp size and sets the minimum height of the row.
            ContactAvatar(
                contactAvatarData = contactItemData.contactAvatarData,
                modifier = Modifier.size(62.dp)
            )

            Spacer(
                modifier = Modifier
                    .width(8.dp)
            )

            // Takes the remaining width after the avatar and spacer; the box lets the highlighted
            // label overlay the text column at its bottom-right corner.
            BoxWithConstraints(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // Icon size follows the font scale: 17.sp becomes 17.dp at font scale 1 and more
                // when the user enlarges text.
                val imageSize = with(density) { 17.sp.toDp() }

                // The first-line indent equals the icon width in sp, so the message text starts
                // just after the status icon drawn at the same TopStart position. It is reassigned
                // to 0.sp below when no icon is shown.
                var textIndent =
                    with(density) { imageSize.toSp() }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The weight pushes any counter to the right edge of the title line.
                        ContactName(
                            title = contactItemData.title,
                            isVerified = contactItemData.isVerified,
                            modifier = Modifier
                                .weight(1f)
                        )

                        // The None case renders nothing, Just shows a plain number, and New
                        // delegates to NewCounter with compact 12.sp text and 2.dp padding.
                        when (val counterType = contactItemData.counterType) {
                            ContactItemData.CounterType.None -> {}
                            is ContactItemData.CounterType.Just -> {
                                JustCounter(
                                    count = counterType.count,
                                    modifier = Modifier
                                )
                            }

                            is ContactItemData.CounterType.New -> {
                                NewCounter(
                                    count = counterType.count,
                                    fontSize = 12.sp,
                                    horizontalPadding = 2.dp,
                                    verticalPadding = 2.dp,
                                    modifier = Modifier
                                )
                            }
                        }
                    }

                    // The icon and the message text overlap in this box; the text indent reserves
                    // the icon's space on the first line only, so a second line wraps back to the
                    // left edge.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A non-null typing title replaces the icon and the preview with a single
                        // line, so the indent logic below is skipped.
                        val currentTitle = contactItemData.userIsTypingTitle
                        if (currentTitle != null) {
                            Text(
                                text = currentTitle,
                                color = colorResource(R.color.n),
                                fontSize = 14.sp,
                                maxLines = 1,
                            )
                        } else {
                            // Each listed type draws a two-tone icon of height imageSize with 3.dp
                            // top padding, which nudges the glyph toward the text baseline. Any
                            // other value draws no icon and clears the indent.
                            when (contactItemData.iconType) {
                                ContactItemData.IconType.Image -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.PhotoCamera,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                ContactItemData.IconType.Voice -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.Mic,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                ContactItemData.IconType.Deleted -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.Delete,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                ContactItemData.IconType.Sending -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.Timer,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                ContactItemData.IconType.LetterClose -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.Markunread,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                ContactItemData.IconType.LetterOpen -> {
                                    Icon(
                                        imageVector = Icons.TwoTone.Drafts,
                                        contentDescription = null,
                                        tint = colorResource(R.color.n),
                                        modifier = Modifier
                                            .height(imageSize)
                                            .padding(
                                                top = 3.dp
                                            )
                                    )
                                }

                                else -> {
                                    // нам нужно сбросить отступ, если иконки нет
                                    textIndent = 0.sp
                                }
                            }

                            // At most two lines, ending in an ellipsis. The minimum height of
                            // twice the icon size keeps rows with a one-line message as tall as
                            // rows with two lines.
                            Text(
                                text = contactItemData.messageText,
                                color = colorResource(R.color.K),
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = LocalTextStyle.current.copy(
                                    textIndent = TextIndent(
                                        firstLine = textIndent
                                    )
                                ),
                                lineHeight = 16.sp,
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 2 * imageSize)
                            )
                        }
                    }
                }

                // Drawn only when highlightedTitle is non-null. It is aligned to the bottom end of
                // the text area, is as tall as a status icon, and is the only element here that
                // calls onClickHighlightedTitle.
                contactItemData.highlightedTitle?.let { contactHighlightData ->
                    ProfileHighlightedText(
                        contactHighlightData = contactHighlightData,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(imageSize)
                            .align(Alignment.BottomEnd)
                            .clickable { onClickHighlightedTitle() }
                    )
                }
            }
        }
    }
}

/**
 * Shows the title in 16.sp text and, only when isVerified is true, a green-tinted mark right after
 * it; the caller's modifier sizes the whole row.
 */
@Composable
fun ContactName(
    title: String,
    isVerified: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            color = colorResource(R.color.I),
            fontSize = 16.sp
        )
        if (isVerified) {
            Icon(
                painter = painterResource(R.mipmap.t0),
                contentDescription = null,
                tint = Color.Green
            )
        }
    }
}

/**
 * Shows count as plain 14.sp text with the caller's modifier. For count 5 it shows "5"; zero or a
 * negative count emits nothing, so the counter takes no space.
 */
@Composable
fun JustCounter(
    count: Int,
    modifier: Modifier
) {
    if (count > 0) {
        Text(
            text = count.toString(),
            modifier = modifier,
            color = colorResource(R.color.G),
            fontSize = 14.sp
        )
    }
}
