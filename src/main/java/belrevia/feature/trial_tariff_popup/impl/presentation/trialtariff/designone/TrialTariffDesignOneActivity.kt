/*
 * Shows the design-one trial tariff popup and turns each view model passed to accept into view
 * updates through an mvicore model watcher. onCreate must initialise the feature component holder
 * from the activity dependencies before injecting, then inflate the binding and wire the close
 * button before building Bindings and calling setup, because the watcher reads the lateinit
 * binding. Button taps become UIEvent values sent through dispatchEvent, and actionInFinish hands
 * the base class the holder's clear.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designone

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardingAdapter
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffFirstTouchDesignOneBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class TrialTariffDesignOneActivity : TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    private lateinit var binding: ActivityTrialTariffFirstTouchDesignOneBinding
    lateinit var bindings: Bindings
    /**
     * The watcher compares each incoming model with the previous one and runs a block only when
     * its watched part changed, so repeated equal models cause no view work.
     */
    private val watcher = modelWatcher<ViewModel> {
        watch(ViewModel::isExecuted) {
            if (it) onExecuted()
        }
        // reacts to the whole model, but only when the last-try warning changes
        watch({ it }, { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }) { model ->
            model.trialLastTryWarning?.let { warning ->
                when (warning) {
                    TrialLastTryWarning.VariantOne -> {
                        // post runs the lambda later on the UI thread rather than inside this
                        // watcher call.
                        binding.subscribeButton.post {
                            showLastTryView(model.trialLastTryBackgroundUrl, model.priceInfo)
                        }
                    }
                }
            } ?: hideLastTryView()
        }
        (ViewModel::initialLoading or ViewModel::isError) { viewModel ->
            if (!viewModel.initialLoading && !viewModel.isError) {
                // Fires each time the loading and error pair changes to both false, for example
                // once when loading goes from true to false, and again after any error clears.
                dispatchEvent(UIEvent.PopupShowed)
                // The listener is attached only in the ready state, so before the first successful
                // load a tap on subscribe dispatches nothing.
                binding.subscribeButton.setOnClickListener {
                    dispatchEvent(UIEvent.GetSubscription)
                }
            }
            with(binding) {
                titleText.text = viewModel.title
                messageText.setHtmlTextCompat(viewModel.message)
                warningText.setHtmlTextCompat(viewModel.priceInfo)
                // LinkMovementMethod makes links in the HTML price text respond to taps.
                warningText.movementMethod = LinkMovementMethod.getInstance()
                errorText.text = viewModel.errorTitle

                if (viewModel.initialLoading) loadingView.show()
                else loadingView.hide()

                errorText.visibility = if (viewModel.isError) View.VISIBLE else View.GONE
                errorView.visibility = if (viewModel.isError) View.VISIBLE else View.GONE

                // GONE removes these views from layout while loading or in error.
                val isNotLoadingAndNotError =
                    if (!viewModel.initialLoading && !viewModel.isError) View.VISIBLE else View.GONE
                // INVISIBLE hides the warning and content views but keeps their space, so the
                // layout does not shift when they appear.
                val isNotLoadingAndNotErrorForInvisible =
                    if (!viewModel.initialLoading && !viewModel.isError) View.VISIBLE else View.INVISIBLE
                subscribeButton.visibility = isNotLoadingAndNotError
                warningText.visibility = isNotLoadingAndNotErrorForInvisible
                titleText.visibility = isNotLoadingAndNotError
                contentView.visibility = isNotLoadingAndNotErrorForInvisible
                messageText.visibility = isNotLoadingAndNotError
            }

        }
        // A new adapter is built on every change; a null value leaves the previous adapter on
        // screen.
        watch(ViewModel::onBoardData) { onBoardingData ->
            onBoardingData?.let {
                val adapter = IabOnBoardingAdapter()
                adapter.setItems(it)
                adapter.setTextParams(
                    IabOnBoardingAdapter.TextParams(
                        false,
                        belrevia.feature.popups.R.color.on_boarding_text
                    )
                )
                binding.onBoardingView.adapter = adapter
            }
        }
    }
    override fun accept(viewModel: ViewModel) = watcher(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The holder is initialised with the dependencies before get is called, so the component
        // exists at inject time.
        super.onCreate(savedInstanceState)
        (getActivityDependencies()
            .getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies)
            .let(TrialTariffPopupFeatureComponentHolder::init)
        TrialTariffPopupFeatureComponentHolder
            .get()
            .inject(this)
        binding = ActivityTrialTariffFirstTouchDesignOneBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        bindCloseButton()
        // Built only after binding is set, since setup can push a model into accept, which reads
        // binding.
        bindings = Bindings(
            this,
            trialTariffPopupFeature,
            ViewModelTransformer(this),
            NewsListener(this)
        )
        bindings.setup(this)
    }

    override val actionInFinish: () -> Unit
        get() = TrialTariffPopupFeatureComponentHolder::clear

    override val closeAction: () -> Unit
        get() = fun() {
            dispatchEvent(UIEvent.TryClosePopup)
        }

    /**
     * Reuses the subscribe listener, so this dispatches GetSubscription only once the ready state
     * has attached it.
     */
    override fun onProceed() {
        binding.subscribeButton.performClick()
    }

    override val lastTryView: TrialLastTryView get() {
        return binding.trialLastTryView
    }

    protected fun bindCloseButton() {
        binding.closeButton.setOnClickListener {
            closeAction()
        }
    }

}
