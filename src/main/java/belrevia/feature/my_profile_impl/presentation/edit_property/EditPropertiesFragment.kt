/*
 * Shows the Compose EditProperties screen for one EditPropertiesCategory inside a fragment.
 * newInstance sets the category on a fresh instance. onSaveInstanceState writes the category's key
 * and createdTime to the bundle, and onCreate maps that key back to a category so the choice
 * survives recreation. onCreateView renders the screen only while a category is set.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.BelreviaTheme

class EditPropertiesFragment : BaseFragment() {
    private var category: EditPropertiesCategory? = null
    /**
     * A new instance starts at the current clock time, while a recreated one gets back the saved
     * value from onCreate.
     */
    private var createdTime = System.currentTimeMillis()

    override fun onSaveInstanceState(outState: Bundle) {
        // A null category writes a null key, which onCreate then maps back to null.
        outState.putString("editPropertiesCategory", category?.key())
        outState.putLong("createdTime", createdTime)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            createdTime = it.getLong("createdTime", System.currentTimeMillis())
            // A missing key, or one matching none of the seven categories, leaves category null.
            category = when (it.getString("editPropertiesCategory")) {
                EditPropertiesCategory.PersonalLayout.key() -> EditPropertiesCategory.PersonalLayout
                EditPropertiesCategory.AppearanceLayout.key() -> EditPropertiesCategory.AppearanceLayout
                EditPropertiesCategory.CountryLayout.key() -> EditPropertiesCategory.CountryLayout
                EditPropertiesCategory.HabitsLayout.key() -> EditPropertiesCategory.HabitsLayout
                EditPropertiesCategory.HobbiesLayout.key() -> EditPropertiesCategory.HobbiesLayout
                EditPropertiesCategory.ExtraLayout.key() -> EditPropertiesCategory.ExtraLayout
                EditPropertiesCategory.InternationalLayout.key() -> EditPropertiesCategory.InternationalLayout
                else -> null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // With no category, the theme wraps no content and the view stays blank.
                    category?.let {
                        EditProperties(category = it) {
                            // Closing the screen takes the same path as a system back press.
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(editPropertiesCategory: EditPropertiesCategory): EditPropertiesFragment {
            // The category is set as a field rather than as fragment arguments, so after
            // recreation it comes back only from the saved state.
            return EditPropertiesFragment().apply { category = editPropertiesCategory }
        }
    }
}
