/*
 * A ConstraintLayout button that inflates a title with optional start and end icons and configures
 * them from the IconButton styleable attributes. At construction it reads the font, text, start
 * icon, caps, text colour and size, with defaults when an attribute is absent. hide, show and both
 * setText overloads post their change to the message queue, while the other setters act at once.
 * So setIcon called right after setText takes effect before the new text.
 */
package com.bratevan.net.presentation.common.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import belrevia.core.utils.presentation.common.setTextSizeRes
import date123.me.dating.app.R

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var titleView: TextView
    private var startIcon: ImageView
    private var endIcon: ImageView

    init {
        // attachToRoot is true, so the layout's children are added directly to this view and the
        // findViewById lookups below search them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_icon_button_new, this, true)

        titleView = view.findViewById(R.id.titleText)
        startIcon = view.findViewById(R.id.iconImage)
        endIcon = view.findViewById(R.id.endIconImage)

        // If the view is built in code without attributes, none of this runs and the children keep
        // what the layout file sets.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                com.bratevan.net.R.styleable.IconButton,
                defStyleAttr,
                0
            )

            // Entries are read by raw index, so these numbers must match positions in
            // R.styleable.IconButton. A missing or empty font name keeps the default typeface.
            typedArray.getString(7)?.let { fontName ->
                if (fontName.isNotEmpty()) {
                    titleView.typeface = Typeface.create(fontName, Typeface.NORMAL)
                }
            }

            val textResource = typedArray.getResourceId(3,0)
            // A resource id of 0 means the attribute is absent, so the layout's own text stays.
            if(textResource > 0){
                titleView.setText(textResource)
            }

            val iconResource = typedArray.getResourceId(
                5, 0
            )

            // A zero id hides the start icon with GONE, so it takes no space. setIcon applies the
            // same rule later.
            if (iconResource != 0) {
                startIcon.visibility = View.VISIBLE
                startIcon.setImageResource(iconResource)
            } else {
                startIcon.visibility = View.GONE
            }

            val allCaps = typedArray.getBoolean(
                4,
                true
            )

            titleView.isAllCaps = allCaps

            val textColor = typedArray.getResourceId(
                1,
                R.color.white
            )

            titleView.setTextColor(ContextCompat.getColor(context, textColor))

            // getDimension already returns pixels, hence COMPLEX_UNIT_PX. The text_size_middle
            // fallback is also in pixels.
            titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(
                    0,
                    context.resources.getDimension(R.dimen.text_size_middle)
                )
            )

            typedArray.recycle()
        }
    }

    fun hide() {
        post { visibility = View.GONE }
    }

    fun show() {
        post { visibility = View.VISIBLE }
    }

    fun setAllCaps(isAllCaps: Boolean) {
        titleView.isAllCaps = isAllCaps
    }

    /**
     * A null drawable hides the end icon. Otherwise the layout and redraw requests make the new
     * drawable's size take effect.
     */
    fun setDrawableEnd(drawable: Drawable?) {
        drawable?.let {
            endIcon.visibility = View.VISIBLE
            endIcon.setImageDrawable(it)
            endIcon.requestLayout()
            endIcon.invalidate()
        } ?: run {
            endIcon.visibility = View.GONE
        }
    }

    fun setIcon(resId: Int) {
        if (resId != 0) {
            startIcon.visibility = View.VISIBLE
            startIcon.setImageResource(resId)
        } else {
            startIcon.visibility = View.GONE
        }
    }

    fun setIconEnd(resId: Int) {
        if (resId != 0) {
            endIcon.visibility = View.VISIBLE
            endIcon.setImageResource(resId)
        } else {
            endIcon.visibility = View.GONE
        }
    }

    fun setText(resId: Int) {
        post { titleView.setText(resId) }
    }

    fun setTextSize(resId: Int) {
        titleView.setTextSizeRes(resId)
    }

    fun setText(text: String) {
        post { titleView.text = text }
    }
}
