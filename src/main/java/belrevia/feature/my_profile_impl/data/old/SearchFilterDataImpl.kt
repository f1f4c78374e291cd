/*
 * Reads search filter values from the default shared preferences on every property access. Nothing
 * is cached, so each read shows whatever is currently stored.
 */
package belrevia.feature.my_profile_impl.data.old

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import belrevia.feature.my_profile_api.domain.old.SearchFilterData

class SearchFilterDataImpl(
    private val context: Context
) : SearchFilterData {

    companion object

    private fun getPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Missing keys use the defaults, so empty preferences yield 18 to 36.
     */
    override val ageRange: Pair<Int, Int> get() =
        getPreferences().getInt("lookAgeFrom", 18) to getPreferences().getInt("lookAgeTo", 36)

    /**
     * A missing key reads as 0, so this is false until exactly 1 is stored.
     */
    override val isOnline: Boolean get() =
        getPreferences().getInt("lookNoChildren", 0) == 1

    /**
     * True only for a stored value of exactly 2. Values 0, 1 and 3 all give false.
     */
    override val hasPhoto: Boolean get() =
        getPreferences().getInt("lookEducation", 0) == 2

    /**
     * A null result falls back to a new empty set.
     */
    override val cities: Set<String> get() =
        getPreferences().getStringSet("gayPartnersRoleIds", hashSetOf()) ?: hashSetOf()

    override val radius: Int get() =
        getPreferences().getInt("lookGeoId", 0)
}
