/*
 * Draws the screen for editing one group of profile properties: a filler behind the status bar, a
 * toolbar with a back arrow and a category title, then a scrolling list with one EditPropertyItem
 * row per property id. The category drives both the toolbar and the list through two extension
 * functions on EditPropertiesCategory. propertiesFor picks the ids in display order, and titleRes
 * picks the string resource for the toolbar. No state is held here, and leaving the screen is left
 * to the onBackPressed callback.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.presentation.common.toolbar
import belrevia.core.utils.statusBarHeight
import belrevia.feature.my_profile_impl.R

@Composable
fun EditProperties(category: EditPropertiesCategory, onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills the area behind the status bar
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight().value)
                .background(colorResource(R.color.b))
        )
        // The title is looked up again on every recomposition from the category, so changing the
        // category passed in changes the title with it.
        toolbar(
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The tap is only forwarded to the caller; this composable does not
                        // navigate or pop anything itself.
                        onBackPressed.invoke()
                    },
                    tint = colorResource(R.color.d)
                )
            },
            title = stringResource(category.titleRes())
        )
        // weight(1f) gives the list whatever height the spacer and toolbar leave, so it scrolls
        // inside that space instead of pushing past the bottom of the column.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // No key is passed, so rows are identified by their position, and their order is
            // exactly the order returned by propertiesFor.
            items(category.propertiesFor()) { property ->
                EditPropertyItem(modifier = Modifier, propertyId = property)
            }
        }
    }
}

/**
 * The list order is the on-screen order, for example Gender first and LivingConditions twelfth for
 * PersonalLayout. A new list is built on each call, including each recomposition of
 * EditProperties.
 */
fun EditPropertiesCategory.propertiesFor(): List<PropertyId> {
    return when (this) {
        EditPropertiesCategory.PersonalLayout -> listOf(
            PropertyId.Gender,
            PropertyId.Birthday,
            PropertyId.Name,
            PropertyId.GeoCity,
            PropertyId.FamilyStatus,
            PropertyId.Children,
            PropertyId.Origin,
            PropertyId.CountryBorn,
            PropertyId.Education,
            PropertyId.Specialization,
            PropertyId.Economic,
            PropertyId.LivingConditions
        )
        EditPropertiesCategory.AppearanceLayout -> listOf(
            PropertyId.Height,
            PropertyId.Weight,
            PropertyId.MyLook,
            PropertyId.BodyForm,
            PropertyId.SkinColor,
            PropertyId.Eyes,
            PropertyId.HairLength,
            PropertyId.HairType,
            PropertyId.HairColor,
            PropertyId.BodySpecials
        )
        EditPropertiesCategory.HobbiesLayout -> listOf(
            PropertyId.MusicStyles,
            PropertyId.Interests,
            PropertyId.Properties
        )
        EditPropertiesCategory.HabitsLayout -> listOf(
            PropertyId.Regime,
            PropertyId.Smoking,
            PropertyId.Drinking,
            PropertyId.FavAlco,
            PropertyId.FoodType
        )
        EditPropertiesCategory.CountryLayout -> listOf(
            PropertyId.Religion,
            PropertyId.ReligionRelation,
            PropertyId.Polytics,
            PropertyId.ArmyDuty
        )
        EditPropertiesCategory.InternationalLayout -> listOf(
            PropertyId.Language,
            PropertyId.AgreeLanguagesInternational,
            PropertyId.NameInternational
        )
        // This category yields no rows, so its screen shows only the spacer, the toolbar with its
        // title, and an empty list.
        EditPropertiesCategory.ExtraLayout -> emptyList()
    }
}

/**
 * This when has no else branch, so a new EditPropertiesCategory value will not compile until it
 * gets a title here, just as in propertiesFor.
 */
fun EditPropertiesCategory.titleRes(): Int = when (this) {
    EditPropertiesCategory.PersonalLayout -> R.string.M
    EditPropertiesCategory.AppearanceLayout -> R.string.F
    EditPropertiesCategory.HobbiesLayout -> R.string.J
    EditPropertiesCategory.HabitsLayout -> R.string.I
    EditPropertiesCategory.CountryLayout -> R.string.G
    EditPropertiesCategory.InternationalLayout -> R.string.K
    EditPropertiesCategory.ExtraLayout -> R.string.H
}
