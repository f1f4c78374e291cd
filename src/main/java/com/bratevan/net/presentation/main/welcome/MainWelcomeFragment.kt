/*
 * Runs a three-step welcome flow in a NavHostFragment nested inside this fragment, with one shared
 * next button whose action depends on the nested destination currently shown. onCreateView
 * inflates the binding, takes the nested NavController, wires the click listener and shows step 1
 * of 3. Each click moves from where-I-live to looking-for (step 2), then to greetings (step 3,
 * finish label). From any other destination it saves the greetings phrase and smart-assistant
 * choice, starts the popup and exits through the Cicerone router. The injected fields are only
 * filled once viewModel is first read.
 */
package com.bratevan.net.presentation.main.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.github.terrakok.cicerone.Router
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.databinding.ActivityMainWelcomeBinding
import belrevia.core.utils.presentation.common.BaseFragment
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.feature.popups.api.domain.PopupStarter
import date123.me.dating.app.R
import javax.inject.Inject

class MainWelcomeFragment : BaseFragment(),
    FragmentBackButtonListener {

    @Inject
    lateinit var popupStarter: PopupStarter

    @Inject
    lateinit var viewModelFactory: MainWelcomeViewModelFactory

    private lateinit var navController: NavController

    lateinit var binding: ActivityMainWelcomeBinding

    /**
     * The factory lambda runs on first access to viewModel. It injects this fragment, filling
     * popupStarter, viewModelFactory and router, and only then returns the factory. The safe call
     * skips injection when no component is returned.
     */
    private val viewModel: MainWelcomeViewModel by viewModels{
        BrateVanApplication.getInstance().getMainWelcomeComponent()?.inject(this)
        viewModelFactory
    }

    @Inject
    lateinit var router: Router
    /**
     * Forward navigation slides in from the right and out to the left. Popping reverses both
     * directions.
     */
    private fun createNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()

    /**
     * Returns true for every back press, so the listener always reports it as handled.
     */
    override fun onBackPressed() = true

    private fun handleNextClick() {
        // For example, on whereILiveFragment a click opens looking-for. On greetings, or with a
        // null destination, the else branch finishes the flow.
        when (navController.currentDestination?.id) {
            R.id.whereILiveFragment -> navigateToLookingFor()
            R.id.iAmLookingForFragment -> navigateToGreetings()
            else -> {
                // The choices are saved before the popup starts and the router exits, so they are
                // stored before this screen leaves.
                viewModel.saveGreetingsPhrase()
                viewModel.saveSmartAssistant()
                showPopup()
                exitFlow()
            }
        }
    }

    private fun navigateToGreetings() {
        navController.navigate(
            R.id.greetingsToUserFragment,
            null,
            createNavOptions()
        )
        // The greeting title variant is picked by isSmartAssistantEnabled.
        binding.setTitle(
            getString(
                if (viewModel.isSmartAssistantEnabled)
                    R.string.main_welcome_titles_welcome_message_m
                else
                    R.string.main_welcome_titles_welcome_message_f
            )
        )
        binding.setSteps(getString(R.string.main_welcome_titles_steps, 3, 3))
        binding.nextButton.text = getString(R.string.main_welcome_buttons_finish)
    }

    private fun navigateToLookingFor() {
        navController.navigate(
            R.id.iAmLookingForFragment,
            null,
            createNavOptions()
        )
        binding.setTitle(
            getString(
                if (viewModel.isGenderSelectionEnabled)
                    R.string.main_welcome_titles_looking_for_m
                else
                    R.string.main_welcome_titles_looking_for_f
            )
        )
        // The arguments 2 and 3 fill the steps format string as the current step and the total.
        binding.setSteps(getString(R.string.main_welcome_titles_steps, 2, 3))
        // From here on the next button's enabled state follows lookingForState validity.
        viewModel.lookingForState.observe(this) { data ->
            updateNextButtonState(data)
        }
    }

    private fun updateNextButtonState(data: IAmLookingForUIData) {
        binding.nextButton.isEnabled = data.isValid()
    }

    private fun showPopup() = popupStarter.start()

    private fun onNextButtonClick(view: View?) {
        handleNextClick()
    }

    /**
     * notifyActivityBase runs only after the base class has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notifyActivityBase()
    }

    /**
     * Leaves the whole welcome screen through the Cicerone router rather than the nested
     * NavController.
     */
    fun exitFlow() {
        router.exit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_main_welcome,
            container,
            false
        )

        // The layout must host a NavHostFragment with id navHost. It is found through
        // childFragmentManager because it is nested in this fragment's layout.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        navController = navHostFragment.navController

        // This is the first read of viewModel, which triggers the injection in its factory lambda.
        binding.setViewModel(viewModel)
        binding.setClickListener {
            onNextButtonClick(it)
        }
        binding.setTitle(getString(R.string.main_welcome_titles_main))
        binding.setSteps(getString(R.string.main_welcome_titles_steps, 1, 3))

        return binding.root
    }
}
