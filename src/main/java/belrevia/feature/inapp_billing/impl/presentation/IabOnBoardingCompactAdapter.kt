/*
 * Pager adapter for compact onboarding pages. It inflates the compact item layout for each
 * IabOnBoardModel and can restyle the text. Unlike the full-size adapter, it keeps no reference to
 * the bindings it creates.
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
import belrevia.feature.inapp_billing.databinding.ViewIabOnBoardCompactItemBinding

class IabOnBoardingCompactAdapter: ViewPagerAdapter() {
    private var items: List<IabOnBoardModel>? = null
    private var textParams: TextParams? = null

    override fun getCount(): Int {
        return items?.size?:0
    }

    /**
     * Inflation attaches the page to container before it is returned. position indexes items
     * directly, so it must stay below getCount.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val binding = ViewIabOnBoardCompactItemBinding.inflate(container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, container, true)
        // While items is null the page is left unfilled, but the text styling below still applies.
        items?.run {
            // A positive iconRes is used first, then a non-null iconDrawable. If neither is set,
            // the layout's default image stays.
            if (get(position).iconRes > 0) {
                binding.iconImageView.setImageResource(get(position).iconRes)
            } else if (get(position).iconDrawable != null) {
                binding.iconImageView.setImageDrawable(get(position).iconDrawable)
            }
            binding.valueTextView.setHtmlText((container.context.getString(get(position).text)))
        }
        textParams?.run {
            binding.valueTextView.setTextColor(ContextCompat.getColor(container.context, color))
            binding.valueTextView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
        return binding.root
    }

    fun setItems(items: List<IabOnBoardModel>?) {
        this.items = items
    }

    fun setTextParams(textParams: TextParams?) {
        this.textParams = textParams
    }

    /**
     * color holds a color resource id, because instantiateItem passes it to
     * ContextCompat.getColor.
     */
    class TextParams(val bold: Boolean, val color: Int)
}
