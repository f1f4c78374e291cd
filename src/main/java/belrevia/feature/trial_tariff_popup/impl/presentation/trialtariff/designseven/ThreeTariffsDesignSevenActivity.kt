/*
 * Renders a three-tariff subscription popup screen from a stream of ViewModel snapshots and turns
 * taps into UIEvent dispatches. Each snapshot passed to accept goes into a ModelWatcher, which
 * runs only the blocks whose watched properties changed since the previous snapshot. Those blocks
 * fill the three tariff cards, move a tips label over one card by rebuilding constraints, show
 * onboarding items and switch between the loading, error and content views. onCreate must first
 * inject the feature, then inflate the views and only then wire Bindings, because the watcher
 * blocks write straight to the inflated views.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardingAdapter
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ActivityThreeTariffsDesignSevenBinding
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureDependencies
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialLastTryView
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.TrialTariffPopupActivityBase
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning
import javax.inject.Inject

class ThreeTariffsDesignSevenActivity :
  TrialTariffPopupActivityBase<UIEvent, ViewModel>() {

  @Inject
  lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

  lateinit var bindings: Bindings

  /**
   * Diffed against the previously accepted model, so a block runs on the first model and
   * afterwards only when its property has changed.
   */
  private val watcher: ModelWatcher<ViewModel> = modelWatcher<ViewModel> {
    ViewModel::isExecuted { executed ->
      if (executed) {
        binding.loaderView.hide()
      }
    }

    // Reacts only when the last-try warning differs from the previous model
    watch({ it }, { old, new -> old.trialLastTryWarning != new.trialLastTryWarning }) { viewModel ->
      viewModel.trialLastTryWarning?.let { trialLastTryWarning ->
        when (trialLastTryWarning) {
          TrialLastTryWarning.VariantOne -> {
            // Posting waits until the second card has been laid out, so the last-try view is shown
            // after the card has its size and position.
            binding.secondTariffCard.post {
              showLastTryView(viewModel.trialLastTryBackgroundUrl, viewModel.trialWarning)
            }
          }
        }
      }
      // A null warning hides the view; a non-null warning without a matching branch leaves it as
      // it is.
      if (viewModel.trialLastTryWarning == null) {
        hideLastTryView()
      }
    }

    ViewModel::priceInfo { priceInfo ->
      binding.warningText.setHtmlTextCompat(priceInfo)
      // LinkMovementMethod makes the links in the HTML price text respond to taps.
      binding.warningText.movementMethod = LinkMovementMethod.getInstance()
    }

    // Each card keeps only its latest click listener, because every change replaces the one set
    // before. activeTariffView is set only when a block is a trial, so a later non-trial block
    // does not clear it.
    ViewModel::firstTariffBlock { item ->
      if (item.isTrial) activeTariffView = binding.firstTariffCard
      binding.firstTariffCard.setActive(item.isSelected)
      binding.firstTariffCard.setFirstLineStartTitle(item.firstLineStartText)
      binding.firstTariffCard.setFirstLineEndTitle(item.firstLineEndText)
      binding.firstTariffCard.setSecondLineTitle(item.secondLineText)
      binding.firstTariffCard.setThirdLineTitle(item.thirdLineText)
      binding.firstTariffCard.setFourthLineTitle(item.fourthLineText)
      binding.firstTariffCard.setOnClickListener {
        dispatchEvent(UIEvent.ClickFirstTariffCard)
      }
    }

    ViewModel::secondTariffBlock { item ->
      if (item.isTrial) activeTariffView = binding.secondTariffCard
      binding.secondTariffCard.setActive(item.isSelected)
      binding.secondTariffCard.setFirstLineStartTitle(item.firstLineStartText)
      binding.secondTariffCard.setFirstLineEndTitle(item.firstLineEndText)
      binding.secondTariffCard.setSecondLineTitle(item.secondLineText)
      binding.secondTariffCard.setThirdLineTitle(item.thirdLineText)
      binding.secondTariffCard.setFourthLineTitle(item.fourthLineText)
      binding.secondTariffCard.setOnClickListener {
        dispatchEvent(UIEvent.ClickSecondTariffCard)
      }
    }

    ViewModel::thirdTariffBlock { item ->
      if (item.isTrial) activeTariffView = binding.thirdTariffCard
      binding.thirdTariffCard.setActive(item.isSelected)
      binding.thirdTariffCard.setFirstLineStartTitle(item.firstLineStartText)
      binding.thirdTariffCard.setFirstLineEndTitle(item.firstLineEndText)
      binding.thirdTariffCard.setSecondLineTitle(item.secondLineText)
      binding.thirdTariffCard.setThirdLineTitle(item.thirdLineText)
      binding.thirdTariffCard.setFourthLineTitle(item.fourthLineText)
      binding.thirdTariffCard.setOnClickListener {
        dispatchEvent(UIEvent.ClickThirdTariffCard)
      }
    }

    // Copies the current constraints, pins both horizontal edges of tipsView to the chosen card so
    // it is centred over that card, and applies the result.
    ViewModel::tipsGravity { item ->
      val set = ConstraintSet()
      set.clone(binding.contentLayout)
      when (item) {
        is ViewModel.TipsGravity.FirstBlock -> {
          binding.tipsView.setTitle(item.title)
          set.connect(binding.tipsView.id, ConstraintSet.START, binding.firstTariffCard.id, ConstraintSet.START)
          set.connect(binding.tipsView.id, ConstraintSet.END, binding.firstTariffCard.id, ConstraintSet.END)
          set.setVisibility(binding.tipsView.id, ConstraintSet.VISIBLE)
        }
        is ViewModel.TipsGravity.SecondBlock -> {
          binding.tipsView.setTitle(item.title)
          set.connect(binding.tipsView.id, ConstraintSet.START, binding.secondTariffCard.id, ConstraintSet.START)
          set.connect(binding.tipsView.id, ConstraintSet.END, binding.secondTariffCard.id, ConstraintSet.END)
          set.setVisibility(binding.tipsView.id, ConstraintSet.VISIBLE)
        }
        is ViewModel.TipsGravity.ThirdBlock -> {
          binding.tipsView.setTitle(item.title)
          set.connect(binding.tipsView.id, ConstraintSet.START, binding.thirdTariffCard.id, ConstraintSet.START)
          set.connect(binding.tipsView.id, ConstraintSet.END, binding.thirdTariffCard.id, ConstraintSet.END)
          set.setVisibility(binding.tipsView.id, ConstraintSet.VISIBLE)
        }
        // INVISIBLE rather than GONE keeps the tips label's space in the layout.
        ViewModel.TipsGravity.Invisible -> {
          set.setVisibility(binding.tipsView.id, ConstraintSet.INVISIBLE)
        }
      }
      set.applyTo(binding.contentLayout)
    }

    // A null list leaves the container untouched. Each change builds a new adapter instead of
    // updating the old one.
    ViewModel::onBoardData { onBoardData ->
      onBoardData?.let { data ->
        binding.onBoardingContainer.visibility = View.VISIBLE
        val adapter = IabOnBoardingAdapter()
        adapter.setItems(data)
        adapter.setTextParams(
          IabOnBoardingAdapter.TextParams(
            bold = false,
            color = R.color.onboarding_text_color
          )
        )
        binding.onBoardingView.adapter = adapter
      }
    }

    (ViewModel::initialLoading or ViewModel::isError) { viewModel ->
      if (!viewModel.initialLoading && !viewModel.isError) {
        // Dispatched every time this block runs with both flags false. Toggling back to loading or
        // error and then out again sends PopupShowed once more.
        dispatchEvent(UIEvent.PopupShowed)
        binding.subscribeButton.setOnClickListener {
          dispatchEvent(UIEvent.GetSubscription)
        }
      }
      binding.titleText.text = viewModel.resultTitle
      binding.errorText.text = viewModel.errorTitle
      if (viewModel.initialLoading) {
        binding.loaderView.show()
      } else {
        binding.loaderView.hide()
      }
      // Content counts as visible only when loading is finished and there is no error. For
      // example, initialLoading=false and isError=true shows the error views and hides the
      // content.
      val contentVisible = !viewModel.initialLoading && !viewModel.isError
      binding.errorText.visibility = if (viewModel.isError) View.VISIBLE else View.GONE
      binding.errorView.visibility = if (viewModel.isError) View.VISIBLE else View.GONE
      binding.titleText.visibility = if (contentVisible) View.VISIBLE else View.GONE
      binding.onBoardingContainer.visibility = if (contentVisible) View.VISIBLE else View.GONE
      // The cards, button and warning become INVISIBLE rather than GONE, so the constraint layout
      // keeps their positions while the screen is loading or showing an error.
      binding.secondTariffCard.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
      binding.firstTariffCard.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
      binding.thirdTariffCard.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
      binding.subscribeButton.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
      binding.warningText.visibility = if (contentVisible) View.VISIBLE else View.INVISIBLE
    }
  }

  override fun accept(viewModel: ViewModel) {
    // The watcher keeps the previous model, so passing the same snapshot again runs no blocks.
    watcher(viewModel)
  }

  override val lastTryView: TrialLastTryView
    get() = binding.trialLastTryView

  /**
   * Releases the feature component when the popup finishes, so the next popup builds a new one.
   */
  override val actionInFinish
    get() = {
      TrialTariffPopupFeatureComponentHolder.release()
    }

  /**
   * Closing is sent to the feature as an event instead of finishing the activity directly, so the
   * feature decides what happens next.
   */
  override val closeAction
    get() = {
      dispatchEvent(UIEvent.TryClosePopup)
    }

  /**
   * Assigned in onCreate; every watcher block reads it, so no model may be accepted before
   * inflation.
   */
  private lateinit var binding: ActivityThreeTariffsDesignSevenBinding
  private var activeTariffView: View? = null

  /**
   * The top margin becomes the close button's own layout margin plus the status-bar inset. For
   * example, 16 plus 24 gives 32 pixels.
   */
  protected fun setupViews() {
    binding.closeImageView.setupInsetsListener { view, insets, _, margin ->
      (view.layoutParams as ConstraintLayout.LayoutParams).topMargin =
        margin.top + insets.systemWindowInsetTop
      // Assigning the same params object again makes the view take the changed margin.
      view.layoutParams = view.layoutParams
      // Returns the insets so the listener passes them on rather than consuming them.
      insets
    }

    binding.closeImageView.setOnClickListener { closeAction() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dependencies must be set on the holder before component() is called, and inject must run
    // before Bindings reads trialTariffPopupFeature.
    val dependencies = getActivityDependencies()
      .getDependencies(TrialTariffPopupFeatureDependencies::class.java)
    TrialTariffPopupFeatureComponentHolder.setDependencies(dependencies as TrialTariffPopupFeatureDependencies)
    TrialTariffPopupFeatureComponentHolder.component().inject(this)
    binding = ActivityThreeTariffsDesignSevenBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()

    bindings = Bindings(
      view = this,
      trialTariffPopupFeature = trialTariffPopupFeature,
      viewModelTransformer = ViewModelTransformer(this),
      newsListener = NewsListener(this)
    )
    // Wired last, after the binding exists and the close button is set up, so models reaching
    // accept find the views already inflated.
    bindings.setup(this)
  }

  override fun onProceed() {
    // Sends a single event that selects the trial and requests the subscription.
    dispatchEvent(UIEvent.SelectAndGetTrialSubscription)
  }

  companion object {
    private val TAG = ThreeTariffsDesignSevenActivity::class.java.simpleName
  }
}
