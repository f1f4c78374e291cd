/*
 * Shows the profile parameters as tappable rows and a save button whose enabled state follows the
 * view model's completeness check. Each emission of parameters becomes one row view, and tapping a
 * row marks it selected before opening the details screen with its title. Saving sends the list
 * and then dismisses the DialogFragment two levels up.
 */
package com.bratevan.net.presentation.main.gaydatacapture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentGayDataCaptureMainBinding
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.EditGayBlockParametersAdapter
import com.bratevan.net.presentation.myprofile.editprofile.gayblock.GayPropertyEditItemView
import belrevia.core.utils.domain.models.my_profile.ExtParam
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GayDataCaptureMainFragment : Fragment() {
    private var _binding: FragmentGayDataCaptureMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var gayDataCaptureViewModelFactory: GayDataCaptureViewModelFactory

    /**
     * Owned by the parent fragment, so every fragment asking that parent gets this same instance.
     * The factory lambda injects this fragment first so the lateinit factory is set; if the
     * component is null, reading the factory throws.
     */
    private val viewModel: GayDataCaptureViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = {
            BrateVanApplication.getInstance()
                .getGayDataCaptureComponent()
                ?.inject(this@GayDataCaptureMainFragment)
            gayDataCaptureViewModelFactory
        }
    )

    private fun observeParameters() {
        viewModel.parameters.observe(viewLifecycleOwner) { parameters ->
            binding.parametersContainer.removeAllViews()

            parameters.forEach { extParam ->
                val isDivider = extParam != parameters.last()
                val itemView = createParameterView(extParam, isDivider)
                binding.parametersContainer.addView(itemView)
            }
        }
    }

    private fun createParameterView(param: ExtParam, isDivider: Boolean): View {
        return GayPropertyEditItemView(requireContext()).apply {
            bind(param, "—", isDivider, object : EditGayBlockParametersAdapter.OnClickListener {
                override fun onClick(parameter: ExtParam) {
                    // логика клика
                    viewModel.selectParameter(param)
                    // A missing title is passed as an empty string.
                    openDetails(param.title ?: "")
                }
            })

        }
    }

    private fun openDetails(title: String) {
        findNavController().navigate(
            GayDataCaptureMainFragmentDirections.actionMainFragmentToDetailsFragment(title)
        )
    }

    private fun observeButtonState() {
        viewModel.saveState.observe(viewLifecycleOwner) {
            binding.buttonEnabled = it
            binding.executePendingBindings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the check again on return, so the button reflects selections changed on the details
        // screen.
        viewModel.prepareCheck()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentGayDataCaptureMainBinding.inflate(inflater, container, false)
        
        binding.onSaveClick = View.OnClickListener {
            viewModel.saveParameters()
            // Requires this fragment to sit two levels inside a DialogFragment; any other parent
            // makes the cast throw ClassCastException.
            val parent = requireParentFragment().requireParentFragment() as DialogFragment
            parent.dismiss()
        }
        
        binding.buttonEnabled = viewModel.saveState.value

        // The view lifecycle has not reached STARTED yet, so these observers only fire after
        // _binding is assigned below.
        observeParameters()
        observeButtonState()

        _binding = binding

        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
