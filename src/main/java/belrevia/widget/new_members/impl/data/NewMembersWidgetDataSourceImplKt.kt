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
 * Only id 1 maps to Male; every other id becomes Female.
 */
private fun GenderNetwork.toGender(): Gender = when (id) {
    1 -> Gender.Male
    else -> Gender.Female
}

private suspend fun WidgetSearchResultNetwork.toNewMembersWidgetItems(
    context: Context,
): List<NewMembersWidgetItem> {
    // At most four users are shown; a null user list gives an empty list.
    return users
        ?.take(4)
        ?.map { user ->
            NewMembersWidgetItem(
                id = user.id ?: 0,
                name = user.name.orEmpty(),
                age = user.age.orEmpty(),
                year = user.year ?: 0,
                gender = user.gender?.toGender() ?: Gender.Female,
                isVerified = user.isVerified,
                isOnline = user.isOnline,
                isFavourite = user.isFavourite,
                villagesCount = user.villagesCount ?: 0,
                photoUrl = user.photo?.url?.let { url ->
                    user.id?.let { userId ->
                        getBitmapImage(
                            context = context,
                            prefix = "new_members_widget",
                            url,
                            userId.toString(),
                        )
                    }
                },
            )
        }
        ?: listOf()
}
