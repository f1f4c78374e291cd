/*
 * Android view and context helpers: dp and pixel conversion, reading color and dimension
 * resources, and HTML text with links routed to a callback. setWindowInsetsListener captures a
 * view's padding and margins once, hands them to every insets dispatch, and then uses
 * requestInsetsWhenAttached so the first dispatch happens whether or not the view is already
 * attached.
 */
package belrevia.core.utils.presentation.common

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * getDimension returns pixels, so dividing by density gives dp. For example, 32px at density 2.0
 * gives 16dp.
 */
fun Context.getDimensionInDp(@DimenRes id: Int): Float =
    resources.getDimension(id) / resources.displayMetrics.density

fun Context.getDimensionAsDp(@DimenRes id: Int): Dp = Dp(getDimensionInDp(id))

fun View.setWindowInsetsListener(
    block: (
        view: View,
        compatInsets: WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect
    ) -> WindowInsetsCompat
) {
    // Captured once at registration, so block gets the original values on every dispatch and can
    // add insets to them without the additions piling up.
    val initialPadding = getPaddingRect(this)
    val initialMargin = getMarginRect(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(
            v, insets, initialPadding, initialMargin
        )
    }
    // The listener only runs when insets are dispatched, so a dispatch is requested here.
    requestInsetsWhenAttached()
}

fun Context.contextDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun View.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

fun View.viewDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun TextView.makeLinksClickable(onLinkClick: (() -> Unit)?) {
    // All URLSpans are collected before the loop, so the ClickableSpans it adds are not visited.
    val spannable = SpannableStringBuilder.valueOf(this.text)
    val spans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        // Each URLSpan is swapped for a ClickableSpan over the same range that only runs
        // onLinkClick; a null onLinkClick makes the link do nothing.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick?.invoke()
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Removing the URLSpan stops its own URL handling from running alongside the callback.
        spannable.removeSpan(span)
    }
    this.text = spannable
    this.setLinksClickable(true)
    // ClickableSpans only respond to touches under LinkMovementMethod.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Null or empty input sets an empty SpannableString. API 24 and up parse with the compact flag,
 * and older versions use the one-argument overload.
 */
fun TextView.setHtmlText(text: String?) {
    if (!text.isNullOrEmpty()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            this.text = Html.fromHtml(text)
        }
    } else {
        this.text = SpannableString("")
    }
}

/**
 * Same parsing rules as setHtmlText, applied through setText.
 */
fun AppCompatTextView.setHtmlTextCompat(text: String?) {
    if (!text.isNullOrEmpty()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))
        } else {
            this.setText(Html.fromHtml(text))
        }
    } else {
        this.setText(SpannableString(""))
    }
}

/**
 * Margins are read as start and end, while getPaddingRect reads left and right. Layout params that
 * are not MarginLayoutParams give an all-zero rect.
 */
private fun getMarginRect(view: View): Rect {
    val marginLayoutParams = view.layoutParams
    if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
        return Rect(
            marginLayoutParams.marginStart,
            marginLayoutParams.topMargin,
            marginLayoutParams.marginEnd,
            marginLayoutParams.bottomMargin
        )
    } else {
        return Rect(0, 0, 0, 0)
    }
}

private fun getPaddingRect(view: View): Rect {
    return Rect(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom
    )
}

/**
 * Does nothing for a null view or for a parent that is not a ViewGroup.
 */
fun View?.removeFromParent() {
    this ?: return
    val parent = this.parent
    if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
    }
}

/**
 * Requests right away if attached. Otherwise a listener removes itself on the first attach before
 * requesting, so it fires only once.
 */
fun View.requestInsetsWhenAttached() {
    var requested = false
    if (this.isAttachedToWindow) {
        requestApplyInsets()
        requested = true
    }
    if (!requested) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColor(getColor(colorRes))

fun TextView.setTextSizeRes(@DimenRes textSizeRes: Int) {
    val textSize = context.resources.getDimensionPixelSize(textSizeRes)
    // getDimensionPixelSize already gives pixels, so the PX unit keeps the size from being scaled
    // a second time as sp.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
}

/**
 * Activities that are not BelreviaActivityBase report 0.
 */
val Activity.inset: Int
    get() = if (this is BelreviaActivityBase) this.getInsetTop() else 0
