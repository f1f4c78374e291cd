/*
 * Edits the stored search criteria: gender, age range and the with-photo switch, shown from the
 * current values and written back only when save is pressed. The slider listener keeps the working
 * ages in fields, because the save handler runs later and reads them there. Save copies the latest
 * stored criteria with the four edited values and leaves through the app router. newInstance
 * carries the flag that hides the photo switch.
 */
package com.bratevan.net.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import belrevia.core.utils.domain.models.Gender
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.ui.views.RangeSeekBar
import date123.me.dating.app.R

/**
 * The search filter: whom to look for, the age range and (unless hidden) only members with
 * photos. Saving stores the criteria, which starts a new search, and goes back.
 */
class FilterSearchMemberFragment : Fragment() {

    /**
     * Working age bounds: loaded from the stored criteria, moved by the slider and written only on
     * save, so leaving without saving changes nothing.
     */
    private var ageFrom = 0
    private var ageTo = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter_search_member, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataSource = BrateVanApplication.getInstance().componentHolder.component.searchCriteriaFeatureApi.criteriaDataSource
        val criteria = dataSource.getSearchCriteriaData()
        // requireArguments throws when no arguments were set, so the fragment must be built
        // through newInstance.
        val withoutPhotoFilter = requireArguments().getBoolean(ARG_WITHOUT_PHOTO_FILTER)

        val genderGroup = view.findViewById<RadioGroup>(R.id.gender_group)
        // Any gender other than Male is shown as the female button.
        genderGroup.check(if (criteria.genderNew == Gender.Male) R.id.gender_male else R.id.gender_female)

        val ageText = view.findViewById<TextView>(R.id.age_text)
        ageFrom = criteria.ageFrom
        ageTo = criteria.ageTo
        ageText.text = getString(R.string.filter_search_age, ageFrom, ageTo)
        // findViewById cannot carry the type argument, so the cast to RangeSeekBar<Int> is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        val ageRange = view.findViewById<View>(R.id.age_range) as RangeSeekBar<Int>
        ageRange.setSelectedMinValue(ageFrom)
        ageRange.setSelectedMaxValue(ageTo)
        ageRange.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Int> {
            // E.g. dragging to 20 and 40 sets ageFrom = 20, ageTo = 40 and relabels the text with
            // those numbers.
            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<Int>, minValue: Int, maxValue: Int) {
                ageFrom = minValue
                ageTo = maxValue
                ageText.text = getString(R.string.filter_search_age, minValue, maxValue)
            }
        })

        val photoSwitch = view.findViewById<SwitchCompat>(R.id.with_photo_switch)
        photoSwitch.visibility = if (withoutPhotoFilter) View.GONE else View.VISIBLE
        // The switch is set from the stored value even when hidden; the save handler ignores it in
        // that case.
        photoSwitch.isChecked = criteria.lookPhoto

        view.findViewById<View>(R.id.save_button).setOnClickListener {
            // Criteria are read again at save time, so fields other than these four keep any
            // values stored since the screen opened.
            val current = dataSource.getSearchCriteriaData()
            // Gender is male only when the male button is checked, otherwise female. With the
            // photo filter hidden, lookPhoto is stored false whatever the switch shows.
            dataSource.setSearchCriteriaData(
                current.copy(
                    ageFrom = ageFrom,
                    ageTo = ageTo,
                    genderNew = if (genderGroup.checkedRadioButtonId == R.id.gender_male) Gender.Male else Gender.Female,
                    lookPhoto = !withoutPhotoFilter && photoSwitch.isChecked
                )
            )
            BrateVanApplication.getInstance().componentHolder.component.router.exit()
        }
    }

    companion object {
        private const val ARG_WITHOUT_PHOTO_FILTER = "without_photo_filter"
        private const val ARG_VARIANT_MODE = "variant_mode"

        @JvmStatic
        fun newInstance(withoutPhotoFilter: Boolean, variantMode: Boolean) = FilterSearchMemberFragment().apply {
            arguments = bundleOf(
                ARG_WITHOUT_PHOTO_FILTER to withoutPhotoFilter,
                ARG_VARIANT_MODE to variantMode
            )
        }
    }
}
