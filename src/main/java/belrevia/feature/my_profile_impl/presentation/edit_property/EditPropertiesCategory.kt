package belrevia.feature.my_profile_impl.presentation.edit_property

/**
 * The profile's editable categories, each a screen of its properties. key() names the category in
 * a saved state.
 */
sealed class EditPropertiesCategory {
    data object PersonalLayout : EditPropertiesCategory()
    data object AppearanceLayout : EditPropertiesCategory()
    data object CountryLayout : EditPropertiesCategory()
    data object HabitsLayout : EditPropertiesCategory()
    data object HobbiesLayout : EditPropertiesCategory()
    data object ExtraLayout : EditPropertiesCategory()
    data object InternationalLayout : EditPropertiesCategory()

    fun key(): String = javaClass.simpleName
}
