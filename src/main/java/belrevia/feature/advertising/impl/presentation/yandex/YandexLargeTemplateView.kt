/*
 * Large native ad template. Construction inflates ad_yandex_template_large into this view, casts
 * each child found by id and registers them all with one NativeAdViewBinder. bindNativeAd then
 * either binds an ad through that binder or hides the ad view. It differs from the medium template
 * in its layout and in checking only the ad before binding.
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
internal class YandexLargeTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : YandexBaseTemplateView(context, attrs) {

    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    private var iconView: AppCompatImageView? = null
    private var titleView: AppCompatTextView? = null
    private var domainView: AppCompatTextView? = null
    private var priceView: AppCompatTextView? = null
    private var mediaView: MediaView? = null
    private var sponsoredView: AppCompatTextView? = null
    private var callToActionView: AppCompatButton? = null
    private var feedbackView: AppCompatImageView? = null
    private var warningView: AppCompatTextView? = null
    private var nativeAdViewBinder: NativeAdViewBinder? = null

    init {
        bindViews()
    }

    /**
     * The casts are non-null, so a layout missing one of these ids, or holding another view type
     * there, throws during construction. As a result nativeAdView is always set when the binder is
     * built, and the let block always runs.
     */
    private fun bindViews() {
        inflate(context, R.layout.ad_yandex_template_large, this)
        nativeAdView = findViewById<View>(R.id.l) as NativeAdView
        iconView = findViewById<View>(R.id.h) as AppCompatImageView
        titleView = findViewById<View>(R.id.q) as AppCompatTextView
        domainView = findViewById<View>(R.id.c) as AppCompatTextView
        priceView = findViewById<View>(R.id.m) as AppCompatTextView
        mediaView = findViewById<View>(R.id.j) as MediaView
        sponsoredView = findViewById<View>(R.id.b) as AppCompatTextView
        callToActionView = findViewById<View>(R.id.a) as AppCompatButton
        feedbackView = findViewById<View>(R.id.k) as AppCompatImageView
        warningView = findViewById<View>(R.id.r) as AppCompatTextView
        nativeAdViewBinder = nativeAdView?.let { view ->
            NativeAdViewBinder.Builder(view)
                .setTitleView(titleView)
                .setDomainView(domainView)
                .setPriceView(priceView)
                .setMediaView(mediaView)
                .setSponsoredView(sponsoredView)
                .setFeedbackView(feedbackView)
                .setCallToActionView(callToActionView)
                .setIconView(iconView)
                .setWarningView(warningView)
                .build()
        }
    }

    /**
     * The ad is kept in nativeAd. A null ad only hides the ad view and leaves whatever was bound
     * before inside it. A non-null ad makes the view visible and binds through the binder built in
     * bindViews, and the binding is skipped only if that binder is null.
     */
    override fun bindNativeAd(ad: NativeAd?) {
        nativeAd = ad
        if (ad == null) {
            nativeAdView?.visibility = GONE
        } else {
            nativeAdView?.visibility = VISIBLE
            nativeAdViewBinder?.let { ad.bindNativeAd(it) }
        }
    }
}
