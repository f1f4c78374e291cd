/*
 * Medium native ad template. Construction inflates ad_yandex_template_medium into this view, casts
 * each child found by id and registers all of them with one NativeAdViewBinder. bindNativeAd then
 * shows the ad view and binds an ad through that binder, or hides the view. The layout must offer
 * the same ids and view types that the large template expects.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import belrevia.feature.advertising.R

@StabilityInferred(parameters = 0)
internal class YandexMediumTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : YandexBaseTemplateView(context, attrs) {

    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    private var iconView: AppCompatImageView? = null
    private var titleView: AppCompatTextView? = null
    private var domainView: AppCompatTextView? = null
    private var mediaView: MediaView? = null
    private var sponsoredView: AppCompatTextView? = null
    private var callToActionView: AppCompatButton? = null
    private var feedbackView: AppCompatImageView? = null
    private var priceView: AppCompatTextView? = null
    private var warningView: AppCompatTextView? = null
    private var nativeAdViewBinder: NativeAdViewBinder? = null

    init {
        bindViews()
    }

    /**
     * Each lookup is a non-null cast, so a missing id or a mismatched view type throws while the
     * view is being constructed. By the time the binder is built, nativeAdView is always set.
     */
    private fun bindViews() {
        inflate(context, R.layout.ad_yandex_template_medium, this)
        nativeAdView = findViewById<View>(R.id.l) as NativeAdView
        iconView = findViewById<View>(R.id.h) as AppCompatImageView
        titleView = findViewById<View>(R.id.q) as AppCompatTextView
        domainView = findViewById<View>(R.id.c) as AppCompatTextView
        mediaView = findViewById<View>(R.id.j) as MediaView
        sponsoredView = findViewById<View>(R.id.b) as AppCompatTextView
        callToActionView = findViewById<View>(R.id.a) as AppCompatButton
        feedbackView = findViewById<View>(R.id.k) as AppCompatImageView
        priceView = findViewById<View>(R.id.m) as AppCompatTextView
        warningView = findViewById<View>(R.id.r) as AppCompatTextView
        nativeAdViewBinder = nativeAdView?.let { view ->
            NativeAdViewBinder.Builder(view)
                .setTitleView(titleView)
                .setDomainView(domainView)
                .setMediaView(mediaView)
                .setSponsoredView(sponsoredView)
                .setFeedbackView(feedbackView)
                .setCallToActionView(callToActionView)
                .setIconView(iconView)
                .setWarningView(warningView)
                .setPriceView(priceView)
                .build()
        }
    }

    /**
     * The view is shown only when both the binder and the ad are present. Passing null, or having
     * no binder, hides it and leaves any earlier content in place. The !! holds because the
     * condition has just checked the binder.
     */
    override fun bindNativeAd(ad: NativeAd?) {
        nativeAd = ad
        if (nativeAdViewBinder != null && ad != null) {
            nativeAdView?.visibility = VISIBLE
            ad.bindNativeAd(nativeAdViewBinder!!)
        } else {
            nativeAdView?.visibility = GONE
        }
    }

}
