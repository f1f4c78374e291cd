/*
 * Shows the where-I-live welcome step by inflating a data-bound layout and pushing each
 * WhereILiveUIData emitted by the view model into that binding. Any click starts
 * GeoRegionActivity_ for a result. The region id and title it returns go back to the view model.
 * That view model is owned by the grandparent fragment, so this step shares its state with that
 * owner.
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
import androidx.lifecycle.Observer
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentMainWelcomeWhereILiveBinding
import com.bratevan.net.ui.activities.GeoRegionActivity_
import date123.me.dating.app.R
import javax.inject.Inject

/**
 * Where are you from Fragment
 */
class WhereILiveFragment : Fragment() {

    /**
     * Filled inside the viewModels factory lambda, so it is only set once the view model is first
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    // Binding
    lateinit var binding: FragmentMainWelcomeWhereILiveBinding

    // ViewModel, shared with the grandparent fragment
    private val viewModel by viewModels<MainWelcomeViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() }) {
        // If no component is returned, inject is skipped and reading the lateinit factory on the
        // next line throws.
        BrateVanApplication.getInstance().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        with(DataBindingUtil.inflate<FragmentMainWelcomeWhereILiveBinding>(inflater, R.layout.fragment_main_welcome_where_i_live, container, false)) {
            // The same view model flag also picks the picker title in openRegionPicker.
            setMale(viewModel.isSmartAssistantEnabled)
            setClickListener({ view -> onViewClick(view) })
            // Must be assigned before observeViewModel runs, because its observer writes into
            // binding.data.
            binding = this
        }

        // Observe viewModel
        observeViewModel()

        // Return view
        return binding.root
    }

    // Methods

    private fun openRegionPicker() {
        // The request code lets onActivityResult recognise this picker's answer, and full is
        // always passed as true.
        GeoRegionActivity_.intent(this)
                .title((if (viewModel.isSmartAssistantEnabled) R.string.main_welcome_titles_where_i_live_m else R.string.main_welcome_titles_where_i_live_f)
                        .let { getString(it) })
                .full(true)
                .startForResult(REQUEST_CODE_GEO_REGION)
    }

    // Events

    private fun onViewClick(view: View) {
        // The clicked view is ignored, so every click through the bound listener opens the picker.
        openRegionPicker()
    }

    // Observe

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.whereILiveState.observe(viewLifecycleOwner, Observer { data -> onUiDataChanged(data) })
    }

    private fun onUiDataChanged(data: WhereILiveUIData) {
        binding.data = data
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val REQUEST_CODE_GEO_REGION = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, other request codes, a null intent or missing extras leave the view
        // model unchanged.
        if (requestCode == REQUEST_CODE_GEO_REGION) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { intent ->
                    intent.extras?.let { extras ->
                        val regionId = extras.getInt("extra_location_id")
                        // A missing id reads as 0 and a missing title as an empty string.
                        val regionTitle = extras.getString("extra_location_text", "")
                        viewModel.setWhereILiveLocation(regionId, regionTitle)
                    }
                }
            }
        }
    }
}
