/*
 * Hosts a Google native ad inside a FrameLayout whose inner layout depends on a Placement. The
 * companion create sets the placement before inflating, because inflateLayout picks the layout
 * resource from it and caches the child views in nullable fields. bindNativeAd then fills those
 * views from a NativeAd, registers the filled views with the NativeAdView and finally hands the ad
 * to it. A null ad hides the ad view. The placement is also written to and read from the saved
 * instance state as JSON.
 */
package belrevia.feature.advertising.impl.presentation.google

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import belrevia.feature.advertising.R
import belrevia.feature.advertising.api.domain.models.Placement
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Placement must be assigned before inflateLayout runs, or the default ProfileTop would
         * choose the list layout. The constructor alone inflates nothing, so its view fields stay
         * null and bindNativeAd's safe calls change no views.
         */
        fun create(context: Context, placement: Placement): TemplateView {
            return TemplateView(context).apply {
                this.placement = placement
                inflateLayout()
            }
        }
    }

    private var nativeAd: NativeAd? = null

    private var nativeAdView: NativeAdView? = null
    private var headlineView: TextView? = null
    private var advertiserView: TextView? = null
    private var ratingBar: RatingBar? = null
    private var bodyView: TextView? = null
    private var iconView: ImageView? = null
    private var mediaView: MediaView? = null
    private var callToActionView: Button? = null
    private var adContainer: ConstraintLayout? = null

    /**
     * Also the fallback when a restored Bundle has no "placement" string.
     */
    private var placement: Placement = Placement.ProfileTop

    /**
     * TextUtils.isEmpty treats null as empty, so a null ad gives false. A store that is set with a
     * null advertiser gives true.
     */
    private fun isStoreWithoutAdvertiser(nativeAd: NativeAd?) =
        !TextUtils.isEmpty(nativeAd?.store) && TextUtils.isEmpty(nativeAd?.advertiser)

    private fun inflateLayout() {
        // Guests, Likes and ProfileTop share the list layout; the other placements each get their
        // own layout.
        val layoutResource = when (placement) {
            Placement.Contacts -> R.layout.ad_google_template_contacts
            Placement.Guests -> R.layout.ad_google_template_list
            Placement.Likes -> R.layout.ad_google_template_list
            Placement.ProfileBottom -> R.layout.ad_google_template_profile_bottom
            Placement.ProfileTop -> R.layout.ad_google_template_list
            Placement.Sympathy -> R.layout.ad_google_template_sympathy
        }
        // Attaching the layout to this view lets the findViewById calls below find its children.
        inflate(context, layoutResource, this)

        this.nativeAdView = findViewById(R.id.l)
        this.headlineView = findViewById(R.id.n)
        this.advertiserView = findViewById(R.id.p)
        this.bodyView = findViewById(R.id.e)
        this.ratingBar = findViewById(R.id.o)
        // Throws if the chosen layout has no such view. Disabling it keeps the rating
        // display-only.
        ratingBar!!.isEnabled = false
        this.callToActionView = findViewById(R.id.f)
        this.iconView = findViewById(R.id.g)
        this.mediaView = findViewById(R.id.i)
        this.adContainer = findViewById(R.id.d)
    }

    /**
     * Every asset is read up front through a safe call, so all of them are null when ad is null,
     * and that branch only hides the ad view.
     */
    fun bindNativeAd(ad: NativeAd?) {
        nativeAd = ad

        val store = ad?.store
        val advertiser = ad?.advertiser
        val headline = ad?.headline
        val body = ad?.body
        val cta = ad?.callToAction
        val starRating = ad?.starRating
        val icon = ad?.icon

        val secondaryText: String
        if (ad == null) {
            nativeAdView?.visibility = View.GONE
        } else {
            nativeAdView?.visibility = View.VISIBLE

            nativeAdView?.callToActionView = callToActionView
            nativeAdView?.headlineView = headlineView
            nativeAdView?.mediaView = mediaView

            // Shown first; a positive star rating below hides it again.
            advertiserView?.visibility =
                View.VISIBLE

            // A store-only ad shows the store. If an advertiser is set, the advertiser is shown
            // and wins over the store. If both are empty, the text is empty and the view is
            // registered as neither.
            if (isStoreWithoutAdvertiser(ad)) {
                secondaryText = store ?: ""
                nativeAdView?.storeView = advertiserView
            } else if (!TextUtils.isEmpty(advertiser)) {
                secondaryText = advertiser ?: ""
                nativeAdView?.advertiserView = advertiserView
            } else {
                secondaryText = ""
            }
            headlineView?.text = headline
            callToActionView?.text = cta

            //  Set the secondary view to be the star rating if available.
            if (starRating != null && starRating > 0) {
                // The rating replaces the secondary text. For example, a starRating of 4.5 hides
                // the store or advertiser text and shows 4.5f in the bar.
                advertiserView?.visibility = View.GONE
                ratingBar?.visibility = View.VISIBLE
                ratingBar?.rating = starRating.toFloat()
                nativeAdView?.starRatingView = ratingBar
            } else {
                advertiserView?.text = secondaryText
                advertiserView?.visibility = View.VISIBLE
                ratingBar?.visibility = View.GONE
            }

            if (icon != null) {
                iconView?.visibility = View.VISIBLE
                // The icon is shown and registered with nativeAdView.
                iconView?.setImageDrawable(icon.drawable)
                nativeAdView?.iconView = iconView
            } else {
                iconView?.visibility = View.GONE
            }

            // Runs only if the layout has this view; otherwise the body is neither shown nor
            // registered.
            bodyView?.also {
                it.text = body
                nativeAdView?.bodyView = bodyView
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with native ad assets.
            nativeAdView?.setNativeAd(ad)
        }
    }

    /**
     * The returned Bundle holds the parent state under "superState" and the placement, as JSON
     * under "placement".
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        // Json.encodeToString here and Placement.serializer() on restore use the same serializer,
        // so the saved string round-trips.
        bundle.putString("placement", Json.encodeToString(placement))
        return bundle
    }

    /**
     * The parent gets back its own state from a Bundle, or the state unchanged otherwise. A Bundle
     * with no placement string falls back to ProfileTop. A decoding exception leaves the current
     * placement as it was.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(
            if (state is Bundle) state.getParcelable<Parcelable>("superState") else state
        )
        try {
            (state as? Bundle)?.also { bundle ->
                this.placement = bundle.getString("placement")
                    ?.let { Json.decodeFromString(Placement.serializer(), it) }
                    ?: Placement.ProfileTop
            }
        } catch (e: Exception) {
        }
    }
}
