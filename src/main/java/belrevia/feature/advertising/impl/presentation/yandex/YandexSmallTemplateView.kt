/*
 * Small native-ad template that inflates its layout into itself, finds the ad view and each asset
 * view by id, and builds one NativeAdViewBinder mapping those views to ad assets. bindNativeAd
 * then either hides the ad view when given null, or shows it and lets the ad fill the binder's
 * views.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import belrevia.feature.advertising.R

internal class YandexSmallTemplateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : YandexBaseTemplateView(context, attributeSet) {

    /**
     * Holds the last value passed to bindNativeAd, null included.
     */
    private var nativeAd: NativeAd? = null

    private var adView: NativeAdView? = null
    private var mediaView: MediaView? = null

    private var iconView: AppCompatImageView? = null
    private var titleView: AppCompatTextView? = null
    private var domainView: AppCompatTextView? = null
    private var sponsoredView: AppCompatTextView? = null
    private var callToActionView: AppCompatButton? = null
    private var feedbackView: AppCompatImageView? = null
    private var warningView: AppCompatTextView? = null
    private var priceView: AppCompatTextView? = null

    private var viewBinder: NativeAdViewBinder? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the layout as children, so the findViewById calls
        // below search it.
        inflate(context, R.layout.yandex_small_template_view, this)
        // These are unchecked casts. A layout missing one of these ids, or using another view
        // type, throws during construction.
        adView = findViewById<View>(R.id.native_ad_view) as NativeAdView
        mediaView = findViewById<View>(R.id.ad_media) as MediaView

        iconView = findViewById<View>(R.id.ad_icon) as AppCompatImageView
        titleView = findViewById<View>(R.id.ad_title) as AppCompatTextView
        domainView = findViewById<View>(R.id.ad_domain) as AppCompatTextView
        sponsoredView = findViewById<View>(R.id.ad_sponsored) as AppCompatTextView
        callToActionView = findViewById<View>(R.id.ad_call_to_action) as AppCompatButton
        feedbackView = findViewById<View>(R.id.ad_feedback) as AppCompatImageView
        warningView = findViewById<View>(R.id.ad_warning) as AppCompatTextView
        priceView = findViewById<View>(R.id.ad_price) as AppCompatTextView

        // The binder is built once here and reused for every ad bound later. It stays null only if
        // adView is null.
        viewBinder = adView?.let {
            NativeAdViewBinder
                .Builder(it)
                .setMediaView(mediaView)
                .setTitleView(titleView)
                .setDomainView(domainView)
                .setSponsoredView(sponsoredView)
                .setFeedbackView(feedbackView)
                .setCallToActionView(callToActionView)
                .setIconView(iconView)
                .setWarningView(warningView)
                .setPriceView(priceView)
                .build()
        }
    }

    override fun bindNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd

        // A null ad hides the whole ad view instead of leaving earlier assets on screen.
        if (nativeAd == null) {
            adView?.visibility = View.GONE
            return
        }

        adView?.visibility = View.VISIBLE

        // The ad fills the mapped views through the binder. If viewBinder were null, the view
        // would be made visible with nothing bound.
        viewBinder?.let { nativeAd.bindNativeAd(it) }
    }
}
