/*
 * Converts a network search result into at most four widget items. Each member's 250x250 thumbnail
 * is cached through getBitmapImage under "favorites_widget", keyed by member id, and the returned
 * path becomes the item's photoUrl. Missing fields fall back to 0, empty text or Female, so an
 * item is still built when a member's user is null.
 */
@file:JvmName("FavoriteMembersWidgetDataSourceImplKt")

package belrevia.feature.widget_favorite_members.impl.data

import android.content.Context
import belrevia.core.network.api.domain.models.core.GenderNetwork
import belrevia.core.network.api.favoritememberswidget.WidgetSearchResultNetwork
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.getBitmapImage
import belrevia.feature.widget_favorite_members.impl.domain.models.FavoriteWidgetItem

suspend fun WidgetSearchResultNetwork.toWidgetItems(context: Context): List<FavoriteWidgetItem> {
    return this.toNewMembersWidgetItems(context)
}

/**
 * Only id 1 maps to Male; any other id, such as 2 or 0, gives Female.
 */
private fun GenderNetwork.toGender(): Gender = if (this.id == 1) Gender.Male else Gender.Female

private suspend fun WidgetSearchResultNetwork.toNewMembersWidgetItems(context: Context): List<FavoriteWidgetItem> {
    val items = this.items ?: return emptyList()

    return items.take(4).map { member ->
        val photoUrl = member.user?.mainPhoto?.thumb250x250
        val memberId = member.user?.memberId
        // Unless both the thumbnail URL and the member id are present, no image is fetched and
        // photoUrl stays null, which the worker's missing-file check skips.
        val memberImagePath = if (photoUrl == null || memberId == null)
            null
        else
            context.getBitmapImage(
                "favorites_widget",
                photoUrl,
                memberId.toString()
            )

        FavoriteWidgetItem(
            id = member.user?.memberId ?: 0,
            username = member.user?.username ?: "",
            name = member.user?.name ?: "",
            age = member.user?.age ?: 0,
            gender = member.user?.gender?.toGender() ?: Gender.Female,
            isOnline = member.user?.online == 1,
            isVerified = member.user?.profileVerified == 1,
            photoCount = member.user?.totalPhotos ?: 0,
            photoUrl = memberImagePath
        )
    }
}
