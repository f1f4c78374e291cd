/*
 * Lists the logged REST requests in a RecyclerView and offers a menu action that clears them. The
 * activity-scoped view model is created lazily on first access. Its factory lambda first asks the
 * application's rest-logging component to inject requestLoggingViewModelFactory, then returns that
 * factory. onCreateView builds the adapter, subscribes it to the view model's request list, and
 * turns on the options menu, so each emitted list is handed to the adapter. onResume resets the
 * toolbar's up icon and title every time the screen comes back to the foreground.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBinding
import com.bratevan.net.ui.views.DividerItemDecoration
import belrevia.core.utils.database.restlogging.JustRestRequests
import date123.me.dating.app.R
import javax.inject.Inject

class RequestListFragment : Fragment() {

    companion object {
        private val TAG: String = RequestListFragment::class.java.simpleName
    }

    /**
     * Set by inject inside the view-model factory lambda; reading it before viewModel is first
     * used throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var requestLoggingViewModelFactory: RequestLoggingViewModelFactory

    private val viewModelLazy: RequestLoggingViewModel by activityViewModels {
        val userComponent = BrateVanApplication.getInstance().getRestLoggingComponent()
        // If getRestLoggingComponent returns null, nothing is injected, and reading the lateinit
        // factory on the next line throws.
        userComponent?.inject(this)
        requestLoggingViewModelFactory
    }

    private val viewModel get() = viewModelLazy
    private fun subscribeUi(adapter: RequestsLoggingAdapter) {
        // Tied to viewLifecycleOwner, so the observer ends with the view and is added again on
        // each onCreateView.
        viewModel.getRequests().observe(viewLifecycleOwner) { useResult ->
            onRequestsLoaded(adapter, useResult)
        }
    }

    private fun onRequestsLoaded(adapter: RequestsLoggingAdapter, result: List<JustRestRequests> ) {
        Log.e(TAG, "subscribeUi result size ${result.size}")
        adapter.submitList(result)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.mipmap.close_white);
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.setting_category_developer_rest_request_history));
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.rest_request_history_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentLoggingRestRequestsListBinding>(inflater,
                R.layout.fragment_logging_rest_requests_list, container, false)

        val adapter = RequestsLoggingAdapter()
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        subscribeUi(adapter)
        // Without this call onCreateOptionsMenu is never invoked, and the clear-all action would
        // not appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled; any other item falls through to the
            // default handling.
            R.id.action_clear_all -> {
                viewModel.clearRequestList()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


}
