package belrevia.core.utils.presentation.common

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * Coil target that hands the loaded drawable to [onReady]; start and error are not reported.
 */
class RemoteViewsTarget(
    private val onReady: (Drawable) -> Unit
) : Target {
    override fun onSuccess(result: Drawable) {
        onReady(result)
    }
}
