/*
 * Holds one composable lambda, exposed as a static Java field, that draws the burger counter icon.
 */
package com.bratevan.net.presentation.main.gifts

import androidx.compose.runtime.Composable
import belrevia.core.utils.presentation.common.BurgerCounterIconFromActivity

object ComposableSingletonsGiftsFragmentKt {
    @JvmField
    val burgerCounterIcon: @Composable () -> Unit = {
        BurgerCounterIconFromActivity()
    }
}
