/*
 * Shows a trial-tariff subscription popup over a background video and drives every view from
 * ViewModel updates that arrive through accept and pass to a model watcher. onCreate initialises
 * the feature's component holder, injects the feature, inflates the layout, wires insets and
 * clicks, then builds and sets up Bindings. The watcher reads binding, so the layout has to exist
 * before any model arrives. Player control (start, pause, mute, video setup) comes from the base
 * class, which this activity supplies with its replay, sound, player and last-try views.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.trial_tariff_popup.databinding.ActivityTrialTariffVideoWithOneButtonBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffVideoPopupActivityBase
import javax.inject.Inject

class TrialTariffWithVideoActivity :
    TrialTariffVideoPopupActivityBase<UIEvent, ViewModel>() {

    companion object {
        private val TAG = TrialTariffWithVideoActivity::class.java.simpleName
    }

    @Inject
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    lateinit var bindings: Bindings

    private lateinit var binding: ActivityTrialTariffVideoWithOneButtonBinding

    /**
     * Each block runs when the fields it selects differ from the previous model; the first model
     * triggers all blocks.
     */
    private val watcher = modelWatcher<ViewModel> {
        ViewModel::isExecuted { isExecuted ->
            if (isExecuted) pausePlayer()
        }
        // A non-null warning pauses the video and shows the last-try view; a null warning restarts
        // the player and hides that view, which also happens on the first model.
        watch({ it }, { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }) { model ->
            model.trialLastTryWarning?.let { warning ->
                pausePlayer()
                when (warning) {
                    ViewModel.TrialLastTryWarning.VariantOne -> {
                        // Posting runs showLastTryView in a later pass of the main thread's queue,
                        // not inside the watcher callback.
                        binding.subscribeButton.post {
                            showLastTryView(model.trialLastTryBackgroundUrl, model.priceInfo)
                        }
                    }
                }
            }
            if (model.trialLastTryWarning == null) {
                startPlayer()
                hideLastTryView()
            }
        }
        ViewModel::isError { isError ->
            if (isError) pausePlayer()
        }
        ViewModel::sound { sound ->
            binding.soundImageView.isVisible = sound
        }
        ViewModel::mute { mute ->
            if (mute) mute() else unmute()
        }
        // playWhenReady is set to the opposite of pause before the player is paused or started.
        ViewModel::pause { pause ->
            setPlayWhenReady(!pause)
            if (pause) {
                pausePlayer()
            } else {
                startPlayer()
            }
        }
        (ViewModel::initialLoading or ViewModel::isError) { model ->
            if (!model.initialLoading && !model.isError) {
                dispatchEvent(UIEvent.PopupShowed)
                // This guard stops a second ready transition from recreating the player.
                if (getPlayer() == null) {
                    setVideo(model.videoUrl, model.loop, model.sound)
                }

                // A count of zero or less keeps whatever value the counter already had, but the
                // view is still shown by the visibility rules below.
                if (model.peopleCounter > 0) {
                    binding.peopleCounterView.setValue(model.peopleCounter)
                }

                binding.subscribeButton.setOnClickListener {
                    dispatchEvent(UIEvent.GetSubscription)
                }
            }
            // Texts are refreshed in every state, including loading and error.
            binding.titleTextView.text = model.resultTitle
            binding.warningText.setHtmlTextCompat(model.priceInfo)
            binding.warningText.movementMethod = LinkMovementMethod.getInstance()
            binding.errorTextView.text = model.errorTitle
            if (model.initialLoading) {
                binding.loadingView.show()
            } else {
                binding.loadingView.hide()
            }
            binding.errorTextView.isVisible = model.isError
            binding.errorImageView.isVisible = model.isError
            binding.peopleCounterView.isVisible = !model.initialLoading && !model.isError
            // isInvisible keeps the layout space of the player, button and warning, while
            // isVisible = false on the title and counter removes theirs.
            binding.playerView.isInvisible = model.initialLoading || model.isError
            binding.titleTextView.isVisible = !model.initialLoading && !model.isError
            binding.subscribeButton.isInvisible = model.initialLoading || model.isError
            binding.warningText.isInvisible = model.initialLoading || model.isError
        }
    }

    override fun getReplayView(): AppCompatImageView {
        return binding.replayImageView
    }

    override fun getSoundButton(): AppCompatImageView {
        return binding.soundImageView
    }

    override fun getPlayerView(): PlayerView {
        return binding.playerView
    }

    /**
     * Resetting the holder pairs with init in onCreate, so the next launch builds a new component.
     */
    override val actionInFinish: () -> Unit
        get() = {
            TrialTariffPopupFeatureComponentHolder.reset()
        }

    override val closeAction: () -> Unit
        get() = {
            dispatchEvent(UIEvent.TryClosePopup)
        }

    /**
     * Reuses the subscribe click handler. Before the first ready state no listener is attached, so
     * this does nothing.
     */
    override fun onProceed() {
        binding.subscribeButton.performClick()
    }

    /**
     * Each incoming model goes to the watcher, which applies only the changed parts.
     */
    override fun accept(viewModel: ViewModel) {
        watcher.invoke(viewModel)
    }

    override val lastTryView: TrialLastTryView get() {
        return binding.trialLastTryView
    }

    protected fun setupViews() {
        // Keep the top buttons below the status bar
        binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            // The new top margin is the listener's margin plus the status-bar inset, for example
            // 16 + 24 = 40 px. The insets are returned as they came.
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }
        binding.soundImageView.setupInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }
        binding.replayImageView.setupInsetsListener { view, insets, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }
        binding.closeImageView.setOnClickListener {
            closeAction()
        }
        binding.soundImageView.setOnClickListener {
            dispatchEvent(UIEvent.Mute)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder must be initialised before get() supplies the component that injects
        // trialTariffPopupFeature.
        TrialTariffPopupFeatureComponentHolder.init(
            getActivityDependencies().getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies
        )
        TrialTariffPopupFeatureComponentHolder.get().inject(this)

        // The binding is assigned before setupViews and before Bindings can deliver models, since
        // both read it.
        binding = ActivityTrialTariffVideoWithOneButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // Bindings is created after injection because it needs the injected feature.
        bindings = Bindings(
            view = this,
            trialTariffPopupFeature = trialTariffPopupFeature,
            viewModelTransformer = ViewModelTransformer(this),
            newsListener = NewsListener(this),
        )
        bindings.setup(this)
    }
}
