/*
 * A Toolbar subclass that blanks its built-in title and adds its own centered, single-line, bold
 * text view in init. Both setTitle overloads and the drawable setters write to that view. If the
 * XML attributes carry a title, init passes it through setTitle once titleView exists.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import belrevia.core.utils.R
import kotlin.jvm.JvmOverloads

class CustomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.S
) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Assigned in init before anything reads it.
     */
    private var titleView: AppCompatTextView

    init {
        elevation = resources.getDimensionPixelSize(R.dimen.c).toFloat()
        // Clears the Toolbar's own title so only the added view shows text.
        title = ""
        val textView = AppCompatTextView(context)
        val typeface = ResourcesCompat.getFont(context, R.font.b)
        // Width wraps the text, while height is fixed to a dimension resource.
        textView.layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelSize(R.dimen.g)
        )
        (textView.layoutParams as Toolbar.LayoutParams).gravity = Gravity.CENTER
        textView.compoundDrawablePadding =
            context.resources.getDimensionPixelSize(R.dimen.i)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.setTextColor(ContextCompat.getColor(context, R.color.N))
        // COMPLEX_UNIT_PX fits here because getDimensionPixelSize has already converted to pixels.
        // A unit such as SP would scale the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimensionPixelSize(R.dimen.f).toFloat())
        textView.setTypeface(typeface, Typeface.BOLD)
        titleView = textView
        addView(titleView)
        // This must run after titleView is set, because a title from attributes goes through
        // setTitle into titleView.
        applyStyledAttributes(attrs, defStyleAttr)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs there is nothing to read, so the title stays empty.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.e0, defStyleAttr, 0
        )
        val textTitle = typedArray.getString(R.styleable.e0_customToolbarTitle)
        textTitle?.let { setTitle(it) }
        // Recycling returns the TypedArray after its one read.
        typedArray.recycle()
    }

    override fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Each call replaces all four compound drawables, so a start drawable removes any end
     * drawable.
     */
    fun setStartDrawable(@DrawableRes resId: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    /**
     * This likewise clears any start drawable set earlier.
     */
    fun setEndDrawable(@DrawableRes resId: Int) {
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0)
    }
}
