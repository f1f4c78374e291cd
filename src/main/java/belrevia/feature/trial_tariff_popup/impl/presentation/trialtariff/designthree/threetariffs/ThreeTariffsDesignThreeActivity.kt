/*
 * Shows a popup offering three tariff cards over a background video, and turns each incoming
 * ViewModel into view updates. In onCreate the screen injects its dependencies, inflates the
 * layout and builds Bindings, which links this view, the injected feature, a ViewModelTransformer
 * and a NewsListener. Models then arrive through accept and go to a diff-based watcher, so each
 * render block runs only when the fields it watches have changed. User actions go back as UIEvent
 * values through dispatchEvent. The screen finishes only when the model reports isExecuted.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.media3.ui.PlayerView
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityThreeTariffsFirstTouchDesignThreeBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffVideoPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class ThreeTariffsDesignThreeActivity :
    TrialTariffVideoPopupActivityBase<UIEvent, ViewModel>() {

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    /**
     * Created at the end of onCreate. Its setup call starts the flow of models, so it must not run
     * before binding exists.
     */
    lateinit var bindings: Bindings

    private lateinit var binding: ActivityThreeTariffsFirstTouchDesignThreeBinding

    /**
     * Assigned in init, when the activity is constructed. Its blocks read binding only when they
     * run, so no model may reach accept before onCreate has inflated the layout.
     */
    private val watcher: ModelWatcher<ViewModel>

    /**
     * Holds the card whose block last arrived with isTrial set. A block without isTrial leaves the
     * previous value in place.
     */
    private var selectedCard: View? = null

    override fun getReplayView(): AppCompatImageView
        = binding.replayImageView

    override fun getSoundButton(): AppCompatImageView
        = binding.soundImageView

    override fun getPlayerView(): PlayerView
        = binding.playerView

    /**
     * The watcher compares this model with the last one it saw and runs only the blocks whose
     * watched fields differ. On the first call every block runs.
     */
    override fun accept(viewModel: ViewModel) {
        watcher(viewModel)
    }

    /**
     * Needs binding to be inflated first, so onCreate calls it right after setContentView.
     */
    protected fun setupViews() {
        // Moves the close button below the status bar by adding the top system window inset to the
        // top margin it receives. The insets are returned unconsumed, so the other buttons still
        // get them.
        binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = margin.top + insets.systemWindowInsetTop
            }
            insets
        }

        binding.soundImageView.setupInsetsListener { view, insets, _, margin ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = margin.top + insets.systemWindowInsetTop
            }
            insets
        }

        binding.replayImageView.setupInsetsListener { view, insets, _, margin ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = margin.top + insets.systemWindowInsetTop
            }
            insets
        }

        binding.soundImageView.setOnClickListener { dispatchEvent(UIEvent.Mute) }

        // Goes through closeAction, so closing is a TryClosePopup request that the feature may
        // answer with the last-try warning instead of closing.
        binding.closeImageView.setOnClickListener {
            closeAction.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dependencies must be registered with the holder before getComponent is called, or
        // the component cannot be built for inject.
        val deps = getActivityDependencies()
            .getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies
        TrialTariffPopupFeatureComponentHolder.setDependencies(deps)
        TrialTariffPopupFeatureComponentHolder.getComponent().inject(this)

        // The binding is created before setupViews and Bindings because both touch its views at
        // once.
        binding = ActivityThreeTariffsFirstTouchDesignThreeBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        setupViews()

        bindings = Bindings(
            view = this,
            trialTariffPopupFeature = trialTariffPopupFeature,
            viewModelTransformer = ViewModelTransformer(this),
            newsListener = NewsListener(this)
        )
        bindings.setup(this)
    }

    /**
     * The component holder is released when the screen finishes. The next screen that uses it must
     * set its dependencies again, as onCreate does here.
     */
    override val actionInFinish: (() -> Unit)
        get() = { TrialTariffPopupFeatureComponentHolder.release() }

    override val closeAction: (() -> Unit)
        get() = { dispatchEvent(UIEvent.TryClosePopup) }

    /**
     * Asks for the trial subscription rather than whichever card the user has picked.
     */
    override fun onProceed() {
        dispatchEvent(UIEvent.SelectAndGetTrialSubscription)
    }

    override val lastTryView: TrialLastTryView
        get() = binding.trialLastTryView

    init {
        watcher = modelWatcher {

            // This is the only place that calls finish.
            ViewModel::isExecuted { if (it) finish() }

            // Reacts to the whole model whenever the last-try warning changes
            watch(
                { it },
                { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }
            ) { model ->
                model.trialLastTryWarning?.let {
                    // The video is paused every time a warning appears. It restarts only when the
                    // warning becomes null again.
                    pausePlayer()
                    when (it) {
                        TrialLastTryWarning.VariantOne -> {
                            // Posting to the card delays showLastTryView until the current layout
                            // pass is done, so the card has been measured.
                            binding.secondTariffCard.post {
                                showLastTryView(
                                    backgroundUrl = model.trialLastTryBackgroundUrl,
                                    warningText = model.trialWarning
                                )
                            }
                        }
                    }
                }
                if (model.trialLastTryWarning == null) {
                    startPlayer()
                    hideLastTryView()
                }
            }

            ViewModel::isError {
                if (it) {
                    releasePlayer()
                }
            }

            // GONE removes the sound button from the layout when the video has no sound.
            ViewModel::sound {
                binding.soundImageView.setVisibility(if (it) View.VISIBLE else View.GONE)
            }

            ViewModel::mute {
                if (it) mute() else unmute()
            }

            // Setting play-when-ready to the opposite of pause keeps the player from starting by
            // itself while the popup is paused.
            ViewModel::pause {
                setPlayWhenReady(!it)
                if (it) pausePlayer() else startPlayer()
            }

            ViewModel::priceInfo {
                binding.warningText.setHtmlTextCompat(it)
                // Without this movement method, links in the HTML price text would show but could
                // not be tapped.
                binding.warningText.movementMethod = LinkMovementMethod.getInstance()
            }

            // All three card blocks follow the same pattern. Each click only dispatches an event,
            // and the active state comes back in the next model through isSelected.
            ViewModel::firstTariffBlock {
                if (it.isTrial) {
                    selectedCard = binding.firstTariffCard
                }

                binding.firstTariffCard.setActive(it.isSelected)
                binding.firstTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                binding.firstTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                binding.firstTariffCard.setSecondLineTitle(it.secondLineText)
                binding.firstTariffCard.setThirdLineTitle(it.thirdLineText)
                binding.firstTariffCard.setFourthLineTitle(it.fourthLineText)
                binding.firstTariffCard.setOnClickListener { dispatchEvent(UIEvent.ClickFirstTariffCard) }
            }

            ViewModel::secondTariffBlock {
                if (it.isTrial) {
                    selectedCard = binding.secondTariffCard
                }

                binding.secondTariffCard.setActive(it.isSelected)
                binding.secondTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                binding.secondTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                binding.secondTariffCard.setSecondLineTitle(it.secondLineText)
                binding.secondTariffCard.setThirdLineTitle(it.thirdLineText)
                binding.secondTariffCard.setFourthLineTitle(it.fourthLineText)
                binding.secondTariffCard.setOnClickListener { dispatchEvent(UIEvent.ClickSecondTariffCard) }
            }

            ViewModel::thirdTariffBlock {
                if (it.isTrial) {
                    selectedCard = binding.thirdTariffCard
                }
                binding.thirdTariffCard.setActive(it.isSelected)
                binding.thirdTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                binding.thirdTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                binding.thirdTariffCard.setSecondLineTitle(it.secondLineText)
                binding.thirdTariffCard.setThirdLineTitle(it.thirdLineText)
                binding.thirdTariffCard.setFourthLineTitle(it.fourthLineText)
                binding.thirdTariffCard.setOnClickListener { dispatchEvent(UIEvent.ClickThirdTariffCard) }
            }

            // The current constraints are cloned so that only the tip's horizontal anchors and
            // visibility change. For SecondBlock, the tip's start and end are pinned to the second
            // card's edges, which centres it over that card.
            ViewModel::tipsGravity {
                val set = ConstraintSet()
                set.clone(binding.contentLayout)

                when (it) {
                    is ViewModel.TipsGravity.FirstBlock -> {
                        binding.tipsView.setTitle(it.title)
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

                    // Only the visibility changes here, so the tip keeps its last anchors and
                    // keeps its space in the layout.
                    ViewModel.TipsGravity.Invisible -> {
                        set.setVisibility(binding.tipsView.id, View.INVISIBLE)
                    }
                }
                set.applyTo(binding.contentLayout)
            }

            (ViewModel::initialLoading or ViewModel::isError) {
                if (!it.initialLoading && !it.isError) {
                    // This is sent again each time the block runs with both flags false, for
                    // example when initialLoading goes to false and again when an error clears.
                    dispatchEvent(UIEvent.PopupShowed)

                    // The player is created only once, so a later run with both flags false does
                    // not restart the video.
                    if (getPlayer() == null) {
                        setVideo(it.videoUrl, it.loop, it.sound)
                    }

                    // A count of zero or less leaves the counter's previous value unchanged.
                    if (it.peopleCounter > 0) {
                        binding.counterView.setValue(it.peopleCounter)
                    }
                }

                binding.subscribeButton.setOnClickListener { dispatchEvent(UIEvent.GetSubscription) }

                binding.titleTextView.text = it.resultTitle
                binding.errorTextView.text = it.errorTitle

                if (it.initialLoading) binding.progressView.show() else binding.progressView.hide()
                binding.errorTextView.setVisibility(if (it.isError) View.VISIBLE else View.GONE)
                binding.errorView.setVisibility(if (it.isError) View.VISIBLE else View.GONE)
                binding.counterView.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE)
                // INVISIBLE, rather than GONE, keeps the player and cards in the layout while
                // loading or showing an error. The tip's constraints then still have real
                // positions to attach to.
                binding.playerView.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE)
                binding.titleTextView.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE)
                binding.secondTariffCard.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE)
                binding.firstTariffCard.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE)
                binding.thirdTariffCard.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE)

                binding.subscribeButton.setVisibility(if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE)

                binding.warningText.setVisibility(
                    if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
                )
            }
        }
    }
    companion object {

        private val TAG = ThreeTariffsDesignThreeActivity::class.java.simpleName
    }
}
