/*
 * Inflates a data-binding layout and connects it both ways with the shared MainWelcomeViewModel.
 * lookingForState pushes IAmLookingForUIData into the binding. Slider changes go back through
 * setLookingForAge, and the region picker's result goes back through setLookingForLocation. The
 * picker is started for a result, and its answer arrives in onActivityResult.
 */
package com.bratevan.net.presentation.main.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentMainWelcomeIAmLookingForBinding
import com.bratevan.net.ui.activities.GeoRegionActivity_
import com.bratevan.net.ui.views.RangeSeekBar
import date123.me.dating.app.R
import javax.inject.Inject

/**
 * Second step of the welcome flow: whom the member looks for. The age range is set on the slider,
 * the place through the region picker.
 */
class IAmLookingForFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    lateinit var binding: FragmentMainWelcomeIAmLookingForBinding

    // Shared with the welcome screen that holds the navigation host
    private val viewModel by viewModels<MainWelcomeViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() }) {
        BrateVanApplication.getInstance().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_welcome_i_am_looking_for, container, false)
        // This value is passed once when the view is created and is not observed, so a later
        // change reaches the layout only when the view is rebuilt.
        binding.setEnabled(viewModel.isGenderSelectionEnabled)
        binding.setSecondClickListener { openRegionPicker() }
        // Both ends go out on every change. For example, moving the upper thumb to 35 with the
        // lower at 18 sends (18, 35).
        binding.setRangeChangeListener(RangeSeekBar.OnRangeSeekBarChangeListener<Int> { _, minValue, maxValue ->
            viewModel.setLookingForAge(minValue, maxValue)
        })
        // Bound to the view lifecycle, so a recreated view receives the latest data again.
        viewModel.lookingForState.observe(viewLifecycleOwner) { data -> binding.setLookingForData(data) }
        return binding.root
    }

    private fun openRegionPicker() {
        GeoRegionActivity_.intent(this)
            .title(getString(R.string.main_welcome_looking_for_location_title))
            .full(true)
            .startForResult(REQUEST_CODE_GEO_REGION)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, another request code or missing extras leaves the place unchanged.
        // An absent id reads as 0 and an absent text as "".
        if (requestCode == REQUEST_CODE_GEO_REGION && resultCode == Activity.RESULT_OK) {
            data?.extras?.let { extras ->
                viewModel.setLookingForLocation(
                    extras.getInt("extra_location_id"),
                    extras.getString("extra_location_text", "")
                )
            }
        }
    }

    companion object {
        /**
         * This value is matched in onActivityResult to recognise the region picker's answer.
         */
        private const val REQUEST_CODE_GEO_REGION = 2
    }
}
