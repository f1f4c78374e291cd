/*
 * Runs the design-two trial tariff popup screen. onCreate sets up the feature's DI component,
 * injects the feature, inflates the layout and connects the feature to this screen through
 * Bindings. View models arrive in accept and go to a model watcher that redraws only when the
 * watched fields change. User actions leave as UIEvent values through dispatchEvent. The component
 * must be initialised before inject, and binding must exist before Bindings is set up, because the
 * watcher callbacks write to it.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designtwo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.bratevan.module_injector.BaseDependencies

import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffFirstTouchDesignTwoBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

import javax.inject.Inject

class TrialTariffDesignTwoActivity : TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    lateinit var bindings: Bindings

    private lateinit var binding: ActivityTrialTariffFirstTouchDesignTwoBinding

    /**
     * Undoes the holder setup done in onCreate when the screen finishes.
     */
    override val actionInFinish: () -> Unit
        get() = { TrialTariffPopupFeatureComponentHolder.reset() }

    override val closeAction: () -> Unit
        get() = { dispatchEvent(UIEvent.TryClosePopup) }

    /**
     * Reuses the subscribe button's click listener, so this does nothing until the loading/error
     * watcher has set that listener.
     */
    override fun onProceed() {
        binding.subscribeButton.performClick()
    }

    override val lastTryView: TrialLastTryView get() {
        return binding.trialLastTryView
    }

    override fun accept(viewModel: ViewModel) {
        watcher(viewModel)
    }

    protected fun setupCloseButton() {
        binding.closeButton.setOnClickListener { closeAction() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies: BaseDependencies? = getActivityDependencies()
            .getDependencies(TrialTariffPopupFeatureDependencies::class.java)
        // The cast throws if no dependencies of this type are registered, including when the
        // lookup returns null.
        TrialTariffPopupFeatureComponentHolder.init(dependencies as TrialTariffPopupFeatureDependencies)
        // Fills trialTariffPopupFeature, which Bindings needs below.
        TrialTariffPopupFeatureComponentHolder.get().inject(this)
        binding = ActivityTrialTariffFirstTouchDesignTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupCloseButton()

        // Created after the layout is inflated, because the watcher it feeds through accept writes
        // to binding.
        bindings = Bindings(this, trialTariffPopupFeature, ViewModelTransformer(this), NewsListener(this))
        bindings.setup(this)
    }

    private val watcher: ModelWatcher<ViewModel> = modelWatcher<ViewModel> {
        // Calls onExecuted only when isExecuted changes to true.
        watch(ViewModel::isExecuted) { if (it) onExecuted() }
        // Gets the whole model, but only fires when the last-try warning changes
        watch({ it }, { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }) { model ->
            when (model.trialLastTryWarning) {
                TrialLastTryWarning.VariantOne -> {
                    // Posting defers showing the view to a later main-thread pass, after the
                    // button's pending layout work.
                    binding.subscribeButton.post {
                        showLastTryView(model.trialLastTryBackgroundUrl, model.priceInfo)
                    }
                }

                null -> hideLastTryView()
            }
        }

        // Fires when either the initial-loading or the error flag changes
        watch(or(ViewModel::initialLoading, ViewModel::isError)) {
            val isLoading = it.initialLoading
            // Runs each time the pair changes back to both false. For example,
            // (true,false)→(false,false) dispatches PopupShowed, and a later
            // (false,true)→(false,false) dispatches it again.
            if(!isLoading && !it.isError) {
                dispatchEvent(UIEvent.PopupShowed)
                binding.contentLayout.visibility = View.VISIBLE

                val profile = binding.subscribeButton

                // The listener is set only here, so clicks before the first successful load do
                // nothing.
                profile.setOnClickListener {
                    dispatchEvent(UIEvent.GetSubscription)
                }
            }

            binding.titleText.text = it.title
            binding.messageText.setHtmlTextCompat(it.message)
            binding.warningText.setHtmlTextCompat(it.priceInfo)
            // Makes links inside the priceInfo HTML clickable.
            binding.warningText.movementMethod = LinkMovementMethod.getInstance()

            binding.errorText.text = it.errorTitle

            if (it.initialLoading) {
                binding.animationView.show()
            } else {
                binding.animationView.hide()
            }

            // While loading, only the animation is shown: the title and message are gone and the
            // button is hidden. On error, the error views and the title show, but the message and
            // button do not.
            binding.errorText.isVisible = it.isError
            binding.errorView.isVisible = it.isError

            binding.subscribeButton.isVisible = isLoading.not() && it.isError.not()
            // isInvisible keeps the warning's space in the layout, unlike the isGone calls below.
            binding.warningText.isInvisible = isLoading || it.isError
            binding.titleText.isGone = it.initialLoading
            binding.messageText.isGone = it.initialLoading || it.isError
        }

    }
}
