/*
 * Full-screen overlay for a last-chance offer: an inflated layout with a remotely loaded
 * background image, HTML warning text, a proceed button and a close icon. The view itself takes
 * touches and focus, so input doesn't reach what lies beneath it. A ConstraintSet copied right
 * after inflation is kept in a field. On each insets pass the close icon's top constraint is
 * changed in that copy and the whole copy is reapplied. Callers wire behaviour through the
 * setters, each of which replaces any earlier listener or content.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.core.utils.presentation.common.setWindowInsetsListener
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ViewTrialLastTryBinding

class TrialLastTryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private val TAG: String = TrialLastTryView::class.java.simpleName
    }

    private lateinit var binding: ViewTrialLastTryBinding
    private lateinit var constraintSet: ConstraintSet

    init {
        // With no XML attributes the view was made in code, so it gets params that fill its
        // parent; an XML-inflated view keeps the params its inflater supplies.
        if (attrs == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.a))
        // Being clickable, the overlay consumes taps, so views behind it can't be pressed; the
        // focusable constant only exists from API 26.
        isClickable = true
        isFocusableInTouchMode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusable = View.FOCUSABLE
        }
        binding = ViewTrialLastTryBinding.inflate(LayoutInflater.from(context), this)

        // This has to come after inflate, so the clone captures the inflated children's
        // constraints that the insets listener later reapplies.
        constraintSet = ConstraintSet().also { it.clone(this) }

        setupViews()
    }

    private fun setupViews() {
        // On every insets pass, the top margin of binding.closeImageView is rewritten from windowParams.top
        // plus the inset value. The whole set is reapplied, and the insets are returned unchanged.
        binding.closeImageView.setWindowInsetsListener { view, windowInsetsCompat, _, windowParams ->
            constraintSet.connect(
                view.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                windowParams.top + windowInsetsCompat.systemWindowInsetTop
            )
            constraintSet.applyTo(this)

            windowInsetsCompat
        }
    }

    fun setBackgroundUrl(backgroundUrl: String?) {
        // Null or empty leaves whatever the image view already shows, and no request is made.
        if (backgroundUrl.isNullOrEmpty()) return

        // Coil loads the image asynchronously into the view, requested at 500 by 500 pixels.
        binding.backgroundImageView.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(backgroundUrl)
                    .target(imageView)
                    .size(500, 500)
                    .build()
            )
        }
    }

    fun setButtonAction(action: () -> Unit) {
        binding.proceedButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setCloseAction(action: () -> Unit) {
        binding.closeImageView.setOnClickListener {
            action.invoke()
        }
    }

    fun setWarningText(text: String) {
        binding.warningText.let {
            it.setHtmlTextCompat(text)
            // The movement method makes links in the HTML text respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
