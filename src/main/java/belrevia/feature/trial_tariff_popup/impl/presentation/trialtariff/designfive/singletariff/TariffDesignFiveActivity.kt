/*
 * Shows a trial tariff popup, sends user actions out as UIEvents and redraws itself from each
 * ViewModel it receives. onCreate initialises and injects the feature component, inflates the
 * layout, wires the close button and builds Bindings from the feature, a ViewModelTransformer and
 * a NewsListener. Models arrive through accept, where a model watcher updates only the parts whose
 * watched values changed: finishing, the last-try overlay, reviews, and loading, error and content
 * visibility.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.singletariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityMultiTariffDesignFiveBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class TariffDesignFiveActivity : TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    @Inject lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    /**
     * Each block runs on the first model, then only when its selected value differs under its
     * rule, so unrelated model changes leave these views alone.
     */
    private val watcher = modelWatcher<ViewModel> {
        ViewModel::isExecuted { isExecuted ->
            if (isExecuted) finish()
        }

        // Selects the whole model but compares only trialLastTryWarning, so the block can read the
        // background URL and price info while firing only on warning changes.
        watch(
            { it },
            { old, new -> old.trialLastTryWarning != new.trialLastTryWarning },
        ) { viewModel ->
            val warning = viewModel.trialLastTryWarning
            if (warning != null) {
                when (warning) {
                    // Posting to subscribeButton defers showLastTryView until the view's message
                    // queue runs, using values from the model that triggered the change.
                    TrialLastTryWarning.VariantOne -> {
                        with(binding) {
                            // Do we really got layout measurements on first viewModel?
                            subscribeButton.post { showLastTryView(viewModel.trialLastTryBackgroundUrl, viewModel.priceInfo) }
                        }
                    }
                }
            } else {
                hideLastTryView()
            }
        }

        // Only a size change, including null to non-null, re-renders; a different list of the same
        // size never reaches setPairs.
        watch(
            { it.reviewsData },
            { old, new -> old?.size != new?.size }
        ) { reviews ->
            if (reviews != null) {
                with(binding) { reviewsView.setPairs(reviews) }
            }
        }

        (ViewModel::initialLoading or ViewModel::isError) { model ->
            with(binding) {
                // This block runs whenever either flag changes, so PopupShowed is sent and the
                // listener is reassigned each time both flags become false, e.g. after loading
                // ends and again after an error clears.
                if (!model.initialLoading && !model.isError) {
                    dispatchEvent(UIEvent.PopupShowed)
                    subscribeButton.setOnClickListener { dispatchEvent(UIEvent.GetSubscription) }
                }

                warningText.setHtmlTextCompat(model.priceInfo)
                warningText.movementMethod = LinkMovementMethod.getInstance()

                errorText.text = model.errorTitle

                if (model.initialLoading) loadingView.show()
                else loadingView.hide()

                errorText.isVisible = model.isError
                errorView.isVisible = model.isError
                subscribeButton.isVisible = !model.initialLoading && !model.isError
                // INVISIBLE instead of GONE keeps warningText's space in the layout while loading
                // or in error.
                warningText.visibility = if (!model.initialLoading && !model.isError) View.VISIBLE else View.INVISIBLE
                mainContent.isVisible = !model.initialLoading && !model.isError
                reviewsView.isVisible = !model.initialLoading && !model.isError
                extraContent.isVisible = !model.initialLoading && !model.isError
            }
        }
    }

    private lateinit var binding: ActivityMultiTariffDesignFiveBinding
    lateinit var bindings: Bindings

    override fun accept(viewModel: ViewModel) {
        watcher(viewModel)
    }

    override fun onProceed() {
        dispatchEvent(UIEvent.GetSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dependencies = getActivityDependencies()
            .getDependencies(TrialTariffPopupFeatureDependencies::class.java)
        // init must come before get, and inject before Bindings is built, because Bindings takes
        // the lateinit trialTariffPopupFeature.
        TrialTariffPopupFeatureComponentHolder.init(dependencies as TrialTariffPopupFeatureDependencies)
        TrialTariffPopupFeatureComponentHolder.get().inject(this)

        // binding must be set before bindListeners, since every binding access throws until this
        // lateinit is assigned.
        binding = ActivityMultiTariffDesignFiveBinding.inflate(layoutInflater)

        setContentView(binding.root)

        bindListeners()

        bindings = Bindings(
            this,
            trialTariffPopupFeature,
            ViewModelTransformer(this),
            NewsListener(this),
        )

        bindings.setup(this)
    }

    override val lastTryView: TrialLastTryView get() = binding.trialLastTryView

    override val actionInFinish: () -> Unit
        get() = { TrialTariffPopupFeatureComponentHolder.reset() }

    /**
     * Close is sent as an event instead of finishing here; in this class finish is called only
     * from the isExecuted watcher.
     */
    override val closeAction: () -> Unit
        get() = { dispatchEvent(UIEvent.TryClosePopup) }

    protected fun bindListeners() = with(binding) {
        closeButton.setOnClickListener { closeAction() }
    }
}
