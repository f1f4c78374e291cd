package belrevia.feature.inapp_billing.impl.presentation

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One onboarding page: an icon, given as a resource or a drawable, and its text resource.
 */
class IabOnBoardModel(
    @DrawableRes val iconRes: Int = 0,
    val iconDrawable: Drawable? = null,
    @StringRes val text: Int
)
