package belrevia.feature.regions.impl.presentation

import androidx.annotation.DrawableRes
import belrevia.core.utils.R

/**
 * What the region sheet draws: the list of the current level, its header and the search field.
 */
data class UiData(
    val items: List<Item> = emptyList(),
    val selectedItem: Item? = null,
    @DrawableRes val iconRes: Int = R.drawable.ic_region_close,
    val search: Search = Search(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isBackEnabled: Boolean = false,
) {
    data class Item(
        val id: Int,
        val title: String,
        val checked: Boolean,
        val hideArrow: Boolean,
    )

    data class Search(
        val isVisible: Boolean = true,
        val text: String = "",
        val errorText: String? = null,
    )
}
