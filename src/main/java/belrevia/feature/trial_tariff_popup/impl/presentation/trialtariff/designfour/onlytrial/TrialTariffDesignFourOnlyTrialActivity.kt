/*
 * Shows a trial-tariff popup screen that reacts to view models and sends user actions back as
 * UIEvent values. onCreate sets up the DI component holder, injects the feature, inflates the
 * layout and then builds Bindings, which links this activity, the feature, a ViewModelTransformer
 * and a NewsListener. Each model passed to accept goes to a ModelWatcher. The watcher runs a
 * callback only when the value that callback watches has changed, and its callbacks finish the
 * screen, show or hide the last-try view, or switch between loading, error and content. The
 * binding must exist before any model reaches the watcher, because every callback uses it.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.badoo.mvicore.ModelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffDesignFourOnlyTrialBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class TrialTariffDesignFourOnlyTrialActivity :
    TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    /**
     * ModelWatcher compares each model with the previous one, so a callback runs only when its
     * watched value differs.
     */
    private val watcher = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it.isExecuted }) {
            if (it) finish()
        }
        // The whole model is watched so the callback can read the background URL and priceInfo.
        // The custom diff still limits it to changes in trialLastTryWarning, and a null warning
        // hides the view.
        watch(
            { it },
            { first, second ->
                first.trialLastTryWarning != second.trialLastTryWarning
            }
        ) { viewModel ->
            viewModel.trialLastTryWarning?.let { trialLastTryWarning ->
                when (trialLastTryWarning) {
                    TrialLastTryWarning.VariantOne -> {
                        // post queues the call on the button's message queue, so it runs after the
                        // current callback rather than inline.
                        binding.subscribeButton.post {
                            showLastTryView(viewModel.trialLastTryBackgroundUrl, viewModel.priceInfo)
                        }
                    }
                }
            } ?: hideLastTryView()
        }
        // Runs when either flag changes. For example, initialLoading going from true to false with
        // isError false runs the content branch, which dispatches PopupShowed and binds the
        // content.
        watch(or(ViewModel::initialLoading, ViewModel::isError)) { viewModel ->
            Log.e("it.flyingHeadsUrls", "${viewModel.flyingHeadsUrls.size} ${viewModel.flyingHeadsUrls}")
            if (!viewModel.initialLoading && !viewModel.isError) {
                dispatchEvent(UIEvent.PopupShowed)
                binding.animationView.startAnimation()
                binding.flyingHeadsView.setUrls(viewModel.flyingHeadsUrls)
                binding.titleTextView.text = viewModel.resultTitle
                binding.subscribeButton.setOnClickListener { dispatchEvent(UIEvent.GetSubscription) }
                // The counter value is set only when it is positive. The view's visibility still
                // depends only on the loading and error flags.
                if (viewModel.peopleCounter > 0) {
                    binding.peopleCounterView.setValue(viewModel.peopleCounter)
                }
            }
            binding.warningText.setHtmlTextCompat(viewModel.priceInfo)
            binding.warningText.movementMethod = LinkMovementMethod.getInstance()
            binding.errorTextView.text = viewModel.errorTitle
            if (viewModel.initialLoading) {
                binding.progressView.show()
            } else {
                binding.progressView.hide()
            }
            binding.titleTextView.isVisible = viewModel.resultTitle.isNotEmpty()
            binding.errorTextView.isVisible = viewModel.isError
            binding.errorView.isVisible = viewModel.isError
            binding.subscribeButton.isVisible = !viewModel.initialLoading && !viewModel.isError
            binding.peopleCounterView.isVisible = !viewModel.initialLoading && !viewModel.isError
            // isInvisible keeps the text's space in the layout, whereas the isVisible lines above
            // remove their views from the layout.
            binding.warningText.isInvisible = viewModel.initialLoading || viewModel.isError
        }
    }.build()

    override fun accept(viewModel: ViewModel) {
        Log.e(TAG, "accept $viewModel")
        watcher(viewModel)
    }

    lateinit var bindings: Bindings

    private lateinit var binding: ActivityTrialTariffDesignFourOnlyTrialBinding

    override val actionInFinish: () -> Unit
        get() = { TrialTariffPopupFeatureComponentHolder.reset() }

    override val closeAction: () -> Unit
        get() = { dispatchEvent(UIEvent.TryClosePopup) }

    /**
     * Goes through the subscribe button's click listener, which is attached only after a model
     * arrives with loading finished and no error.
     */
    override fun onProceed() {
        binding.subscribeButton.performClick()
    }

    override val lastTryView: TrialLastTryView
        get() = binding.trialLastTryView

    /**
     * The holder must be initialised before inject, and binding must be inflated before setupViews
     * and Bindings, since the watcher callbacks use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.init(
            getActivityDependencies().getDependencies(TrialTariffPopupFeatureDependencies::class.java)
                as TrialTariffPopupFeatureDependencies
        )
        TrialTariffPopupFeatureComponentHolder.get().inject(this)

        binding = ActivityTrialTariffDesignFourOnlyTrialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindings = Bindings(
            this,
            trialTariffPopupFeature,
            ViewModelTransformer(this),
            NewsListener(this)
        )
        bindings.setup(this)
    }

    protected fun setupViews() {
        // Shift the close button below the status bar
        binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
            val contentViewParams = view.layoutParams as ConstraintLayout.LayoutParams
            // The top margin is the view's base margin plus the status bar inset, for example 16 +
            // 24 = 40.
            contentViewParams.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = contentViewParams
            insets
        }
        binding.closeImageView.setOnClickListener { closeAction.invoke() }
    }

    companion object {
        private val TAG = TrialTariffDesignFourOnlyTrialActivity::class.java.simpleName
    }
}
