/*
 * Holds the screen state the binder builds: language rows with selection and persistence flags,
 * plus loading.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.binder

class UiData(
    val languagesList: List<LanguageItem> = emptyList(),
    val isLoading: Boolean = false,
) {
    class LanguageItem(
        val id: String,
        val title: String,
        val isSelected: Boolean,
        val isPersistent: Boolean
    )
}
