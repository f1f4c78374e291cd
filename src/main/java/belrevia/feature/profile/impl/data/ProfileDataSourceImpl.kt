package belrevia.feature.profile.impl.data

import android.content.res.Resources
import android.os.ParcelFormatException
import belrevia.core.network.api.user.models.ProfileResponse
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Dimension
import belrevia.core.utils.domain.models.profile.PhotosData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.profile.R
import belrevia.feature.profile.api.domain.models.Profile

// Builds the displayable properties of a profile; entries that fail to parse are skipped.
private fun ProfileResponse.ProfileNetwork.buildProperties(
    resources: Resources,
    myProfile: MyProfile
): List<Profile.Property> = mutableListOf<Profile.Property>().apply {
    // Only the first country entry is used. A missing id or name drops this property rather than
    // the whole profile.
    countryBorn?.let {
        val property = try {
            Profile.Property(
                id = PropertyId.CountryBorn,
                title = resources.getString(R.string.u),
                type = Profile.Property.Type.SingleType(
                    item = (it.firstOrNull() ?: throw ParcelFormatException()).let { first ->
                        Profile.Property.Item(
                            id = first.id?.toString() ?: throw ParcelFormatException(),
                            title = first.name ?: throw ParcelFormatException(),
                            subtitle = first.subtitle,
                            isSelected = first.isSelected
                        )
                    }
                ),
                hasError = myProfile.hasProperty(PropertyId.CountryBorn)
            )
        } catch (e: Exception) {
            null
        }
        if (property != null) add(property)
    }

    // Items get an empty id. A missing title, a missing item list or any nameless item drops the
    // whole property.
    agreeLanguages?.let {
        val property = try {
            Profile.Property(
                id = PropertyId.AgreeLanguagesInternational,
                title = it.title ?: throw ParcelFormatException("title not found"),
                type = Profile.Property.Type.MultipleType(
                    items = it.items?.map { item ->
                        Profile.Property.Item(
                            id = "",
                            title = item.name ?: throw ParcelFormatException("properties not found"),
                            isSelected = item.isSelected
                        )
                    } ?: throw ParcelFormatException("items not found")
                )
            )
        } catch (e: Exception) {
            null
        }
        if (property != null) add(property)
    }

    // Gender is shown only when it has a title. A missing id becomes an empty string.
    gender?.let {
        it.title?.let { gender ->
            val item = Profile.Property.Item(
                id = it.id?.toString().orEmpty(),
                title = gender
            )
            add(
                Profile.Property(
                    id = PropertyId.Gender,
                    title = resources.getString(R.string.m),
                    type = Profile.Property.Type.SingleType(item = item)
                )
            )
        }
    }
    // Zero or negative values after toInt() are treated as unset and omitted.
    height?.takeIf { it.toInt() > 0 }?.let {
        add(
            Profile.Property(
                id = PropertyId.Height,
                title = resources.getString(R.string.v),
                type = Profile.Property.Type.DimensionType(
                    number = it.toInt(),
                    dimension = Dimension.Size
                ),
                hasError = myProfile.hasProperty(PropertyId.Height)
            )
        )
    }

    // Zero or negative values after toInt() are treated as unset and omitted.
    weight?.takeIf { it.toInt() > 0 }?.let {
        add(
            Profile.Property(
                id = PropertyId.Weight,
                title = resources.getString(R.string.w),
                type = Profile.Property.Type.DimensionType(
                    number = it.toInt(),
                    dimension = Dimension.Weight
                ),
                hasError = myProfile.hasProperty(PropertyId.Weight)
            )
        )
    }
}

/**
 * A missing id or order falls back to 0. A missing url or thumbUrl returns null so callers can
 * drop the photo.
 */
private fun ProfileResponse.Photo.toPhoto(): PhotosData.Photo? = try {
    PhotosData.Photo(
        id = id ?: 0,
        order = order ?: 0,
        url = url ?: throw ParcelFormatException(),
        thumbUrl = thumbUrl ?: throw ParcelFormatException(),
    )
} catch (e: Exception) {
    null
}
