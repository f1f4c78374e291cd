/*
 * Draws one member tile for a Glance app widget. A picture fills the tile, and two rows are
 * overlaid on it: a top row with a photo counter and the verified and favorite icons, and a bottom
 * bar with the name, the age and an online dot. MemberItem builds the tile and hands the picture
 * choice to MemberImage. MemberImage decodes the item's photoUrl as a file path and uses
 * BitmapImage when that works, or the gender-based StubImage when it does not. A null item draws
 * an empty colored block of the same size.
 */
package belrevia.widget.new_members.impl.presentation.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
import belrevia.widget.new_members.R
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetItem

/**
 * The width and height are taken as dp values, and every layer of the tile reuses them so the
 * layers line up. Clicking the tile passes item.id to onClickItem.
 */
@Composable
public fun MemberItem(
    width: Float,
    height: Float,
    item: NewMembersWidgetItem?,
    onClickItem: ((targetId: Int) -> Unit)
) {
    val context = LocalContext.current
    val corner = context.getDimensionAsDp(R.dimen.b)
    Box(
        GlanceModifier
            .width(width.dp)
            .height(height.dp)
            .cornerRadius(corner)
            .clickable {
                // The clickable modifier is attached even when the item is null, but in that case
                // the click does nothing.
                if (item != null) {
                    onClickItem(item.id)
                }
            },
        Alignment.TopCenter
    ) {
        // A null item still fills the full width by height slot, so the surrounding layout keeps
        // its shape.
        if (item == null) {
            Spacer(
                GlanceModifier
                    .width(width.dp)
                    .height(height.dp)
                    .background(R.color.a)
            )
        } else {
            val pic = item.photoUrl
            val gender = item.gender
            // Box stacks its children in order, so the picture is drawn first and the rows that
            // follow are painted on top of it.
            MemberImage(width, height, gender, pic)
            Row(
                modifier = GlanceModifier.width(width.dp)
                    .wrapContentHeight()
                    .padding(
                        start = context.getDimensionAsDp(R.dimen.i),
                        top = context.getDimensionAsDp(R.dimen.h),
                        end = context.getDimensionAsDp(R.dimen.i)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.Start
            ) {
                // The counter appears only for a positive photoCount, so a count of zero hides it.
                if (item.photoCount > 0) {
                    PhotoCounter(item.photoCount)
                }
                // This weighted spacer takes up the free width and pushes the verified and
                // favorite icons to the end of the row.
                Spacer(GlanceModifier.defaultWeight())
                if (item.isVerified) {
                    Image(
                        modifier = GlanceModifier.size(context.getDimensionAsDp(R.dimen.a)),
                        provider = ImageProvider(R.mipmap.b),
                        contentDescription = null
                    )
                }
                // This gap is added whether or not the verified icon is shown.
                Spacer(GlanceModifier.width(context.getDimensionAsDp(R.dimen.g)))
                if (item.isFavorite) {
                    Image(
                        modifier = GlanceModifier.size(context.getDimensionAsDp(R.dimen.a)),
                        provider = ImageProvider(R.mipmap.a),
                        contentDescription = null
                    )
                }
            }
            // The outer Box aligns its content to TopCenter. This inner Box is the full tile size
            // with BottomCenter alignment, which pins the name bar to the bottom edge.
            Box(
                modifier = GlanceModifier.width(width.dp)
                    .height(height.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row(
                    modifier = GlanceModifier.width(width.dp).padding(
                        top = context.getDimensionAsDp(R.dimen.j),
                        bottom = context.getDimensionAsDp(R.dimen.e)
                    ).background(
                        imageProvider = ImageProvider(
                            R.drawable.f
                        )
                    ).padding(
                        horizontal = context.getDimensionAsDp(R.dimen.j)
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val margin = context.getDimensionAsDp(R.dimen.g)
                    val size = context.getDimensionAsDp(R.dimen.i)

                    // The weight lets the text fill whatever width the online dot leaves free.
                    // maxLines keeps it to one line, and it reads, for example, "Anna, 25".
                    Text(
                        modifier = GlanceModifier.defaultWeight(),
                        maxLines = 1,
                        style = TextStyle(
                            fontSize = 12.sp,
                            color = ColorProvider(Color.LightGray),
                            textAlign = TextAlign.Center
                        ),
                        text = "${item.name}, ${item.age}"
                    )
                    if (item.isOnline) {
                        Spacer(GlanceModifier.width(margin))
                        Image(
                            modifier = GlanceModifier.size(size),
                            provider = ImageProvider(R.drawable.d),
                            contentDescription = null
                        )
                    }
                }

            }
        }
    }
}


@Composable
private fun MemberImage(width: Float, height: Float, gender: Gender, url: String?) {
    // The file is decoded again each time this composable runs, and nothing caches the result.
    var bp: Bitmap? = null
    if (url != null) {
        try {
            // decodeFile returns null when the file cannot be decoded, and any exception thrown
            // here is swallowed. Either way bp stays null and the placeholder is shown instead.
            bp = BitmapFactory.decodeFile(url)
        } catch (_: Exception) {
        }
    }
    // Falls back to a gender placeholder when the photo file is missing or unreadable
    if (bp != null) {
        BitmapImage(
            width = width,
            height = height,
            bitmap = bp
        )
    } else {
        StubImage(
            width = width,
            height = height,
            gender = gender
        )
    }
}


@Composable
private fun StubImage(width: Float, height: Float, gender: Gender) {
    // The padding is a quarter of the width on every side. For example, a width of 120 gives 30dp
    // on each side, which leaves a 60dp-wide area for the gender icon.
    val padding = (width / 4).dp
    Box(
        modifier = GlanceModifier
            .width(width.dp)
            .height(height.dp)
            .background(ImageProvider(R.drawable.h))
            .padding(padding),
    ) {
        // This when expression has no else branch, so it has to cover every Gender value for the
        // code to compile.
        val resId = when (gender) {
            Gender.Female -> R.drawable.b
            Gender.Male -> R.drawable.a
        }
        Image(
            modifier = GlanceModifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            provider = ImageProvider(resId),
            contentDescription = "placeholder"
        )
    }
}

@Composable
private fun BitmapImage(
    width: Float,
    height: Float,
    bitmap: Bitmap,
) {

    // Crop scales the bitmap to cover the whole tile, cutting off any overflow instead of leaving
    // empty bands.
    Image(
        modifier = GlanceModifier.width(width.dp).height(height.dp),
        contentScale = ContentScale.Crop,
        provider = ImageProvider(bitmap),
        contentDescription = null
    )
}

@Composable
private fun PhotoCounter(count: Int) {
    val context = LocalContext.current
    // This is a small chip that wraps its content: a photo icon followed by the count, drawn on
    // the background drawable with padding from the dimension resources.
    Row(
        modifier = GlanceModifier.wrapContentSize()
            .background(ImageProvider(R.drawable.g))
            .padding(
                horizontal = context.getDimensionAsDp(R.dimen.h),
                vertical = context.getDimensionAsDp(R.dimen.c)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(modifier = GlanceModifier, provider = ImageProvider(R.mipmap.c), contentDescription = null)
        // This reuses the vertical padding dimension as the gap between the icon and the number.
        Spacer(GlanceModifier.width(context.getDimensionAsDp(R.dimen.c)))
        Text(
            count.toString(),
            maxLines = 1,
            style = TextStyle(fontSize = 10.sp, color = ColorProvider(Color.LightGray)),
        )
    }
}
