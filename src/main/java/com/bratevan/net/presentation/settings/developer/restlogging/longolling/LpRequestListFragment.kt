/*
 * Shows the logged long-polling requests in a list and lets the user clear them all from a toolbar
 * menu item. The view model is scoped to the host activity and built by an injected factory. Its
 * requests stream feeds a list adapter that diffs each new list, and the clear action calls back
 * into the same view model.
 */
package com.bratevan.net.presentation.settings.developer.restlogging.longolling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBinding
import com.bratevan.net.ui.views.DividerItemDecoration
import date123.me.dating.app.R
import javax.inject.Inject

class LpRequestListFragment : Fragment() {

    private var _binding: FragmentLoggingRestRequestsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var lpRequestLoggingViewModelFactory: LpRequestLoggingViewModelFactory

    /**
     * Injection runs lazily inside this lambda the first time viewModel is read, so the factory
     * field is filled just before it is returned. If the component getter returns null, injection
     * is skipped and reading the lateinit factory throws.
     */
    private val viewModel: LpRequestLoggingViewModel by activityViewModels {
        BrateVanApplication.getInstance().getLpRestLoggingComponent()?.inject(this@LpRequestListFragment)
        lpRequestLoggingViewModelFactory
    }

    private fun subscribeUi(adapter: LpRequestsLoggingAdapter) {
        // Observing with the view's lifecycle stops updates at onDestroyView, so a recreated view
        // does not pile up duplicate observers.
        viewModel.requests.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onStart() {
        super.onStart()

        with(requireActivity()) {
            (this as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(date123.me.dating.app.R.mipmap.close_white)
            (this as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.setting_category_developer_rest_request_history))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.rest_request_history_menu, menu)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentLoggingRestRequestsListBinding.inflate(inflater, container, false)

        val adapter = LpRequestsLoggingAdapter()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
        subscribeUi(adapter)

        // Without this call the framework never calls onCreateOptionsMenu, so the clear-all item
        // would not appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the clear action as handled, so the event is not passed on.
            R.id.action_clear_all -> {
                viewModel.clearRequestList()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
