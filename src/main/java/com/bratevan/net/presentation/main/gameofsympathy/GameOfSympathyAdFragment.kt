/*
 * Displays one advertising item with a continue button and an optional label. The data and
 * callbacks it uses are stored on the instance by the factory before the view is built.
 * onCreateView inflates the layout and passes the ad item and the label text to two ComposeViews.
 * Both the plain button and the ad's own click run the continue callback, and the ad click also
 * routes its promo target through the app-wide PromoRouter. A tap on the label runs the second
 * callback, and on destroy the shared sympathy ad loader is reset.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import date123.me.dating.app.R

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.customClickable
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelType
import belrevia.core.utils.presentation.common.composables.abonementExtraLabelBase
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.routePromoTarget
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.gameOfSympathyAd

class GameOfSympathyAdFragment : FragmentNavigationBase() {
    /**
     * Set only by newInstance; while it is null the ad ComposeView renders nothing at all.
     */
    private var adItem: AdGroupEntity.Item? = null
    /**
     * Label text for the information ComposeView; a null or empty value leaves that view blank.
     */
    private var adInformationTitle: String? = null
    private var onClickContinueButton: (() -> Unit)? = null
    private var onClickNeedAbonementButton: (() -> Unit)? = null

    /**
     * Resolved on first access from the application's component holder, so the cast to
     * AppComponent happens only when an ad is actually clicked.
     */
    private val promoRouter: PromoRouter by lazy {
        (BrateVanApplication.getInstance().componentHolder.getComponent() as AppComponent).promoRouter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sympathy_ad, container, false)

        val continueButton: AppCompatButton = view.findViewById(R.id.continue_button)
        val informationTextView: ComposeView = view.findViewById(R.id.information_text_view)
        val composeView: ComposeView = view.findViewById(R.id.compose_view)


        // The plain button and the ad click share the same continue callback; if newInstance was
        // never used, the callback is null and the tap does nothing.
        continueButton.setOnClickListener(::onContinueButtonClick)
        composeView.setContent {
            adItem?.let {
                BelreviaTheme {
                    gameOfSympathyAd(
                        it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        onClickAd = { adId: Int, target: PromoTarget ->
                            onClickContinueButton?.invoke()
                            promoRouter.routePromoTarget(target)
                        }
                    )
                }
            }
        }

        informationTextView.setContent {
            adInformationTitle?.let {
                // An empty title is treated the same as null, so the label is never drawn without
                // text.
                if (it.isNotEmpty()) {
                    BelreviaTheme {
                        abonementExtraLabelBase(
                            modifier = Modifier
                                .fillMaxHeight()
                                .customClickable {
                                    // The whole label area is clickable and forwards to the
                                    // abonement callback supplied to newInstance.
                                    onClickNeedAbonementButton?.invoke()
                                },
                            type = AbonementExtraLabelType.Negative,
                            text = it,
                            iconPainter = painterResource(id = R.drawable.ic_no_advertising)
                        )
                    }
                }
            }
        }
        return view
    }

    private fun onContinueButtonClick(view: View) {
        onClickContinueButton?.invoke()
    }

    override fun onDestroy() {
        // The shared loader is reset only when isSafeForUi() reports true, and always before
        // super.onDestroy() runs.
        if (isSafeForUi()) {
            AdvertisingHolder.resetSympathyLoader()
        }
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            adItem: AdGroupEntity.Item,
            adInformationTitle: String,
            onClickContinueButton: (() -> Unit),
            onClickNeedAbonementButton: (() -> Unit)
        ) = GameOfSympathyAdFragment().apply {
            // All four values are assigned as plain fields on the new instance; onCreateView reads
            // them later, so they are in place before any view is built.
            this.adItem = adItem
            this.onClickContinueButton = onClickContinueButton
            this.onClickNeedAbonementButton = onClickNeedAbonementButton
            this.adInformationTitle = adInformationTitle
        }
    }
}
