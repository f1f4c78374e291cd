/*
 * Shows a trial-tariff subscription popup and keeps its views in step with a stream of ViewModel
 * states. onCreate hands the feature component its dependencies, injects the feature, inflates the
 * layout, and then builds Bindings from the feature, a ViewModelTransformer and a NewsListener.
 * Each state reaches accept and passes through a modelWatcher, which runs a block only when the
 * fields it watches have changed. User actions go back as UIEvents through dispatchEvent, and
 * finishing resets the shared component holder.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designsix

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardingCompactAdapter
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffDesignSixBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class TrialTariffDesignSixActivity :
    TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    lateinit var bindings: Bindings

    private lateinit var binding: ActivityTrialTariffDesignSixBinding

    /**
     * The watcher keeps the previous model, so each block below runs on the first model and after
     * that only when its own fields differ.
     */
    override fun accept(viewModel: ViewModel) {
        watcher(viewModel)
    }

    protected fun setupViews() {
        // Push the close button down by the top window inset
        binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }

        binding.closeImageView.setOnClickListener {
            closeAction.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are set on the holder before its component is used for injection.
        TrialTariffPopupFeatureComponentHolder.setDependencies(
            getActivityDependencies().getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies
        )
        // Injection must come before the Bindings call below, because reading the lateinit
        // trialTariffPopupFeature before it is set throws.
        TrialTariffPopupFeatureComponentHolder.component.inject(this)

        // binding is assigned before setupViews and bindings.setup, since both the click setup and
        // the watcher blocks read it.
        binding = ActivityTrialTariffDesignSixBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindings =
            Bindings(this, trialTariffPopupFeature, ViewModelTransformer(this), NewsListener(this))
        bindings.setup(this)
    }

    /**
     * Drops the feature component on finish, and the next onCreate sets the dependencies again.
     */
    override val actionInFinish: () -> Unit
        get() = {
            TrialTariffPopupFeatureComponentHolder.reset()
        }

    override val closeAction: () -> Unit
        get() = {
            dispatchEvent(UIEvent.TryClosePopup)
        }

    override fun onProceed() {
        // Fires whatever click listener the button has at that moment. GetSubscription is attached
        // only once a model arrives with initialLoading and isError both false.
        binding.proceedButton.performClick()
    }

    override val lastTryView: TrialLastTryView get() = binding.trialLastTryView

    private val watcher = modelWatcher<ViewModel> {
        ViewModel::isExecuted { isExecuted ->
            if (isExecuted) {
                finish()
            }
        }
        // Only react when the last-try warning itself changes
        watch({ it }, { old, new ->
            old.trialLastTryWarning != new.trialLastTryWarning
        }) { viewModel ->
            val trialLastTryWarning = viewModel.trialLastTryWarning
            if (trialLastTryWarning != null) {
                when (trialLastTryWarning) {
                    TrialLastTryWarning.VariantOne -> {
                        // post defers the call to a later pass of the UI message queue, after the
                        // current work on the button is done.
                        binding.proceedButton.post {
                            showLastTryView(
                                viewModel.trialLastTryBackgroundUrl,
                                viewModel.priceInfo
                            )
                        }

                    }
                }
            } else {
                // A null warning hides the view. This includes the first model, which always runs
                // this block.
                hideLastTryView()
            }
        }

        (ViewModel::initialLoading or ViewModel::isError) { viewModel ->
            if (viewModel.initialLoading || viewModel.isError) {
            } else {
                // Runs each time the loading/error pair changes into both false. For example, a
                // retry that goes from isError true to false dispatches PopupShowed again and
                // resets the timer.
                dispatchEvent(UIEvent.PopupShowed)
                binding.countDownTimer.setTimer(viewModel.countDownTimerValue)
                binding.proceedButton.setOnClickListener {
                    dispatchEvent(UIEvent.GetSubscription)
                }
            }
            binding.titleText.text = viewModel.title
            binding.messageText.setHtmlTextCompat(viewModel.message)
            binding.warningText.setHtmlTextCompat(viewModel.priceInfo)
            // Lets links inside the HTML price text respond to taps.
            binding.warningText.movementMethod = LinkMovementMethod.getInstance()
            if (viewModel.initialLoading) {
                binding.progressView.show()
            } else {
                binding.progressView.hide()
            }
            // isInvisible keeps the view's layout space while hiding it, and isGone releases it.
            // For example, with loading true and error false, the progress view shows, the proceed
            // button is gone, and the timer stays visible.
            binding.loadingView.isVisible = viewModel.isError
            binding.countDownTimer.isInvisible = viewModel.isError
            binding.proceedButton.isVisible =
                !viewModel.initialLoading && !viewModel.isError
            binding.warningText.isInvisible =
                viewModel.initialLoading || viewModel.isError
            binding.titleText.isVisible = !viewModel.initialLoading
            binding.priceInfoView.isInvisible = viewModel.initialLoading || viewModel.isError
            binding.messageText.isGone =
                viewModel.initialLoading || viewModel.isError
        }
        ViewModel::onBoardData {
            // A null onBoardData leaves any adapter that is already set in place.
            it?.let { data ->
                binding.onBoardingView.setAdapter(IabOnBoardingCompactAdapter().apply {
                    setItems(data)
                    setTextParams(IabOnBoardingCompactAdapter.TextParams(false, R.color.onboarding_text))
                })
            }

        }
    }

    companion object {
        private val TAG = TrialTariffDesignSixActivity::class.java.simpleName
    }
}
