/*
 * Shows a review card with an avatar, name, star rating and review text, adjusting its constraints
 * at construction from a lines-count attribute. The binding is inflated into this view, then the
 * initializer reads the count and rewires one or two constraints through a ConstraintSet. The
 * setters fill the children, and setReviewText limits the text to the whole lines that fit the
 * laid-out height.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import coil.load
import coil.transform.CircleCropTransformation
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ViewReviewItemBinding

class ReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewReviewItemBinding = ViewReviewItemBinding
        .inflate(LayoutInflater.from(context), this)
        .apply {
            // Inside apply, layoutParams belongs to this view, since the binding has none. A view
            // created in code gets match-parent width, wrap-content height and count 0; an
            // inflated view reads the count from its attributes, with 0 as the default.
            val reviewLinesCount = if (attrs == null) {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                0
            } else {
                context.obtainStyledAttributes(attrs, R.styleable.W1, defStyleAttr, 0)
                    .run {
                        getInt(R.styleable.W1_reviewLinesCount, 0).also { recycle() }
                    }
            }

            ConstraintSet().run {
                // Copies the constraints the layout already set, so only the connections made
                // below differ from it.
                clone(this@ReviewItemView)
                // Count 2 hangs the rating bar under its anchor, 1 ends the avatar at its anchor,
                // and any other value, including 0, pins the avatar bottom and rating top to the
                // parent.
                when (reviewLinesCount) {
                    2 -> {
                        connect(ratingBar.id, ConstraintSet.TOP, ratingTopAnchor.id, ConstraintSet.BOTTOM)
                    }
                    1 -> {
                        connect(avatarImage.id, ConstraintSet.BOTTOM, avatarBottomAnchor.id, ConstraintSet.TOP)
                    }
                    else -> {
                        connect(avatarImage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(ratingBar.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    }
                }
                applyTo(this@ReviewItemView)
            }
        }

    fun setAvatarImage(url: String?) {
        binding.avatarImage.load(url) {
            crossfade(false)
            transformations(CircleCropTransformation())
        }
    }

    fun setName(name: String) {
        binding.nameTextView.text = name
    }

    fun setRating(rating: Float) {
        binding.ratingBar.rating = rating
    }

    fun setReviewText(text: String) {
        binding.reviewText.run {
            // Lifts any limit from an earlier call so the next layout measures the text without
            // it.
            maxLines = Int.MAX_VALUE
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself first, so the limit is computed once per call and the
                        // relayout it triggers does not run it again.
                        binding.reviewText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Integer division counts only whole lines: a 130 px tall view with a 40
                        // px line height gives 3 lines, ellipsized at the end.
                        val lines = binding.reviewText.height /
                                binding.reviewText.lineHeight
                        binding.reviewText.run {
                            maxLines = lines
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    }
                }
            )
            setHtmlTextCompat(text)
        }
    }
}
