/*
 * Turns profile-screen data into what the view binds: UI events become store intents through one
 * shared lambda, profile properties become chip or text groups, and zodiac keys become icon
 * resources. Property conversion branches on the property type, and for dimensions on the chosen
 * Units, reading unit labels and the mixed format from Resources. Dates become plain text in
 * dd.MM.yyyy and carry no blur flag, while each chip group is blurred when allowedShow is false.
 * No state is kept between calls.
 */
package belrevia.feature.profile.impl.presentation.profile.binder

import android.content.res.Resources
import belrevia.core.utils.cmToFeetInches
import belrevia.core.utils.formatDate
import belrevia.core.utils.kgToPounds
import belrevia.core.utils.domain.models.Dimension
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.models.Profile
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.impl.presentation.profile.blocks.ChipGroup
import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType

/**
 * Delegates to buildGroupType. Resources and units matter only for dimension properties, so date,
 * single and multiple types give the same result for any Units value.
 */
internal fun Profile.Property.toGroupType(resources: Resources, units: Units) = buildGroupType(this, resources, units)

/**
 * Matching is exact and case-sensitive, so "leo" gives the leo icon while "Leo", an unknown key or
 * null all give null, and the caller must cope with no icon.
 */
internal fun zodiacIconRes(zodiac: String?): Int? {
    return mapZodiacToIconRes(zodiac)
}

/**
 * Used as the lambda's result, the when must be exhaustive over the sealed Event, so adding an
 * Event subtype fails to compile until it gets a branch here. Two events share ConfirmBlockUser.
 */
internal val eventToIntent: (Event) -> ProfileStore.Intent = { event ->
    when (event) {
        is Event.Init -> ProfileStore.Intent.Init(event.initialData)
        Event.ClickNavigationButton -> ProfileStore.Intent.Exit
        Event.ClickContextMenuButton -> ProfileStore.Intent.ShowContextMenu
        Event.HideContextMenu -> ProfileStore.Intent.HideContextMenu
        Event.ClickFavoriteButton -> ProfileStore.Intent.SwitchFavoritesStatus
        Event.ClickOpenChatButton -> ProfileStore.Intent.ShowChat
        Event.ClickCopyUserIdButton -> ProfileStore.Intent.CopyUserId
        Event.ClickComplaintButton -> ProfileStore.Intent.ComplainAboutUser
        Event.ClickShareButton -> ProfileStore.Intent.Share
        Event.ClickBlockUserButton -> ProfileStore.Intent.BlockUser
        // Skips the confirmation step: the store gets the same intent as from the confirm button
        // and cannot tell the two apart.
        Event.ClickBlockUserWithoutConfirmButton -> ProfileStore.Intent.ConfirmBlockUser
        Event.ClickCancelBlockUserButton -> ProfileStore.Intent.CancelBlockUser
        Event.ClickConfirmBlockUserButton -> ProfileStore.Intent.ConfirmBlockUser
        Event.ClickPollsButton -> ProfileStore.Intent.NavigateToPolls
        Event.ClickMorePollsButton -> ProfileStore.Intent.GetMoreVotedPolls
        Event.ClickUnblockUserButton -> ProfileStore.Intent.UnblockUser
        // Retry sends Refresh, which carries no data, rather than repeating Init with initial
        // data.
        Event.ClickRetryButton -> ProfileStore.Intent.Refresh
    }
}

/**
 * The property's getter already compiles to getEventToIntent() with the same signature, so this
 * function needs another JVM name to avoid a clash. It returns the same lambda instance as the
 * property.
 */
@JvmName("eventToIntentFunction")
internal fun getEventToIntent(): (Event) -> ProfileStore.Intent = eventToIntent

/**
 * Every chip group is blurred when the property is not allowed to show, even for a single
 * dimension chip or a single item.
 */
private fun buildGroupType(
    property: Profile.Property,
    resources: Resources,
    units: Units,
) = when (property.type) {
    is Profile.Property.Type.DateType ->
        GroupType.Text(
            title = property.title,
            text = property.type.date.formatDate(
                format = "dd.MM.yyyy",
            ),
        )
    is Profile.Property.Type.DimensionType -> {
        // A dimension always becomes one chip with no icon. Its title is the formatted value
        // rather than a selectable item.
        GroupType.Chips(
            chipGroup = ChipGroup(
                propertyId = property.propertyId,
                title = property.title,
                items = listOf(
                    ChipGroup.ChipData(
                        iconUrl = null,
                        title = when (property.type.dimension) {
                            // Size values are treated as centimetres. British shows only the
                            // cmToFeetInches result with no unit string appended, and Metric shows
                            // the raw number, e.g. 180 becomes "180 " followed by the unit_cm
                            // text.
                            Dimension.Size -> {
                                when (units) {
                                    Units.British -> property.type.value.cmToFeetInches()
                                    Units.Metric -> "${property.type.value} ${resources.getString(R.string.unit_cm)}"
                                    // Imperial value followed by the metric one
                                    Units.Mixed -> resources.getString(
                                        R.string.dimension_mixed_format,
                                        property.type.value.cmToFeetInches(),
                                        property.type.value,
                                        resources.getString(R.string.unit_cm)
                                    )
                                }
                            }

                            // Weight values are treated as kilograms. British converts with
                            // kgToPounds and appends unit_lb, unlike Size, which relies on
                            // cmToFeetInches alone.
                            Dimension.Weight -> {
                                when (units) {
                                    Units.British -> "${property.type.value.kgToPounds()} ${resources.getString(R.string.unit_lb)}"
                                    Units.Metric -> "${property.type.value} ${resources.getString(R.string.unit_kg)}"
                                    // Uses the same three-argument dimension_mixed_format as Size,
                                    // but its first argument is the whole pounds text with its
                                    // unit, followed by the raw kilogram value and unit_kg.
                                    Units.Mixed -> resources.getString(
                                        R.string.dimension_mixed_format,
                                        "${property.type.value.kgToPounds()} ${resources.getString(R.string.unit_lb)}",
                                        property.type.value,
                                        resources.getString(R.string.unit_kg)
                                    )
                                }
                            }
                        },
                        isMatch = false,
                    )
                ),
                isBlur = !property.allowedShow
            )
        )
    }
    is Profile.Property.Type.MultipleType ->
        GroupType.Chips(
            chipGroup = ChipGroup(
                propertyId = property.propertyId,
                title = property.title,
                items = property.type.items.map {
                    // Each item keeps its own icon and matching flag, so each chip shows the
                    // item it came from.
                    ChipGroup.ChipData(
                        iconUrl = it.iconUrl,
                        title = it.title,
                        isMatch = it.isMatching,
                    )
                },
                isBlur = !property.allowedShow
            )
        )
    is Profile.Property.Type.SingleType ->
        GroupType.Chips(
            chipGroup = ChipGroup(
                propertyId = property.propertyId,
                title = property.title,
                items = listOf(
                    ChipGroup.ChipData(
                        iconUrl = property.type.item.iconUrl,
                        title = property.type.item.title,
                        isMatch = property.type.item.isMatching,
                    )
                ),
                isBlur = !property.allowedShow
            )
        )
}

/**
 * Keys are lowercase English sign names matched whole, and any other string falls to the else
 * branch.
 */
private fun mapZodiacToIconRes(zodiac: String?): Int? {
    return when (zodiac) {
        "aquarius" -> R.mipmap.ic_zodiac_aquarius
        "pisces" -> R.mipmap.ic_zodiac_pisces
        "aries" -> R.mipmap.ic_zodiac_aries
        "taurus" -> R.mipmap.ic_zodiac_taurus
        "gemini" -> R.mipmap.ic_zodiac_gemini
        "cancer" -> R.mipmap.ic_zodiac_cancer
        "leo" -> R.mipmap.ic_zodiac_leo
        "virgo" -> R.mipmap.ic_zodiac_virgo
        "libra" -> R.mipmap.ic_zodiac_libra
        "scorpio" -> R.mipmap.ic_zodiac_scorpio
        "sagittarius" -> R.mipmap.ic_zodiac_sagittarius
        "capricorn" -> R.mipmap.ic_zodiac_capricorn
        else -> {
            // Null means no icon, for a null input as well as any unmatched key.
            null
        }
    }
}
