/*
 * Defines four composable lambdas that each emit a vertical Spacer as a lazy list item, two of 8
 * dp and two of 36 dp. As top-level values, each lambda is a single instance reused wherever it is
 * passed.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val spacerItem8dpFirst: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}

/**
 * Renders the same as spacerItem8dpFirst but is a separate lambda instance.
 */
internal val spacerItem8dpSecond: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}

internal val spacerItem36dpFirst: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(36.dp))
}

internal val spacerItem36dpSecond: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(36.dp))
}
