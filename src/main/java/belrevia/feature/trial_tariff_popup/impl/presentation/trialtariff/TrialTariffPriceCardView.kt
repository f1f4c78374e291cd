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

    private var variant: Int = 0

    init {
        binding = ViewTrialTarifPriceCardBinding.b(LayoutInflater.from(context), this)

        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int?) {
        // Match-parent params are always imposed, replacing any params from XML.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // The card starts with the same drawable that setActive(false) uses.
        setBackgroundResource(R.drawable.e)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.K2,
                defStyleAttr ?: 0,
                0
            )

            // Only zero versus non-zero matters. Every non-zero variant behaves the same.
            variant = typedArray.getInt(R.styleable.L2, 0)

            // These colors equal what setActive(true) picks for the same variant, while the
            // background drawable is the inactive one. Without attrs, no colors are set.
            val textColor = ContextCompat.c(
                context,
                if (variant != 0) R.color.h else R.color.g
            )
            val backgroundColor = ContextCompat.c(
                context,
                if (variant != 0) R.color.f else R.color.e
            )

            binding.f.setTextColor(textColor)
            binding.d.setTextColor(textColor)
            binding.h.setTextColor(textColor)
            binding.i.setTextColor(textColor)
            binding.g.setTextColor(textColor)
            binding.c.setBackgroundColor(backgroundColor)

            binding.f.text = typedArray.getString(R.styleable.N2) ?: ""
            binding.d.text = typedArray.getString(R.styleable.M2) ?: ""
            binding.h.text = typedArray.getString(R.styleable.P2) ?: ""
            // The third line is HTML. A missing attribute is passed on as null, unlike the ""
            // fallback used for the other lines.
            binding.i.setHtmlTextCompat(typedArray.getString(R.styleable.Q2))
            binding.g.text = typedArray.getString(R.styleable.O2) ?: ""

            typedArray.recycle()
        }
    }

    fun setActive(isActive: Boolean) {
        val newBackground = when (isActive) {
            true -> if (variant == 0) R.drawable.d else R.drawable.c
            false -> R.drawable.e
        }

        setBackgroundResource(newBackground)

        // The inactive colors h and f equal the active ones of a non-zero variant. For that
        // variant, only the background drawable changes.
        val textColor = when (isActive) {
            true -> if (variant == 0) R.color.g else R.color.h
            false -> R.color.h
        }.let {
            ContextCompat.c(context, it)
        }

        val backgroundColor = when (isActive) {
            true -> if (variant == 0) R.color.e else R.color.f
            false -> R.color.f
        }.let {
            ContextCompat.c(context, it)
        }

        binding.f.setTextColor(textColor)
        binding.d.setTextColor(textColor)
        binding.h.setTextColor(textColor)
        binding.i.setTextColor(textColor)
        binding.g.setTextColor(textColor)
        binding.c.setBackgroundColor(backgroundColor)
    }

    /**
     * These setters change only text, never colors.
     */
    fun setFirstLineStartTitle(text: String) {
        binding.f.text = text
    }

    fun setFirstLineEndTitle(text: String) {
        binding.d.text = text
    }

    fun setSecondLineTitle(text: String) {
        binding.h.text = text
    }

    fun setThirdLineTitle(text: String) {
        binding.i.setHtmlTextCompat(text)
    }

    fun setFourthLineTitle(text: String) {
        binding.g.text = text
    }
}
