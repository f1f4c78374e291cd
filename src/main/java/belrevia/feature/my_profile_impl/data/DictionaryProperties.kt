/*
 * Builds the editable profile property definitions (pickers, text fields, location, date) and
 * converts server parameter lists into definitions and currently selected values. The private
 * builders are extensions on MyProfileDataSourceImpl and read its myProfile, profile and
 * resources. buildDictionaryProperties calls all nine of them in a fixed order. Height and weight
 * produce index-aligned lists of raw numbers and display strings plus a default index. Both
 * ExtParam converters drop any entry that fails: ParcelFormatException is thrown inside a try
 * block and caught there, which turns the entry into null for mapNotNull.
 */
package belrevia.feature.my_profile_impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.common.profile.ProfileNetwork
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.toPropertyId
import belrevia.core.utils.cmToFeetInches
import belrevia.core.utils.kgToPounds
import belrevia.core.utils.parseDate
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.my_profile_impl.R
import java.util.Date

/**
 * Returns null when the option set has an empty title, so buildDictionaryProperties leaves this
 * property out. The selection limit falls back to 0 when profile or its limit is missing.
 */
private fun MyProfileDataSourceImpl.buildAgreeLanguagesProperty(): DictionaryProperty? {
    val agreePropertyLanguage = myProfile.agreeSpeakLanguageProperty
    return if (agreePropertyLanguage.title.isNotEmpty()) {
        DictionaryProperty(
            propertyId = PropertyId.AgreeLanguagesInternational,
            title = agreePropertyLanguage.title,
            propertyData = PropertyData.SelectableMultiple(
                items = agreePropertyLanguage.items.map {
                    // Every item gets id 0, and the option's own id is carried in value instead.
                    PropertyData.Item(id = 0, value = it.id, iconUrl = null, title = it.title)
                },
                maxSelected = profile?.agreeLanguagesInternational?.maxSelect ?: 0
            )
        )
    } else null
}

private fun MyProfileDataSourceImpl.buildCountryBornProperty(): DictionaryProperty {
    // A null profile or countryBorn list gives an empty item list. Missing ids become 0 and
    // missing titles become empty strings, so no entry is dropped here.
    val nativeSelected = profile?.countryBorn?.map {
        PropertyData.Item(
            id = it.id ?: 0,
            value = it.value.orEmpty(),
            iconUrl = it.flagUrl,
            title = it.title ?: ""
        )
    } ?: listOf()
    return DictionaryProperty(
        propertyId = PropertyId.CountryBorn,
        title = resources.getString(R.string.A),
        propertyData = PropertyData.SelectableSingle(nativeSelected)
    )
}

private fun MyProfileDataSourceImpl.buildBirthdayProperty(): DictionaryProperty {
    // The product is 9,460,800,000, and it is subtracted from the millisecond clock to get
    // defaultDate.
    val marginYears = 3600L * 24 * 365 * 300
    return DictionaryProperty(
        propertyId = PropertyId.Birthday,
        title = resources.getString(R.string.z),
        propertyData = PropertyData.SelectableDate(
            defaultDate = System.currentTimeMillis() - marginYears
        )
    )
}

/**
 * Replaces every item equal to the one before it with an empty string.
 */
private fun List<String>.removeConsecutiveDuplicates(): List<String> {
    val res = mutableListOf<String>()
    // Starting with an empty string means a non-empty first item is always kept, while an empty
    // first item stays empty.
    var last = ""
    for (item in this) {
        res.add(if (last != item) item else "")
        // last is updated even when the item was blanked, so a run "a","a","a" becomes "a","","".
        // The output always has the same size as the input, and buildHeightProperty relies on that
        // to match entries by index.
        last = item
    }
    return res
}

/**
 * listOfNotNull drops only the agree-languages entry, the one builder here that can return null.
 */
fun MyProfileDataSourceImpl.buildDictionaryProperties(): List<DictionaryProperty> = listOfNotNull(
    buildGenderProperty(),
    buildHeightProperty(),
    buildWeightProperty(),
    buildCountryBornProperty(),
    buildBirthdayProperty(),
    buildNameProperty(),
    buildGeoCityProperty(),
    buildAgreeLanguagesProperty(),
    buildNameInternationalProperty(),
)

private fun MyProfileDataSourceImpl.buildGenderProperty(): DictionaryProperty = DictionaryProperty(
    propertyId = PropertyId.Gender,
    title = resources.getString(R.string.f),
    propertyData = PropertyData.SelectableSingle(
        items = profile?.genderCanChange?.mapNotNull {
            // A missing id, value or title throws and is caught at once, so only that gender
            // option is skipped.
            try {
                PropertyData.Item(
                    id = it.id ?: throw ParcelFormatException(),
                    value = it.value ?: throw ParcelFormatException(),
                    iconUrl = null,
                    title = it.title ?: throw ParcelFormatException()
                )
            } catch (e: Exception) {
                null
            }
        } ?: emptyList(),
        withClear = false
    )
)

private fun MyProfileDataSourceImpl.buildGeoCityProperty(): DictionaryProperty =
    DictionaryProperty(
        propertyId = PropertyId.GeoCity,
        title = resources.getString(R.string.C),
        propertyData = PropertyData.Location
    )

private fun MyProfileDataSourceImpl.buildHeightProperty(): DictionaryProperty {
    // The when covers true and false, so isGenderMale is a non-null Boolean and a default always
    // exists.
    val defaultHeight = when (myProfile.isGenderMale) {
        true -> 175
        false -> 160
    }
    // Covers 140 to 220 cm inclusive, which is 81 candidate values.
    val firstProperty = (140..220).toList()
    val titles = firstProperty.map {
        when (myProfile.units) {
            Units.Mixed -> {
                resources.getString(
                    R.string.j,
                    it.cmToFeetInches(),
                    it,
                    resources.getString(R.string.b)
                )
            }
            Units.Metric -> {
                resources.getString(R.string.i, it, resources.getString(R.string.b))
            }
            Units.British -> {
                it.cmToFeetInches()
            }
        }
    }
    // If several centimetre values give the same label, as can happen with feet-and-inches
    // strings, only the first of each run keeps its label and the rest become empty.
    val sortedTitles = titles
        .removeConsecutiveDuplicates()
    // Keeps only the centimetre values whose label survived. The display list below drops the same
    // indices, so values[i] and displayValues[i] still match. For example, if 174 and 175 share a
    // label, 175 disappears from both lists.
    val firstProp = firstProperty.filterIndexed { index, it ->
        sortedTitles[index].isNotEmpty()
    }
    // The default of 175 or 160 may have been removed during deduplication, so the index comes
    // from findClosestIndex rather than indexOf.
    return DictionaryProperty(
        propertyId = PropertyId.Height,
        title = resources.getString(R.string.B),
        propertyData = PropertyData.SelectableDimension(
            values = firstProp,
            displayValues = sortedTitles.filter { it.isNotEmpty() },
            defaultValueIndex = firstProp.findClosestIndex(defaultHeight)
        )
    )
}

private fun MyProfileDataSourceImpl.buildNameProperty(): DictionaryProperty {
    return DictionaryProperty(
        propertyId = PropertyId.Name,
        title = resources.getString(R.string.D),
        propertyData = PropertyData.Text
    )
}

private fun MyProfileDataSourceImpl.buildNameInternationalProperty(): DictionaryProperty {
    return DictionaryProperty(
        propertyId = PropertyId.NameInternational,
        title = resources.getString(R.string.o),
        propertyData = PropertyData.Text
    )
}

/**
 * Returns item ids as strings only when the property holds the Items kind of data; any other kind
 * gives an empty list.
 */
fun MyProfile.Property.getItemValues(): List<String> {
    return (this.data as? MyProfile.Property.Data.Items)?.items?.map { it.id.toString() }
        ?: emptyList()
}

/**
 * Same type check as getItemValues, but it returns each item's value text.
 */
fun MyProfile.Property.getItemTitles(): List<String> {
    return (this.data as? MyProfile.Property.Data.Items)?.items?.map { it.value } ?: emptyList()
}

private fun MyProfileDataSourceImpl.buildWeightProperty(): DictionaryProperty {
    val defaultWeight = when (myProfile.isGenderMale) {
        true -> 80
        false -> 60
    }
    // Covers 30 to 200 kg, 171 values, with no deduplication, so raw and display lists are aligned
    // one to one.
    val firstProperty = (30..200).toList()
    val secondProperty = firstProperty.map {
        when (myProfile.units) {
            Units.Mixed -> {
                resources.getString(
                    R.string.h,
                    it.kgToPounds(),
                    resources.getString(R.string.d),
                    it,
                    resources.getString(R.string.c)
                )
            }
            Units.Metric -> {
                resources.getString(R.string.i, it, resources.getString(R.string.c))
            }
            Units.British -> {
                resources.getString(
                    R.string.i,
                    it.kgToPounds(),
                    resources.getString(R.string.d)
                )
            }
        }
    }
    // Because the full range is kept, indexOf always finds the default: 80 gives index 50 and 60
    // gives index 30.
    return DictionaryProperty(
        propertyId = PropertyId.Weight,
        title = resources.getString(R.string.E),
        propertyData = PropertyData.SelectableDimension(
            values = firstProperty,
            displayValues = secondProperty,
            defaultValueIndex = firstProperty.indexOf(defaultWeight)
        )
    )
}

/**
 * Returns the index of the value closest to [target] in an ascending list,
 * or the last index when every value is below [target].
 */
private fun List<Int>.findClosestIndex(target: Int): Int {
    // An empty list never enters the loop, so 0 is returned.
    var index = 0
    forEachIndexed { current, i ->
        if (i >= target) {
            return current
        } else if (current + 1 < size && this[current + 1] >= target) {
            // On a tie the higher index wins. With [150, 152, 155]: a target of 153 gives
            // distances 1 and 2 and returns index 1, and a target of 154 gives 2 and 1 and returns
            // index 2.
            return if ((target - i) >= (this[current + 1] - target)) {
                current + 1
            } else {
                current
            }
        } else {
            // This records the last index seen, so a target above every value ends at the final
            // index.
            index = current
        }
    }
    return index
}

/**
 * A null list gives an empty result. An entry is dropped when its propertyId is unknown, its type
 * is not "single", "multiple" or "date", or its option list is null. Bad options are dropped one
 * at a time.
 */
fun List<ExtParam>?.toDictionaryProperties(): List<DictionaryProperty> {
    return this?.mapNotNull {
        try {
            DictionaryProperty(
                propertyId = it.propertyId.toPropertyId() ?: throw ParcelFormatException(),
                title = it.title ?: "",
                propertyData = when (it.type) {
                    "single" -> {
                        // A null propertyList throws past the per-item try, so the whole parameter
                        // is dropped rather than shown with no options.
                        PropertyData.SelectableSingle(
                            items = it.propertyList?.mapNotNull { item ->
                                try {
                                    PropertyData.Item(
                                        id = item.id ?: throw ParcelFormatException(),
                                        value = item.value ?: throw ParcelFormatException(),
                                        iconUrl = item.flagUrl,
                                        title = item.title ?: throw ParcelFormatException()
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            } ?: throw ParcelFormatException()
                        )
                    }
                    "multiple" -> {
                        // The second positional argument is passed as null, and the selection
                        // limit defaults to 1 when the server gives none.
                        PropertyData.SelectableMultiple(
                            items = it.propertyList?.mapNotNull { item ->
                                try {
                                    PropertyData.Item(
                                        id = item.id ?: throw ParcelFormatException(),
                                        value = item.value ?: throw ParcelFormatException(),
                                        iconUrl = item.flagUrl,
                                        title = item.title ?: throw ParcelFormatException()
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            } ?: throw ParcelFormatException(),
                            null,
                            maxSelected = it.maxSelected ?: 1
                        )
                    }
                    "date" -> PropertyData.SelectableDate(
                        maxDate = Date().time,
                        defaultDate = Date().time
                    )
                    else -> {
                        // Any type other than "single", "multiple" or "date" throws and is caught
                        // below, so that parameter is dropped.
                        throw ParcelFormatException()
                    }
                }
            )
        } catch (e: Exception) {
            null
        }
    } ?: emptyList()
}

/**
 * Gives the current selections, not the choices. For each parameter it keeps the items marked
 * selected and stores each item's title as its value. Failures drop the parameter the same way as
 * in toDictionaryProperties.
 */
fun List<ExtParam>?.toProfileProperties(): List<MyProfile.Property> {
    return this?.mapNotNull {
        try {
            MyProfile.Property(
                propertyId = it.propertyId.toPropertyId() ?: throw ParcelFormatException(),
                title = it.title ?: "",
                data = when (it.type) {
                    "single" -> {
                        MyProfile.Property.Data.SingleItem(
                            item = it.propertyList?.firstOrNull { item -> item.isSelected() }?.let {
                                // There is no per-item try here, so a selected option missing its
                                // id or title drops the whole parameter.
                                MyProfile.Property.Item(
                                    id = it.id ?: throw ParcelFormatException(),
                                    value = it.title ?: throw ParcelFormatException(),
                                    iconUrl = it.flagUrl.orEmpty()
                                )
                            }
                        )
                    }
                    "multiple" -> {
                        MyProfile.Property.Data.Items(
                            items = it.propertyList?.filter { item -> item.isSelected() }
                                ?.mapNotNull { item ->
                                    try {
                                        // A missing id becomes 0, and a missing title drops only
                                        // this item.
                                        MyProfile.Property.Item(
                                            id = item.id ?: 0,
                                            value = item.title ?: throw ParcelFormatException(),
                                            iconUrl = item.flagUrl.orEmpty()
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                } ?: emptyList()
                        )
                    }
                    "date" -> {
                        // Parses the first option's value with the network date format. An empty
                        // list makes get(0) throw, which drops the parameter, while a null list or
                        // null value passes null to Date.
                        MyProfile.Property.Data.Date(
                            it.propertyList?.get(0)?.value?.parseDate(
                                ProfileNetwork.ExtParam.FORMAT
                            )
                        )
                    }
                    else -> {
                        throw ParcelFormatException()
                    }
                }
            )
        } catch (e: Exception) {
            null
        }
    } ?: emptyList()
}
