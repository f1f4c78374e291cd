/*
 * Holds an immutable snapshot of what the speak-languages screen shows. The defaults (female
 * illustration, empty lists, flags off) apply until the first store state arrives.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.binder

import belrevia.feature.my_profile_impl.R

class UiData(
    val illustrationResId: Int = R.mipmap.illustration_female,
    val shortLanguagesList: List<LanguageItem> = listOf(),
    val languagesList: List<LanguageItem> = listOf(),
    val showAll: Boolean = false,
    val isLoading: Boolean = false
) {

    /**
     * Holds one row of a languages list. The flags come from membership in the store's selected
     * and native id sets.
     */
    class LanguageItem(
        val id: String,
        val title: String,
        val isSelected: Boolean,
        val isNative: Boolean
    )

}
