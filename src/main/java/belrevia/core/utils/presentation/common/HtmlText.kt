/*
 * Renders strings that carry a small subset of HTML as Compose text. The first HtmlText builds an
 * AnnotatedString that makes `<b>` segments bold. The second hosts a classic TextView that renders
 * the whole string through HtmlCompat in the bundled font. HtmlUrlText splits the text around
 * anchor tags and bare URLs, tags each link with a "URL" annotation and passes the tapped target
 * to onClickUrl. The htmlToText extension turns fragments into plain text and is applied to every
 * text part and link label in HtmlUrlText.
 */
package belrevia.core.utils.presentation.common

import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import belrevia.core.utils.R

@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default
) {
    val builder = AnnotatedString.Builder()
    val delimiters = "<b>(.*?)</b>"
    val regex = Regex(delimiters)
    // split yields one more part than there are matches, so parts[i] precedes match i and the last
    // part follows the final match; "a<b>x</b>c" gives parts "a","c" and one match "x", rendered
    // as a, bold x, c.
    val parts = regex.split(text)
    // Text between <b> tags is appended in bold, the rest as is
    regex.findAll(text).forEachIndexed { i, matchResult ->
        builder.append(parts[i])
        builder.withStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append(matchResult.groupValues[1])
        }
    }
    // Appends the text after the last bold match, or the whole input when nothing matched.
    try {
        builder.append(parts.last())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    Text(
        text = builder.toAnnotatedString(),
        modifier = modifier,
        style = style
    )
}

@Composable
fun HtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit
) {
    val density = LocalDensity.current
    // The pixel value is applied with COMPLEX_UNIT_PX below, so the TextView does not scale it
    // again.
    val textSize = with(density) { fontSize.toPx() }
    val font = ResourcesCompat.getFont(
        LocalContext.current,
        R.font.text_font
    )

    // factory runs once per view, so color, size and font are fixed at creation; only the update
    // block re-runs, re-parsing htmlText on recomposition.
    AndroidView(factory = { context ->
        TextView(context).apply {
            setTextColor(color.toArgb())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            typeface = font
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            letterSpacing = -0.04f
        }
    }, modifier = modifier, update = {
        it.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    })
}


@Composable
fun HtmlUrlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    spanStyle: SpanStyle = SpanStyle(
        color = style.color,
        textDecoration = TextDecoration.Underline
    ),
    onClickUrl: (String) -> Unit
) {
    val builder = AnnotatedString.Builder()
    // Quoted href, unquoted href and a bare URL with an http, https, ftp or file scheme.
    val delimiters = listOf(
        """<a href="(.*?)">(.*?)</a>""",
        """<a href=(.*?)>(.*?)</a>""",
        """(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"""
    )
    // In the joined alternation the first alternative that matches at a position wins, so a quoted
    // anchor is tried before the unquoted form.
    val regex = Regex(delimiters.joinToString("|"))
    val parts = regex.split(text)
    // groupValues[0] keeps each whole match, which is re-parsed below against the single patterns.
    val links = regex.findAll(text).map { it.groupValues[0] }.toList()
    // Each text part is followed by the link found at the same index
    parts.forEachIndexed { i, part ->
        if (part.isNotEmpty()) builder.append(part.htmlToText())
        if (i < links.size) {
            val s = links[i]
            if (delimiters[0].toRegex().containsMatchIn(s)) {
                "${delimiters[0]}".toRegex().find(s)?.let { result ->
                    builder.pushStringAnnotation(
                        tag = "URL",
                        annotation = result.groupValues[1]
                    )
                    builder.withStyle(
                        style = spanStyle
                    ) {
                        append(result.groupValues[2].htmlToText())
                    }
                    // Closes the annotation so the text that follows is not clickable.
                    builder.pop()
                }
            } else if (delimiters[1].toRegex().containsMatchIn(s)) {
                "${delimiters[1]}".toRegex().find(s)?.let { result ->
                    builder.pushStringAnnotation(
                        tag = "URL",
                        annotation = result.groupValues[1]
                    )
                    builder.withStyle(
                        style = spanStyle
                    ) {
                        append(result.groupValues[2].htmlToText())
                    }
                    builder.pop()
                }
            } else if (delimiters[2].toRegex().containsMatchIn(s)) {
                // A bare URL is both the annotation and the visible text.
                builder.pushStringAnnotation(
                    tag = "URL",
                    annotation = s
                )
                builder.withStyle(
                    style = spanStyle
                ) {
                    append(s.htmlToText())
                }
                builder.pop()
            }
        }
    }
    val annotatedText = builder.toAnnotatedString()
    // Empty when there is no text and no link, as for empty input.
    // The raw text is then shown plain, with no click handling.
    if (annotatedText.length == 0)
        Text(text = text.htmlToText(), modifier = modifier, style = style)
    else {
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = style,
            onClick = { offset ->
                annotatedText.getStringAnnotations(
                    start = offset, end = offset,
                    tag = "URL"
                )
                    .firstOrNull()?.let { stringAnnotation ->
                        onClickUrl(
                            stringAnnotation.item
                        )
                    }
            }
        )
    }
}

/**
 * Raw newlines are turned into `<br/>` because HTML parsing would fold them into spaces; toString
 * then drops all spans, leaving plain text.
 */
fun String.htmlToText(): String {
    val firstChar = this.firstOrNull()
    var text: String? = null
    // API 24 and up take the overload with a mode flag, older versions the deprecated
    // single-argument call.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this.replace("\n", "<br/>")).toString()
    }

    // A leading whitespace is dropped by Html.fromHtml, so it is put back
    return if (firstChar != null && firstChar.isWhitespace())
        firstChar + text
    else
        text
}
