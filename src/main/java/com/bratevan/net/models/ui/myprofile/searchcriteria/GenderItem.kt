/*
 * Holds one gender choice, its title string resource and whether it is selected.
 */
package com.bratevan.net.models.ui.myprofile.searchcriteria

import belrevia.core.utils.domain.models.Gender

data class GenderItem(
    val gender: Gender,
    val titleResId: Int,
    val selected: Boolean
)
