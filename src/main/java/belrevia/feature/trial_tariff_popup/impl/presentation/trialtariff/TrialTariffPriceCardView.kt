/*
 * Selectable tariff card: an inflated layout of four text lines over a coloured feature area,
 * framed by a drawable background. A variant read from styled attributes, 0 or anything else,
 * decides which colour and drawable resources it uses. Init sets the starting look from
 * attributes. setActive later swaps the drawable and colours for the selected or unselected state,
 * and the setters change single lines, with the third line taking HTML.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import belrevia.core.utils.presentation.common.setHtmlTextCompat
import belrevia.feature.popups.R
import belrevia.feature.trial_tariff_popup.databinding.ViewTrialTarifPriceCardBinding

class TrialTariffPriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private val TAG: String = TrialTariffPriceCardView::class.java.simpleName
    }

    private lateinit var binding: ViewTrialTarifPriceCardBinding

    /**
     * Only written in applyAttributes; with no attributes it stays 0, and setActive reads it to
     * pick resources.
     */
    private var variant: Int = 0

    init {
        binding = ViewTrialTarifPriceCardBinding.inflate(LayoutInflater.from(context), this)

        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Fills the parent; a parent that adds the card with its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Starts with the inactive drawable, the same one setActive(false) sets.
        setBackgroundResource(R.drawable.e)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.K2,
                defStyleAttr ?: 0,
                0
            )

            variant = typedArray.getInt(R.styleable.K2_tariffCardVariant, 0)

            // Starting colours: variant 0 gets text g on background e, other variants get h on f.
            // For variant 0 these match setActive(true)'s colours while the drawable is still the
            // inactive one.
            val textColor = ContextCompat.getColor(
                context,
                if (variant != 0) R.color.h else R.color.g
            )
            val backgroundColor = ContextCompat.getColor(
                context,
                if (variant != 0) R.color.f else R.color.e
            )

            binding.firstLineStartText.setTextColor(textColor)
            binding.firstLineEndText.setTextColor(textColor)
            binding.secondLineText.setTextColor(textColor)
            binding.thirdLineText.setTextColor(textColor)
            binding.fourthLineText.setTextColor(textColor)
            binding.featureBackground.setBackgroundColor(backgroundColor)

            // A missing string becomes empty text; the third line instead goes through the HTML
            // helper.
            binding.firstLineStartText.text = typedArray.getString(R.styleable.K2_tariffCardFirstLineStart) ?: ""
            binding.firstLineEndText.text = typedArray.getString(R.styleable.K2_tariffCardFirstLineEnd) ?: ""
            binding.secondLineText.text = typedArray.getString(R.styleable.K2_tariffCardSecondLine) ?: ""
            binding.thirdLineText.setHtmlTextCompat(typedArray.getString(R.styleable.K2_tariffCardThirdLine))
            binding.fourthLineText.text = typedArray.getString(R.styleable.K2_tariffCardFourthLine) ?: ""

            typedArray.recycle()
        }
    }

    fun setActive(isActive: Boolean) {
        // Resource table: active with variant 0 gives drawable d, text g and background e; active
        // with another variant gives c, h and f; inactive gives e, h and f for any variant. So for
        // a non-zero variant, only the drawable changes between states.
        val newBackground = when (isActive) {
            true -> if (variant == 0) R.drawable.d else R.drawable.c
            false -> R.drawable.e
        }

        setBackgroundResource(newBackground)

        val textColor = when (isActive) {
            true -> if (variant == 0) R.color.g else R.color.h
            false -> R.color.h
        }.let {
            ContextCompat.getColor(context, it)
        }

        val backgroundColor = when (isActive) {
            true -> if (variant == 0) R.color.e else R.color.f
            false -> R.color.f
        }.let {
            ContextCompat.getColor(context, it)
        }

        binding.firstLineStartText.setTextColor(textColor)
        binding.firstLineEndText.setTextColor(textColor)
        binding.secondLineText.setTextColor(textColor)
        binding.thirdLineText.setTextColor(textColor)
        binding.fourthLineText.setTextColor(textColor)
        binding.featureBackground.setBackgroundColor(backgroundColor)
    }

    fun setFirstLineStartTitle(text: String) {
        binding.firstLineStartText.text = text
    }

    fun setFirstLineEndTitle(text: String) {
        binding.firstLineEndText.text = text
    }

    fun setSecondLineTitle(text: String) {
        binding.secondLineText.text = text
    }

    /**
     * This is the only line parsed as HTML; the others show their text as given.
     */
    fun setThirdLineTitle(text: String) {
        binding.thirdLineText.setHtmlTextCompat(text)
    }

    fun setFourthLineTitle(text: String) {
        binding.fourthLineText.text = text
    }
}
