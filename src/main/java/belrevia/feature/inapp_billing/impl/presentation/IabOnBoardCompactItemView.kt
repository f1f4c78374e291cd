/*
 * A compact onboarding row that inflates its icon-and-text layout into itself and fills it from an
 * IabOnBoardModel. bind chooses the icon source and renders the model's string resource as HTML
 * through toSpanned.
 */
package belrevia.feature.inapp_billing.impl.presentation

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import belrevia.feature.inapp_billing.databinding.ViewIabOnBoardCompactItemBinding

class IabOnBoardCompactItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. Inside apply, layoutParams resolves to the view itself, which gives it
     * full width and the height of its content.
     */
    val binding =
        ViewIabOnBoardCompactItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

    @Suppress("DEPRECATION")
    private fun toSpanned(text: String?): Spanned {
        // Null or empty text returns an empty Spanned without calling Html.fromHtml. API 24 and up
        // use compact mode; older versions use the single-argument overload.
        return if (text.isNullOrEmpty()) {
            SpannableString("")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(text)
            }
        }
    }

    fun bind(iabOnBoardModel: IabOnBoardModel) {
        // A positive iconRes takes priority over iconDrawable. When neither is set, the image view
        // keeps whatever it showed before.
        if (iabOnBoardModel.iconRes > 0) {
            binding.iconImageView.setImageResource(iabOnBoardModel.iconRes)
        } else if (iabOnBoardModel.iconDrawable != null) {
            binding.iconImageView.setImageDrawable(iabOnBoardModel.iconDrawable)
        }

        // text is a string resource id, resolved to a string before the HTML is parsed.
        binding.valueTextView.text = toSpanned(context.getString(iabOnBoardModel.text))
    }
}
