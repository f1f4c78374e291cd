/*
 * Pager adapter for full-size onboarding pages, each built from one IabOnBoardModel with optional
 * shared text styling. setItems and setTextParams only store their values, so they affect only
 * pages instantiated after the call. getCount returns 0 while items is null.
 */
package belrevia.feature.inapp_billing.impl.presentation

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import belrevia.core.utils.presentation.adapters.ViewPagerAdapter
import belrevia.core.utils.presentation.common.setHtmlText
import belrevia.feature.inapp_billing.databinding.ViewIabOnBoardItemBinding

class IabOnBoardingAdapter : ViewPagerAdapter() {
    private var items: List<IabOnBoardModel>? = null
    /**
     * Holds only the binding of the most recently instantiated page and is replaced on every
     * instantiateItem call.
     */
    private var binding: ViewIabOnBoardItemBinding? = null
    private var textParams: TextParams? = null

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The page is inflated with attachToRoot true, so it is already inside container when
     * returned. A positive iconRes takes priority over iconDrawable, and the text is a string
     * resource id passed through setHtmlText.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val binding = ViewIabOnBoardItemBinding.inflate(
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, container, true
        )
        items?.run {
            if (get(position).iconRes > 0) {
                binding.iconImageView.setImageResource(get(position).iconRes)
            } else if (get(position).iconDrawable != null) {
                binding.iconImageView.setImageDrawable(get(position).iconDrawable)
            }
            binding.valueTextView.setHtmlText(container.context.getString(get(position).text))
        }
        textParams?.run {
            // color is a color resource id resolved through ContextCompat, not a color value. bold
            // switches the typeface between BOLD and NORMAL.
            binding.valueTextView.setTextColor(ContextCompat.getColor(container.context, color))
            binding.valueTextView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
        this.binding = binding
        return binding.root
    }

    fun setItems(items: List<IabOnBoardModel>?) {
        this.items = items
    }

    fun setTextParams(textParams: TextParams?) {
        this.textParams = textParams
    }

    class TextParams(val bold: Boolean, val color: Int)
}
