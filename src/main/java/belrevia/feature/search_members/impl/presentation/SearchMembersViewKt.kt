package belrevia.feature.search_members.impl.presentation

import android.content.Context
import belrevia.feature.search_members.R

/**
 * Builds the chip labels from three string resources in a fixed order.
 */
fun Context.getSearchChipTitles(): List<String> =
    listOf(
        resources.getString(R.string.x),
        resources.getString(R.string.w),
        resources.getString(R.string.y)
    )

/**
 * Both options pair their label with the Int 0.
 */
fun Context.getLocationFilterOptions(): List<Pair<String, Int>> =
    listOf(resources.getString(R.string.z) to 0, resources.getString(R.string.A) to 0)
