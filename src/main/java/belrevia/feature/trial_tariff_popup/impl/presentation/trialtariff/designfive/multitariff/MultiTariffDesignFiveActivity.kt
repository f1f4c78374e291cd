/*
 * Activity for a popup offering three tariff cards. In onCreate it initializes the feature
 * component holder, injects the feature, inflates the layout, wires the close button and then
 * builds Bindings to link this view with the feature. Each ViewModel passed to accept goes to
 * modelWatcher, which updates only the parts of the screen whose watched fields changed. User
 * actions go back as UIEvent values through dispatchEvent. Every watcher reads binding, so the
 * layout must be inflated before the first model arrives.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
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

class MultiTariffDesignFiveActivity : TrialTariffPopupActivityBase<UIEvent, ViewModel>() {
    /**
     * Set by inject in onCreate and read when Bindings is built, so injection must happen first.
     */
    lateinit var trialTariffPopupFeature: TrialTariffPopupFeature

    lateinit var bindings: Bindings
    /**
     * Assigned only in onCreate; any watcher or lastTryView access before that throws, because the
     * property is lateinit.
     */
    private  lateinit var binding:ActivityMultiTariffDesignFiveBinding

    /**
     * Compares each new ViewModel with the previous one and runs only the callbacks whose selected
     * value differs.
     */
    private val modelWatcher = modelWatcher<ViewModel> {
        ViewModel::isExecuted { if (it) finish() }

        // The whole model is passed, but the callback fires only when trialLastTryWarning changes,
        // so the background URL and warning text come from the same model. A null warning hides
        // the view.
        watch(
            { it },
            { new, old -> new.let { it.trialLastTryWarning } != old.let { it.trialLastTryWarning } }
        ) { model ->
            model.trialLastTryWarning?.let {
                when (it) {
                    // Posted to the button's queue, so showLastTryView runs after the current
                    // watcher pass finishes.
                    TrialLastTryWarning.VariantOne -> binding.getSubscriptionButton.post {
                        showLastTryView(
                            model.trialLastTryBackgroundUrl,
                            model.trialWarning
                        )
                    }
                }
            } ?: hideLastTryView()
        }

        ViewModel::priceInfo{ price ->
            with(binding){
                // The price text is HTML, and LinkMovementMethod makes any links in it clickable.
                warningText.setHtmlTextCompat(price)
                warningText.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // The click listener is set again on every change, and it only dispatches an event. Which
        // card is selected comes back to the view through isSelected.
        ViewModel::firstTariffBlock{
            with(binding){
                firstTariffCard.setActive(it.isSelected)
                firstTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                firstTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                firstTariffCard.setSecondLineTitle(it.secondLineText)
                firstTariffCard.setThirdLineTitle(it.thirdLineText)
                firstTariffCard.setFourthLineTitle(it.fourthLineText)
                firstTariffCard.setOnClickListener {
                    dispatchEvent(UIEvent.ClickFirstTariffCard)
                }
            }
        }

        ViewModel::secondTariffBlock{
            with(binding){
                secondTariffCard.setActive(it.isSelected)
                secondTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                secondTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                secondTariffCard.setSecondLineTitle(it.secondLineText)
                secondTariffCard.setThirdLineTitle(it.thirdLineText)
                secondTariffCard.setFourthLineTitle(it.fourthLineText)
                secondTariffCard.setOnClickListener {
                    dispatchEvent(UIEvent.ClickSecondTariffCard)
                }
            }
        }

        ViewModel::thirdTariffBlock{
            with(binding){
                thirdTariffCard.setActive(it.isSelected)
                thirdTariffCard.setFirstLineStartTitle(it.firstLineStartText)
                thirdTariffCard.setFirstLineEndTitle(it.firstLineEndText)
                thirdTariffCard.setSecondLineTitle(it.secondLineText)
                thirdTariffCard.setThirdLineTitle(it.thirdLineText)
                thirdTariffCard.setFourthLineTitle(it.fourthLineText)
                thirdTariffCard.setOnClickListener {
                    dispatchEvent(UIEvent.ClickThirdTariffCard)
                }
            }
        }

        // Clones the current constraints so all other constraints stay as they are. It then
        // anchors the start and end of tipsView to the chosen card, which centers it over that
        // card, and applyTo commits the change. For example, SecondBlock anchors tipsView to
        // secondTariffCard.
        ViewModel::tipsGravity.invoke { gravity ->
            val set = ConstraintSet()
            with(binding){
                set.clone(constraintLayout)
                when (gravity) {
                    is ViewModel.TipsGravity.FirstBlock -> {
                        tipsView.setTitle(gravity.title)
                        set.connect(tipsView.id, ConstraintSet.START, binding.firstTariffCard.id, ConstraintSet.START)
                        set.connect(tipsView.id, ConstraintSet.END, binding.firstTariffCard.id, ConstraintSet.END)
                        set.setVisibility(tipsView.id, View.VISIBLE)
                    }
                    is ViewModel.TipsGravity.SecondBlock -> {
                        tipsView.setTitle(gravity.title)
                        set.connect(tipsView.id, ConstraintSet.START, binding.secondTariffCard.id, ConstraintSet.START)
                        set.connect(tipsView.id, ConstraintSet.END, binding.secondTariffCard.id, ConstraintSet.END)
                        set.setVisibility(tipsView.id, View.VISIBLE)
                    }
                    is ViewModel.TipsGravity.ThirdBlock -> {
                        tipsView.setTitle(gravity.title)
                        set.connect(tipsView.id, ConstraintSet.START, binding.thirdTariffCard.id, ConstraintSet.START)
                        set.connect(tipsView.id, ConstraintSet.END, binding.thirdTariffCard.id, ConstraintSet.END)
                        set.setVisibility(tipsView.id, View.VISIBLE)
                    }
                    ViewModel.TipsGravity.Invisible -> {
                        // Invisible keeps the earlier anchoring and only hides the tip, and
                        // INVISIBLE still reserves its space.
                        set.setVisibility(tipsView.id, View.INVISIBLE)
                    }
                }

                set.applyTo(constraintLayout)
            }
        }


        // Pairs are only re-applied when the list size changes
        watch(
            { it.reviewsData },
            { newData, oldData -> newData?.size != oldData?.size }
        ) { newData ->
            newData?.let {
                // A null list leaves the previously shown pairs in place.
                binding.pairsView.setPairs(newData)
            }
        }



      (ViewModel::initialLoading and ViewModel::isError) {
          // Fires when either flag changes. When both are false, it reports the popup as shown and
          // enables the subscribe button.
          if (!it.initialLoading && !it.isError){
              dispatchEvent(UIEvent.PopupShowed)
              binding.getSubscriptionButton.setOnClickListener { dispatchEvent(UIEvent.GetSubscription) }
          }
        // Cards, button and warning use INVISIBLE, so their space stays reserved. Pairs, header
        // and footer use GONE and collapse. For example, with initialLoading true and isError
        // false, progress shows, the error views are GONE and the cards are INVISIBLE.
        with(binding) {
            errorText.text = it.errorTitle
            if (it.initialLoading) progressView.show() else progressView.hide()
            errorText.visibility = if (it.isError) View.VISIBLE else View.GONE
            errorDetails.visibility = if (it.isError) View.VISIBLE else View.GONE
            secondTariffCard.visibility = if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
            firstTariffCard.visibility = if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
            thirdTariffCard.visibility = if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
            getSubscriptionButton.visibility = if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
            warningText.visibility = if (it.initialLoading || it.isError) View.INVISIBLE else View.VISIBLE
            pairsView.visibility = if (it.initialLoading || it.isError) View.GONE else View.VISIBLE
            contentHeader.visibility = if (it.initialLoading || it.isError) View.GONE else View.VISIBLE
            contentFooter.visibility = if (it.initialLoading || it.isError) View.GONE else View.VISIBLE
        }
    }
    }

    /**
     * Entry point for each new view model, which is diffed against the last one.
     */
    override fun accept(viewModel: ViewModel): Unit = modelWatcher(viewModel)

    override val actionInFinish: () -> Unit = ActionInFinish

    /**
     * Both the close button and this action send TryClosePopup, and the feature handles the
     * request.
     */
    override val closeAction: () -> Unit = { dispatchEvent(UIEvent.TryClosePopup) }

    /**
     * Proceeding dispatches SelectAndGetTrialSubscription.
     */
    override fun onProceed() {
        dispatchEvent(UIEvent.SelectAndGetTrialSubscription)
    }

    /**
     * Reads binding, so this is valid only after onCreate has inflated the layout.
     */
    override val lastTryView: TrialLastTryView
        get() = binding.trialLastTryView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deps =
            getActivityDependencies().getDependencies(TrialTariffPopupFeatureDependencies::class.java) as TrialTariffPopupFeatureDependencies
        // init must run before get(), because inject needs the component that init creates.
        TrialTariffPopupFeatureComponentHolder.init(deps)
        TrialTariffPopupFeatureComponentHolder.get().inject(this)


        // Inflated before setupListeners and Bindings, since both use binding.
        binding =  ActivityMultiTariffDesignFiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()

        // Built after injection because it needs trialTariffPopupFeature, and after inflation
        // because model callbacks touch the views.
        bindings = Bindings(
            view = this,
            trialTariffPopupFeature = trialTariffPopupFeature,
            viewModelTransformer = ViewModelTransformer(context = this),
            newsListener = NewsListener(multiTariffDesignFiveActivity = this)
        )

        bindings.setup(this)
    }



    protected fun setupListeners() {
        // Routes through closeAction, so the button and any other close path send the same event.
        binding.closeButton.setOnClickListener {
            closeAction.invoke()
        }
    }
}
