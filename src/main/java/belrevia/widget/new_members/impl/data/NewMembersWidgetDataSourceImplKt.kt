/*
 * Converts a network search result into widget items. It keeps at most four users and fills
 * defaults for null fields. Each user's 250x250 thumbnail goes through getBitmapImage, and the
 * result becomes the item's photoUrl. toWidgetItems is the public entry and simply delegates.
 */
package belrevia.widget.new_members.impl.data

import android.content.Context
import belrevia.core.network.api.domain.models.core.GenderNetwork
import belrevia.core.network.api.newmemberswidget.WidgetSearchResultNetwork
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.getBitmapImage
import belrevia.widget.new_members.api.domain.models.NewMembersWidgetItem

internal suspend fun WidgetSearchResultNetwork.toWidgetItems(context: Context): List<NewMembersWidgetItem> {
    return toNewMembersWidgetItems(context)
}

/**
 * Only id 1 maps to Male; every other id maps to Female, and a null gender also becomes Female at
 * the call site.
 */
private fun GenderNetwork.toGender(): Gender = when (id) {
    1 -> Gender.Male
    else -> Gender.Female
}

private suspend fun WidgetSearchResultNetwork.toNewMembersWidgetItems(
    context: Context,
): List<NewMembersWidgetItem> {
    // At most four users are shown; a null list gives an empty list.
    return users
        ?.take(4)
        ?.map { user ->
            NewMembersWidgetItem(
                id = user?.memberId ?: 0,
                username = user?.username.orEmpty(),
                name = user?.name.orEmpty(),
                age = user?.age ?: 0,
                gender = user?.gender?.toGender() ?: Gender.Female,
                isOnline = user?.online == 1,
                isFavorite = false,
                isVerified = user?.profileVerified == 1,
                photoCount = user?.totalPhotos ?: 0,
                photoUrl = user?.mainPhoto?.thumb250x250?.let { url ->
                    user.memberId?.let { userId ->
                        context.getBitmapImage(
                            "new_members_widget",
                            url,
                            userId.toString(),
                        )
                    }
                },
            )
        }
        ?: listOf()
}
