/*
 * Builds the placeholder states for the search screen. Each public composable passes its own image
 * and message to one shared layout: an image area, a centered message and an optional button. Only
 * the geolocation prompt supplies button text, so only it shows a button. The layout is a
 * full-width column that scrolls vertically, so tall content stays reachable.
 */
package belrevia.feature.search_members.impl.presentation.composable

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import belrevia.core.resources.textHighContrast
import belrevia.core.utils.presentation.common.RoundedIconButton
import belrevia.feature.search_members.R

/**
 * The button and the spacer above it appear whenever buttonText is non-null, whatever onClick is.
 * A null onClick gives a button that does nothing when pressed.
 */
@Composable
private fun PlaceholderBase(
  message: String,
  buttonText: String? = null,
  onClick: (() -> Unit)? = null,
  content: @Composable BoxScope.() -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The image area takes 60% of the column's width, e.g. 216 dp in a 360 dp column. The content
    // is centered inside it.
    Box(modifier = Modifier.fillMaxWidth(0.6F), contentAlignment = Alignment.Center) {
      content()
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
      text = message,
      modifier = Modifier.padding(horizontal = 38.dp),
      style = TextStyle(
        color = MaterialTheme.colors.textHighContrast,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp
      )
    )
    buttonText?.let {
      Spacer(modifier = Modifier.height(16.dp))
      RoundedIconButton(
        modifier = Modifier.wrapContentWidth(),
        text = buttonText
      ) {
        onClick?.invoke()
      }
    }
  }
}

/**
 * Error state: the caller's message under the error image, with no button.
 */
@Composable
fun ErrorPlaceholder(
  message: String
) {
  PlaceholderBase(
    message = message,
    content = ErrorPlaceholderImage
  )
}

/**
 * Unlike the other variants, its message and button label come from string resources, not from the
 * caller. Only the button click is passed in.
 */
@Composable
fun NeedGeolocationPlaceholder(
  onClickActionButton: () -> Unit
) {
  PlaceholderBase(
    message = stringResource(R.string.need_geolocation_message),
    buttonText = stringResource(R.string.need_geolocation_button),
    content = NeedGeolocationPlaceholderImage,
    onClick = onClickActionButton
  )
}

/**
 * Empty-result state: the caller's message under the no-result image, with no button.
 */
@Composable
fun NoResultPlaceholder(
  message: String
) {
  PlaceholderBase(
    message = message,
    content = NoResultPlaceholderImage
  )
}

/**
 * Geolocation failure state: the caller's message under its own image, with no button to retry.
 */
@Composable
fun GeolocationErrorPlaceholder(
  message: String
) {
  PlaceholderBase(
    message = message,
    content = GeolocationErrorPlaceholderImage
  )
}
