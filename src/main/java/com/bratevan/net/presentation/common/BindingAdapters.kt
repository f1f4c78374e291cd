/*
 * Top-level helpers that write values straight into views: HTML text, visibility, date picker
 * limits, long-click and range seek bar listeners, plus a LiveData re-emit. Each takes the view
 * and a value and keeps no shared state.
 */
package com.bratevan.net.presentation.common

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.DatePicker

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData

import com.bratevan.net.ui.views.RangeSeekBar

fun setHtmlIfNotEmpty(textView: AppCompatTextView, text: String?) {
    // A null or empty string leaves the current text untouched rather than clearing it.
    if (text != null && 0 < text.length) {
        val spanned: Spanned = HtmlCompat.fromHtml(
            text, HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        textView.text = spanned
    }
}

fun setGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun setMaxDate(datePicker: DatePicker, date: Long) {
    // Zero or a negative value leaves the picker's existing maximum date in place.
    if (date > 0) {
        datePicker.maxDate = date
    }
}

fun setOnLongClick(view: View, listener: View.OnLongClickListener) {
    view.setOnLongClickListener(listener)
}

fun setSelectedRange(
    rangeSeekBar: RangeSeekBar<Int>,
    rangeSeekBarValueFrom: Int,
    rangeSeekBarValueTo: Int
) {
    rangeSeekBar.setSelectedMinValue(rangeSeekBarValueFrom)
    rangeSeekBar.setSelectedMaxValue(rangeSeekBarValueTo)
}

fun setOnRangeChangeListener(
    rangeSeekBar: RangeSeekBar<Int>,
    listener: RangeSeekBar.OnRangeSeekBarChangeListener<Int>
) {
    rangeSeekBar.setOnRangeSeekBarChangeListener(listener)
}

fun AppCompatTextView.setHtmlText(text: String?) {
    // Unlike setHtmlIfNotEmpty, a null or empty string clears the view by setting an empty span.
    val spanned: Spanned =
        if (!text.isNullOrEmpty())
            // API 24 and up passes the compact flag; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(text)
        else
            SpannableString("")
    setText(spanned)
}

// Re-assigns the current value so that observers are notified again
fun <T : Any?> MutableLiveData<T>.refreshLiveData() {
    setValue(value)
}
