/*
 * A frame layout that inflates a two-slot review layout and fills the slots from a pair of
 * optional review records. setData writes rating, text, avatar URL and name into a slot when its
 * entry is present, and hides the slot when the entry is null. Each slot is handled on its own, so
 * either, both or neither can be shown.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import belrevia.feature.trial_tariff_popup.databinding.ViewPopupDesignFiveReviewPairsBinding

class ReviewPairsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init during inflation; the binding getter asserts non-null, so it must not be
     * read before init has run.
     */
    private var _binding: ViewPopupDesignFiveReviewPairsBinding? = null
    private val binding: ViewPopupDesignFiveReviewPairsBinding
        get() = _binding!!

    init {
        if (attrs == null) {
            // Only a view built from code, without XML attributes, sets match-parent layout params
            // on itself.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        _binding = ViewPopupDesignFiveReviewPairsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(reviewData: Pair<ReviewData?, ReviewData?>) {
        reviewData.first?.let {
            binding.firstReview.apply {
                setRating(it.rating)
                setReviewText(it.reviewText)
                setAvatarImage(it.photoUrl)
                setName(it.name)
                visibility = View.VISIBLE
            }
        } ?: run {
            // INVISIBLE rather than GONE keeps the slot's space, so a pair with one null entry
            // lays out the same as a full pair.
            binding.firstReview.visibility = View.INVISIBLE
        }
        reviewData.second?.let {
            binding.secondReview.apply {
                setRating(it.rating)
                setReviewText(it.reviewText)
                setAvatarImage(it.photoUrl)
                setName(it.name)
                visibility = View.VISIBLE
            }
        } ?: run {
            binding.secondReview.visibility = View.INVISIBLE
        }
    }

    class ReviewData(
        val rating: Float,
        val reviewText: String,
        val name: String,
        val photoUrl: String?
    )
}
