/*
 * Common base for the native ad template views, so callers can hand any of them a NativeAd, or
 * null, through bindNativeAd without knowing the layout.
 */
package belrevia.feature.advertising.impl.presentation.yandex

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.yandex.mobile.ads.nativeads.NativeAd

@StabilityInferred(parameters = 0)
internal abstract class YandexBaseTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    abstract fun bindNativeAd(ad: NativeAd?)
}
