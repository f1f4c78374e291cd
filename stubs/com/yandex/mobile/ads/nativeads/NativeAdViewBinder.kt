// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a host
// that is not rebuilt. No ad ever fills and nothing is shown.
package com.yandex.mobile.ads.nativeads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/** Which child of a [NativeAdView] shows which asset of the ad. */
class NativeAdViewBinder private constructor(
    internal val nativeAdView: NativeAdView,
    internal val assetViews: Map<String, View>
) {
    class Builder(private val nativeAdView: NativeAdView) {
        private val assetViews = mutableMapOf<String, View>()

        private fun set(asset: String, view: View?): Builder {
            if (view != null) assetViews[asset] = view else assetViews.remove(asset)
            return this
        }

        fun setTitleView(view: TextView?): Builder = set("title", view)

        fun setDomainView(view: TextView?): Builder = set("domain", view)

        fun setWarningView(view: TextView?): Builder = set("warning", view)

        fun setSponsoredView(view: TextView?): Builder = set("sponsored", view)

        fun setFeedbackView(view: ImageView?): Builder = set("feedback", view)

        fun setCallToActionView(view: Button?): Builder = set("call_to_action", view)

        fun setMediaView(view: MediaView?): Builder = set("media", view)

        fun setIconView(view: ImageView?): Builder = set("icon", view)

        fun setPriceView(view: TextView?): Builder = set("price", view)

        fun build(): NativeAdViewBinder = NativeAdViewBinder(nativeAdView, assetViews.toMap())
    }
}
