/*
 * Shows a subscription popup with three selectable tariff cards, a tip bubble, HTML price text and
 * an optional last-try warning, all drawn from an MVICore ViewModel. onCreate hands the activity's
 * dependencies to TrialTariffPopupFeatureComponentHolder, injects the feature, inflates the layout
 * and wires the close button. It then builds Bindings from the feature, a ViewModelTransformer and
 * a NewsListener. Each model reaches accept and goes through a modelWatcher, which redraws only
 * the parts whose watched value changed. Clicks go back to the feature as UIEvent values through
 * dispatchEvent, and a model with isExecuted true resets the component holder.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffDesignFourThreeTariffBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class TrialTariffDesignFourThreeTariffActivity :
    TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

    /**
     * Filled by inject() in onCreate, which must run before Bindings is built from this field.
     */
    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    lateinit var bindings: Bindings

    /**
     * Assigned in onCreate before Bindings is set up, so the watcher blocks can use it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTrialTariffDesignFourThreeTariffBinding

    /**
     * Written by whichever tariff-block watch reports isSelected; if no block is selected, the
     * earlier value stays.
     */
    private var clickedView: View? = null

    /**
     * modelWatcher runs each block for the first model, then only when that block's watched value
     * differs from the previous model's.
     */
    private val watcher = modelWatcher<ViewModel> {
        watch(ViewModel::isExecuted) {
            if (it) actionInFinish()
        }
        // Reacts only when the last-try warning itself changes
        watch({ it }, diff = { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }) { model ->
            val warning = model.trialLastTryWarning
            if (warning != null) {
                when (warning) {
                    TrialLastTryWarning.VariantOne -> {
                        // post queues the call on the card's message queue, so the last-try view
                        // is shown after the current watcher pass instead of during it.
                        binding.secondTariffCard.post {
                            showLastTryView(model.trialLastTryBackgroundUrl, model.trialWarning)
                        }
                    }
                }
            } else {
                // A null warning hides the last-try view, including one shown by an earlier model.
                hideLastTryView()
            }
        }
        // The three tariff watchers match, each bound to its own card and click event; a change in
        // one block redraws only that card.
        watch(ViewModel::firstTariffBlock) {
            if (it.isSelected) {
                clickedView = binding.firstTariffCard
            }
            binding.firstTariffCard.setActive(it.isSelected)
            binding.firstTariffCard.setFirstLineStartTitle(it.firstLineStartText)
            binding.firstTariffCard.setFirstLineEndTitle(it.firstLineEndText)
            binding.firstTariffCard.setSecondLineTitle(it.secondLineText)
            binding.firstTariffCard.setThirdLineTitle(it.thirdLineText)
            binding.firstTariffCard.setFourthLineTitle(it.fourthLineText)

            // setOnClickListener replaces the previous listener, so re-running this block leaves
            // just one handler on the card.
            binding.firstTariffCard.setOnClickListener {
                dispatchEvent(UIEvent.ClickFirstTariffCard)
            }
        }
        watch(ViewModel::secondTariffBlock) {
            if (it.isSelected) {
                clickedView = binding.secondTariffCard
            }
            binding.secondTariffCard.setActive(it.isSelected)

            binding.secondTariffCard.setFirstLineStartTitle(it.firstLineStartText)
            binding.secondTariffCard.setFirstLineEndTitle(it.firstLineEndText)
            binding.secondTariffCard.setSecondLineTitle(it.secondLineText)
            binding.secondTariffCard.setThirdLineTitle(it.thirdLineText)
            binding.secondTariffCard.setFourthLineTitle(it.fourthLineText)

            binding.secondTariffCard.setOnClickListener {
                dispatchEvent(UIEvent.ClickSecondTariffCard)
            }
        }
        watch(ViewModel::thirdTariffBlock) {
            if (it.isSelected) {
                clickedView = binding.thirdTariffCard
            }
            binding.thirdTariffCard.setActive(it.isSelected)
            binding.thirdTariffCard.setFirstLineStartTitle(it.firstLineStartText)
            binding.thirdTariffCard.setFirstLineEndTitle(it.firstLineEndText)
            binding.thirdTariffCard.setSecondLineTitle(it.secondLineText)
            binding.thirdTariffCard.setThirdLineTitle(it.thirdLineText)
            binding.thirdTariffCard.setFourthLineTitle(it.fourthLineText)

            binding.thirdTariffCard.setOnClickListener {
                dispatchEvent(UIEvent.ClickThirdTariffCard)
            }
        }
        watch(ViewModel::priceInfo) {
            binding.warningText.setHtmlTextCompat(it)
            // LinkMovementMethod is what makes links inside the HTML text respond to taps.
            binding.warningText.movementMethod = LinkMovementMethod.getInstance()
        }
        watch(ViewModel::tipsGravity) {
            // Cloning the current layout and then applying the set changes only tipsView's
            // constraints and visibility, leaving every other view's constraints as they were.
            val set = ConstraintSet()
            set.clone(binding.contentLayout)
            when (it) {
                is ViewModel.TipsGravity.FirstBlock -> {
                    binding.tipsView.setTitle(it.title)
                    // Tying tipsView's start and end to the same card's start and end puts it over
                    // that card; SecondBlock does the same with secondTariffCard.
                    set.connect(binding.tipsView.id, ConstraintSet.START, binding.firstTariffCard.id, ConstraintSet.START)
                    set.connect(binding.tipsView.id, ConstraintSet.END, binding.firstTariffCard.id, ConstraintSet.END)
                    set.setVisibility(binding.tipsView.id, View.VISIBLE)
                }
                is ViewModel.TipsGravity.SecondBlock -> {
                    binding.tipsView.setTitle(it.title)
                    set.connect(binding.tipsView.id, ConstraintSet.START, binding.secondTariffCard.id, ConstraintSet.START)
                    set.connect(binding.tipsView.id, ConstraintSet.END, binding.secondTariffCard.id, ConstraintSet.END)
                    set.setVisibility(binding.tipsView.id, View.VISIBLE)
                }
                is ViewModel.TipsGravity.ThirdBlock -> {
                    binding.tipsView.setTitle(it.title)
                    set.connect(binding.tipsView.id, ConstraintSet.START, binding.thirdTariffCard.id, ConstraintSet.START)
                    set.connect(binding.tipsView.id, ConstraintSet.END, binding.thirdTariffCard.id, ConstraintSet.END)
                    set.setVisibility(binding.tipsView.id, View.VISIBLE)
                }
                ViewModel.TipsGravity.Invisible -> {
                    // INVISIBLE keeps the previous constraints and the space tipsView takes, so
                    // nothing else moves.
                    set.setVisibility(binding.tipsView.id, View.INVISIBLE)
                }
            }
            set.applyTo(binding.contentLayout)
        }
        (ViewModel::initialLoading or ViewModel::isError) { model ->
            val initialLoading = model.initialLoading
            val isError = model.isError

            if (!initialLoading && !isError) {
                // Dispatched every time this block runs with both flags false, so a second move
                // from loading or error back to loaded sends PopupShowed again.
                dispatchEvent(UIEvent.PopupShowed)

                binding.animationView.startAnimation()
                // An empty videoUrl leaves the video view without a source.
                binding.videoView.run { if (model.videoUrl.isNotEmpty()) { setVideoPath(model.videoUrl); start() } }
                binding.titleText.text = model.resultTitle
                // A counter of zero or less skips setValue, but counterView is still made visible
                // further down.
                if (model.peopleCounter > 0) {
                    binding.counterView.setValue(model.peopleCounter)
                }
            }

            // Set in every state, so the button has a handler even while it is hidden.
            binding.getSubscriptionButton.setOnClickListener {
                dispatchEvent(UIEvent.GetSubscription)
            }
            binding.titleText.text = model.resultTitle
            binding.subtitleText.text = model.errorTitle

            if (model.initialLoading) {
                binding.progressView.show()
            } else {
                binding.progressView.hide()
            }

            binding.subtitleText.visibility =
                if (model.isError) View.VISIBLE else View.GONE
            binding.errorView.visibility =
                if (model.isError) View.VISIBLE else View.GONE
            binding.counterView.visibility =
                if (!model.initialLoading && !model.isError) View.VISIBLE else View.GONE
            binding.titleText.visibility =
                if (!model.initialLoading && !model.isError) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the cards and button in place, so the layout does
            // not shift when content appears; title and counter use GONE instead.
            val contentVisibility = if ((!model.initialLoading) && (!model.isError)) View.VISIBLE else View.INVISIBLE
            binding.secondTariffCard.visibility = contentVisibility
            binding.firstTariffCard.visibility = contentVisibility
            binding.thirdTariffCard.visibility = contentVisibility
            binding.getSubscriptionButton.visibility = contentVisibility
            binding.warningText.visibility = if (model.initialLoading || model.isError) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * The getter returns a new lambda on each read; it clears the feature's component when the
     * flow ends.
     */
    override val actionInFinish: () -> Unit
        get() = {
            TrialTariffPopupFeatureComponentHolder.reset()
        }

    /**
     * Closing is sent to the feature as TryClosePopup; the activity does not finish itself here.
     */
    override val closeAction: () -> Unit
        get() = {
            dispatchEvent(UIEvent.TryClosePopup)
        }

    /**
     * Needs binding to be set, so it can only be read after onCreate has inflated the layout.
     */
    override val lastTryView: TrialLastTryView get() {
        return binding.trialLastTryView
    }

    /**
     * Entry point for each ViewModel from Bindings; all rendering goes through the watcher.
     */
    override fun accept(viewModel: ViewModel) = watcher.invoke(viewModel)

    override fun onProceed() {
        dispatchEvent(UIEvent.SelectAndGetTrialSubscription)
    }

    /**
     * Called from onCreate after setContentView, so the binding's views exist.
     */
    protected fun setupViews() {
        binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // The inset is added to the margin passed in by setupInsetsListener. The insets are
            // returned unconsumed.
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }

        binding.closeImageView.setOnClickListener {
            closeAction.invoke()
        }
    }

    /**
     * The order matters: dependencies must be set before getComponent(), inject() must run before
     * Bindings reads trialTariffPopupFeature, and binding must be inflated before setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the provider returns something other than
        // TrialTariffPopupFeatureDependencies.
        TrialTariffPopupFeatureComponentHolder.setDependencies(
            this.getActivityDependencies()
                .getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies
        )
        TrialTariffPopupFeatureComponentHolder.getComponent().inject(this)

        binding = ActivityTrialTariffDesignFourThreeTariffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        bindings = Bindings(this, trialTariffPopupFeature, ViewModelTransformer(this), NewsListener(this))
        bindings.setup(this)
    }

    companion object {
        private val TAG = TrialTariffDesignFourThreeTariffActivity::class.java.simpleName
    }

}
