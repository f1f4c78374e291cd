/*
 * Draws the medium Glance home-screen widget for the signed-in state. It shows a header row with a
 * localized title and the app icon, above a row of exactly three member slots. Every size and
 * padding comes from MediumCorrectSizeHolder, so the outer column, header and member row share one
 * sizing source. A tap on the widget body calls onClickWidget, and a tap on a member slot calls
 * onClickItem with that member's username.
 */
package belrevia.widget.new_members.impl.presentation.medium_widget.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import belrevia.widget.new_members.R
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetItem
import belrevia.widget.new_members.impl.presentation.common.MemberItem
import belrevia.widget.new_members.impl.presentation.medium_widget.MediumCorrectSizeHolder

@Composable
fun AuthMedium(
    items: List<NewMembersWidgetItem>,
    onClickWidget: () -> Unit,
    onClickItem: (username: String) -> Unit,
) {
    // The context is read once here and used later to turn the title resource into the plain
    // String that Text takes.
    val context = LocalContext.current
    Column(
        modifier = GlanceModifier
            .width(MediumCorrectSizeHolder.widgetWidth())
            .height(MediumCorrectSizeHolder.widgetHeight())
            .background(ImageProvider(R.drawable.widget_background))
            .clickable {
                // The click is attached to the outer column, so it reaches the whole widget; each
                // member slot passes its own separate click handler.
                onClickWidget()
            }
            .padding(
                top = MediumCorrectSizeHolder.topPadding(),
                bottom = MediumCorrectSizeHolder.bottomPadding(),
                start = MediumCorrectSizeHolder.horizontalPadding(),
                end = MediumCorrectSizeHolder.horizontalPadding(),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes all remaining width through defaultWeight and is cut to one line, so a
        // long translation cannot push the fixed-size icon out of the row.
        Row(
            modifier = GlanceModifier.width(MediumCorrectSizeHolder.contentWidth())
                .height(MediumCorrectSizeHolder.headerHeight()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = context.getString(R.string.widget_title)
            Text(
                text = title,
                style = TextStyle(
                    color = ColorProvider(Color.Black),
                    fontSize = 17.sp,
                ),
                modifier = GlanceModifier.defaultWeight(),
                maxLines = 1,
            )
            Image(
                provider = ImageProvider(R.drawable.ic_app),
                modifier = GlanceModifier.size(
                    MediumCorrectSizeHolder.appIconSize()
                ),
                contentDescription = "App Icon",
            )
        }
        Row(
            modifier = GlanceModifier.width(MediumCorrectSizeHolder.contentWidth())
                .height(MediumCorrectSizeHolder.membersRowHeight()),
        ) {
            // getOrNull(0) hands the slot null instead of throwing when the list is empty. The
            // click lambda reads the list again and does nothing when the entry is missing. For
            // example, with one item in the list, slots two and three get null, and taps on them
            // are ignored.
            MemberItem(
                height = MediumCorrectSizeHolder.memberItemSize().value,
                width = MediumCorrectSizeHolder.memberItemSize().value,
                item = items.getOrNull(0),
                onClickItem = {
                    val user = items.getOrNull(0)
                    if (user != null) {
                        val username = user.username
                        // username is nullable, so a member without one is shown but never passed
                        // to onClickItem.
                        if (username != null) {
                            onClickItem(username)
                        }
                    }
                }
            )
            // The fixed gap between slots comes from the same holder as the slot size.
            Spacer(GlanceModifier.width(MediumCorrectSizeHolder.memberItemSpacing()))
            // This second slot reads index 1 and handles nulls the same way as the first.
            MemberItem(
                height = MediumCorrectSizeHolder.memberItemSize().value,
                width = MediumCorrectSizeHolder.memberItemSize().value,
                item = items.getOrNull(1),
                onClickItem = {
                    val user = items.getOrNull(1)
                    if (user != null) {
                        val username = user.username
                        if (username != null) {
                            onClickItem(username)
                        }
                    }
                }
            )
            Spacer(GlanceModifier.width(MediumCorrectSizeHolder.memberItemSpacing()))
            // This third slot reads index 2 and is the last one; items after it are never shown.
            MemberItem(
                height = MediumCorrectSizeHolder.memberItemSize().value,
                width = MediumCorrectSizeHolder.memberItemSize().value,
                item = items.getOrNull(2),
                onClickItem = {
                    val user = items.getOrNull(2)
                    if (user != null) {
                        val username = user.username
                        if (username != null) {
                            onClickItem(username)
                        }
                    }
                }
            )
        }
    }
}
