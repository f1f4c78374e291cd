/*
 * Draws one tile of a Glance app widget for a favorite member. The tile shows a photo, or a
 * gender-based placeholder when there is none. Over it sit a header row with a photo count and
 * icons, and a centered caption with the name, age and an online dot. MemberItem stacks these
 * layers in a Box, so later children draw over earlier ones. The private Image overload decodes
 * the photo and picks between BitmapImage and StubImage, and PhotoCounter draws the count badge.
 * Every size except the tile's own comes from dimen resources, turned into Dp through the widget
 * context.
 */
package belrevia.feature.widget_favorite_members.impl.presentation.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentSize
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.getDimensionAsDp
import belrevia.feature.widget_favorite_members.R
import belrevia.feature.widget_favorite_members.impl.domain.models.FavoriteWidgetItem

@Composable
fun MemberItem(width: Dp, height: Dp, item: FavoriteWidgetItem?, onClickItem: (String) -> Unit) {

    val context = LocalContext.current
    val cornerRadius = context.getDimensionAsDp(R.dimen.b)

    Box(
        modifier = GlanceModifier
            .width(width)
            .height(height)
            .cornerRadius(cornerRadius)
            .clickable(
                {
                    // The click handler is attached even to an empty slot. With a null item or a
                    // null username the lambda does nothing, so onClickItem only ever gets a
                    // non-null username.
                    item?.username?.let { onClickItem.invoke(it) }
                }
            ),
        contentAlignment = Alignment.TopStart
    )
    {

        // An empty slot still fills the full width and height with a colored spacer, so a grid of
        // tiles keeps its shape.
        if (item == null)  {
            Spacer(
                modifier = GlanceModifier
                    .width(width)
                    .height(height)
                    .background(R.color.a)
            )
        } else {
            // This resolves to the private four-argument Image below, not Glance's Image, because
            // the arguments are Dp, Dp, Gender and String?.
            Image(width, height, item.gender, item.photoUrl)

            Row(
                modifier = GlanceModifier.width(width).wrapContentHeight()
                    .padding(
                        start = context.getDimensionAsDp(R.dimen.i),
                        top = context.getDimensionAsDp(R.dimen.h),
                        end = context.getDimensionAsDp(R.dimen.i),
                    ),
                horizontalAlignment = Alignment.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The badge appears only for a positive count; zero or a negative count hides it.
                if (item.photoCount > 0)
                    PhotoCounter(item.photoCount)

                // This weighted spacer takes up the leftover width. It pushes the icons to the end
                // edge and keeps the counter at the start, even when the counter is missing.
                Spacer(modifier = GlanceModifier.defaultWeight())

                if (item.isVerified)
                    Image(
                        provider = ImageProvider(R.mipmap.b),
                        contentDescription = null,
                        modifier = GlanceModifier.size(context.getDimensionAsDp(R.dimen.a))
                    )

                // This gap stays in place when the verified badge is hidden, so the last icon
                // keeps its position.
                Spacer(modifier = GlanceModifier.width(context.getDimensionAsDp(R.dimen.g)))

                Image(
                    provider = ImageProvider(R.mipmap.a),
                    contentDescription = null,
                    modifier = GlanceModifier.size(context.getDimensionAsDp(R.dimen.a))
                )
            }

            // A second full-size box centers the caption row vertically within the tile.
            Box(
                modifier = GlanceModifier.width(width).height(height),
                contentAlignment = Alignment.Center
            ) {
                // squareSize is used as the gap before the online dot, and squarePadding as the
                // dot's size.
                val squareSize = context.getDimensionAsDp(R.dimen.g)
                val squarePadding = context.getDimensionAsDp(R.dimen.i)
                // Padding before the background works as an outer margin, and padding after it as
                // inner padding. Since the top and bottom margins differ, the drawn strip sits a
                // little off true center.
                Row(
                    modifier = GlanceModifier.width(width)
                        .padding(
                            top = context.getDimensionAsDp(R.dimen.j),
                            bottom = context.getDimensionAsDp(R.dimen.e)
                        )
                        .background(ImageProvider(R.drawable.f))

                        .padding(
                            horizontal = context.getDimensionAsDp(R.dimen.j),
                            vertical = 0.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // For name "Ann" and age 25 this shows "Ann, 25". The weight lets the text
                    // take whatever width the online dot leaves, and maxLines keeps it to one
                    // line.
                    Text(
                        text = "${item.name}, ${item.age}",
                        modifier = GlanceModifier.defaultWeight(),
                        style = TextStyle(
                            color = ColorProvider(Color.White),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Start
                        ),
                        maxLines = 1
                    )

                    if (item.isOnline) {
                        Spacer(modifier = GlanceModifier.width(squareSize))
                        Image(
                            provider = ImageProvider(R.drawable.d),
                            contentDescription = null,
                            modifier = GlanceModifier.size(squarePadding)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a pill-shaped background holding an icon, a small gap and the count, sized to its content.
 */
@Composable
fun PhotoCounter(count: Int) {
    val context = LocalContext.current

    Row(
        modifier = GlanceModifier
            .wrapContentSize()
            .background(ImageProvider(R.drawable.g))
            .padding(
                horizontal = context.getDimensionAsDp(R.dimen.h),
                vertical = context.getDimensionAsDp(R.dimen.c)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            provider = ImageProvider(R.mipmap.c),
            contentDescription = null
        )

        Spacer(modifier = GlanceModifier.width(context.getDimensionAsDp(R.dimen.c)))

        Text(
            text = "$count",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 10.sp
            ),
            maxLines = 1,
        )
    }
}

@Composable
private fun BitmapImage(width: Dp, height: Dp,bitmap: Bitmap) {

    // Crop scaling fills the whole tile and cuts off any overflow instead of letterboxing.
    Image(
        provider = ImageProvider(bitmap), contentDescription = null,
        modifier = GlanceModifier.width(width).height(height),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun StubImage(width: Dp, height: Dp, gender: Gender) {
    // The padding of width/4 applies on every side. For example, a 120dp-wide tile gets a 30dp
    // inset, so the icon fills the central 60dp.
    Box(
        modifier = GlanceModifier
            .width(width)
            .height(height)
            .background(ImageProvider(R.drawable.h))
            .padding(width/4)
    ) {
        Image(
            provider = ImageProvider(
                resId = when (gender) {
                    Gender.Female -> {
                        R.drawable.b
                    }

                    Gender.Male -> {
                        R.drawable.a
                    }
                }
            ),
            contentDescription = "placeholder",
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun Image(width: Dp, height: Dp, gender: Gender, photoUrl: String?) {
    // The value is read as a local file path and decoded on every composition. A null path, a
    // failed decode (null result) or a thrown exception all end as null.
    val photo =  photoUrl?.let {
        try {
            BitmapFactory.decodeFile(it)
        }catch (e: Exception) {
            null
        }
    }

    // Any null photo falls back to the placeholder, so the tile never shows a blank background for
    // a present item.
    if (photo != null)
        BitmapImage(width, height, photo)
    else
        StubImage(width, height, gender)
}
