package belrevia.feature.search_members

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import belrevia.feature.my_profile_impl.presentation.edit_property.EditPropertiesCategory
import belrevia.feature.my_profile_impl.presentation.edit_property.titleRes
import belrevia.feature.search_members.impl.presentation.getSearchChipTitles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each R package reads its own words for the short names other packages use too (tools/android-res.sh). */
@RunWith(RobolectricTestRunner::class)
class RPackageWordsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun searchChipsAndProfileEditorTitlesReadTheirOwnPackagesWords() {
        // x, w, y: search_members' own; my_profile_impl, profile and popups read other words by them
        assertEquals(listOf("All", "Recently online", "Online now"), context.getSearchChipTitles())
        // M, I: my_profile_impl's own; profile's M and I are "Verification" and "Answer polls"
        assertEquals(
            listOf("Personal information", "Habits"),
            listOf(EditPropertiesCategory.PersonalLayout, EditPropertiesCategory.HabitsLayout)
                .map { context.getString(it.titleRes()) }
        )
    }
}
